/*
 * Tests evaluating an order, either from a finished order's 评价 button on the order tab or by
 * opening OrderSuggestActivity directly with an orderId and isService 0. Pressing tv_right submits
 * the store and delivery ratings and the text; success closes the screen. Store s1's detail then
 * shows the comment first, with a changed average. The second test checks that a store score is
 * required and that the same order can't be evaluated twice.
 */
package com.evdarex.smartcampus.stores2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.ui.activity.home.HomePageActivity;
import com.evdarex.smartcampus.ui.activity.order.OrderSuggestActivity;
import com.evdarex.smartcampus.ui.activity.store.StoreDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class OrderSuggestTest extends Sto2Base {

    /** "评价" on a finished order: the score and text are saved and show first in the store's comments. */
    @Test
    public void evaluateAFinishedOrder() {
        HomePageActivity home = home();
        RecyclerView rows = orderTab(home);
        // Row 2 is taken to be a finished order of 第一食堂. Text index 5 of that row is its 评价
        // action, so all three positions are checked before clicking.
        View finished = row(rows, 2);
        assertEquals(Arrays.asList("第一食堂", "已完成", "评价"), Arrays.asList(texts(finished).get(0), texts(finished).get(2), texts(finished).get(5)));
        finished.findViewById(R.id.blueTv).performClick();
        OrderSuggestActivity suggest = next(home, OrderSuggestActivity.class);
        ((RatingBar) suggest.findViewById(R.id.ratingStroe)).setRating(3);
        ((EditText) suggest.findViewById(R.id.storeEdit)).setText("黄焖鸡很香");
        ((RatingBar) suggest.findViewById(R.id.ratingDeliver)).setRating(5);
        suggest.findViewById(R.id.tv_right).performClick();
        // Closing the screen is the sign that the server accepted the evaluation.
        waitUntil("the screen closed", suggest::isFinishing);

        Intent store = new Intent(home, StoreDetailActivity.class).putExtra("storeId", "s1").putExtra("storeType", 0);
        StoreDetailActivity detail = Robolectric.buildActivity(StoreDetailActivity.class, store).setup().get();
        detail.findViewById(R.id.ratedLlyt).performClick();
        View content = detail.findViewById(android.R.id.content);
        // After this 3-point store rating the average must read 4.0分. Both texts are waited for
        // together so the score isn't read before the comments arrive.
        waitUntil("the comments and the score", () -> texts(content).contains("黄焖鸡很香") && texts(content).contains("4.0分"));
        int at = texts(content).indexOf("黄焖鸡很香");
        // The reviewer's name sits two texts before the comment and is shown masked.
        assertEquals("小**", texts(content).get(at - 2));
    }

    /** No store score is refused; an order already evaluated can't be evaluated again. */
    @Test
    public void scoreNeededAndOnlyOnce() {
        HomePageActivity home = home();
        // Order o1 is evaluated twice through this same intent, so the second screen sees the
        // evaluation the first one saved.
        Intent open = new Intent(home, OrderSuggestActivity.class).putExtra("orderId", "o1").putExtra("isService", 0);
        OrderSuggestActivity suggest = Robolectric.buildActivity(OrderSuggestActivity.class, open).setup().get();
        // No rating has been set, so the store score is zero and the submit is refused with a
        // toast.
        suggest.findViewById(R.id.tv_right).performClick();
        waitUntil("the refusal", () -> "请为商家评分".equals(ShadowToast.getTextOfLatestToast()));

        ((RatingBar) suggest.findViewById(R.id.ratingStroe)).setRating(5);
        // Runs the main-thread work pending from setRating before submitting again.
        shadowOf(Looper.getMainLooper()).idle();
        suggest.findViewById(R.id.tv_right).performClick();
        waitUntil("the screen closed", suggest::isFinishing);

        // A fresh screen for the same order. Its submit must be refused, since o1 was just
        // evaluated.
        suggest = Robolectric.buildActivity(OrderSuggestActivity.class, open).setup().get();
        ((RatingBar) suggest.findViewById(R.id.ratingStroe)).setRating(4);
        suggest.findViewById(R.id.tv_right).performClick();
        waitUntil("the refusal", () -> "该订单已评价".equals(ShadowToast.getTextOfLatestToast()));
    }
}
