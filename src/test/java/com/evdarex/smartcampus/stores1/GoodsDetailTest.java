/*
 * Drives a goods detail screen opened from a store page and checks that its cart buttons act on
 * the same cart the store page shows. The taps happen on the detail, while counts are read from
 * the store's badge and from the cart popup. The second test starts the detail with no extras to
 * reach its error path.
 */
package com.evdarex.smartcampus.stores1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.ui.activity.store.GoodsDetailActivity;
import com.evdarex.smartcampus.ui.activity.store.StoreDetailActivity;

import com.evdarex.smartcampus.ui.activity.order.SureOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class GoodsDetailTest extends Stores1 {

    /** A goods row opens its detail; + and − there change the store's cart, the cart button shows and clears it, 去结算 orders it with the store's discount. */
    @Test
    public void quantityAndCartFromGoodsDetail() {
        login("13800000001", "abc123");
        StoreDetailActivity store = openStore("第一食堂");
        View goods = store.findViewById(R.id.rv_productList);
        waitUntil("the goods", () -> texts(goods).contains("黄焖鸡米饭"));
        click(row(goods, R.id.goodsListLl, "黄焖鸡米饭"));
        GoodsDetailActivity detail = next(store, GoodsDetailActivity.class);
        waitUntil("the goods detail", () -> texts(detail.getWindow().getDecorView()).contains("黄焖鸡米饭"));
        // These texts appear only after the detail has loaded, which the wait above ensures.
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(java.util.List.of("¥15元/份", "剩余99份", "1/2")));

        click(detail.findViewById(R.id.addCartIv));
        click(detail.findViewById(R.id.addCartIv));
        click(detail.findViewById(R.id.addCartIv));
        click(detail.findViewById(R.id.subCartIv));
        // Three + taps and one − leave 2 on the store page's badge, even though every tap was on
        // the detail screen.
        assertEquals("2", StoreDetailTest.text(store, R.id.cartNumberTv));

        click(detail.findViewById(R.id.goodsShopingLl));
        View pop = popup();
        // The popup lists the cart's lines, and the message argument prints every shown text if
        // the count is missing.
        assertTrue(texts(pop).toString(), texts(item(pop.findViewById(R.id.goodsList), "黄焖鸡米饭")).contains("2"));
        click(item(pop.findViewById(R.id.goodsList), "黄焖鸡米饭").findViewById(R.id.subCartIv));
        assertEquals("1", StoreDetailTest.text(store, R.id.cartNumberTv));
        click(item(pop.findViewById(R.id.goodsList), "黄焖鸡米饭").findViewById(R.id.subCartIv));
        // A − on a line holding 1 removes the line from the popup and hides the badge.
        assertFalse(texts(pop).contains("黄焖鸡米饭"));
        assertEquals(View.GONE, store.findViewById(R.id.cartNumberTv).getVisibility());

        click(detail.findViewById(R.id.addCartIv));
        click(detail.findViewById(R.id.addCartIv));
        click(detail.findViewById(R.id.goodsShopingLl));
        click(popup().findViewById(R.id.cancel_shoping_car));
        // Clearing the cart waits on a confirmation dialog, and only its yes button empties the
        // cart.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yesBtn));
        assertEquals(View.GONE, store.findViewById(R.id.cartNumberTv).getVisibility());
        // Two more + taps rebuild a cart of 2 for the checkout below.
        click(detail.findViewById(R.id.addCartIv));
        click(detail.findViewById(R.id.addCartIv));
        assertEquals("2", StoreDetailTest.text(store, R.id.cartNumberTv));
        click(detail.findViewById(R.id.goToAccount));
        // The confirmation opens only after the app's request returns, so the test waits until a
        // started activity is queued.
        waitUntil("the confirmed order", () -> shadowOf(detail).peekNextStartedActivity() != null);
        SureOrderActivity sure = next(detail, SureOrderActivity.class);
        assertTrue(texts(sure.findViewById(R.id.detailLv)).contains("黄焖鸡米饭"));
        // 30 yuan of goods earns the store's 满20减5, as from the store page's 去结算: 30 - 5, 2 boxes, 2 delivery
        assertEquals("¥29", StoreDetailTest.text(sure, R.id.totalPriceTv));
    }

    /** Opened without a goods id, the detail says so and closes. */
    @Test
    public void withoutAGoodsIdTheDetailCloses() {
        // Built with no intent extras, so no goods id reaches the screen.
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class).setup().get();
        assertTrue(detail.isFinishing());
        assertEquals("数据有误", ShadowToast.getTextOfLatestToast());
    }
}
