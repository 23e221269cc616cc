/*
 * Exercises the home page's order tab, the fragment tagged flag2, whose first child fragment holds
 * the food order list. After adding 20 orders, it checks paging by 20 rows, the month shown in
 * tv_choose_time, and picking another month through the year and month wheels. It also checks that
 * a login by another account replaces the list.
 */
package com.evdarex.smartcampus.stores2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.ui.activity.home.HomePageActivity;
import com.evdarex.smartcampus.widget.wheel.WheelView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

public class OrderTabTest extends Sto2Base {

    /** The order tab lists this month's food orders 20 a page; the month picker shows another month's; a new login shows its own. */
    @Test
    public void ordersOfTheMonthPageByPageAndOfAPickedMonth() {
        HomePageActivity home = home();
        // Twenty new orders exactly fill the first page, so the three older orders of this month
        // only arrive with the next page.
        for (int i = 0; i < 20; i++) {
            newOrder();
        }
        home.findViewById(R.id.two_clicklayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View tab = home.getSupportFragmentManager().findFragmentByTag("flag2").getView();
        Fragment food = home.getSupportFragmentManager().findFragmentByTag("flag2").getChildFragmentManager().getFragments().get(0);
        RecyclerView rows = food.getView().findViewById(R.id.rv_orderList);
        waitUntil("the first page", () -> rows.getAdapter().getItemCount() == 20);
        // The month header starts at the current month, in the same yyyy-MM form the picker sets.
        assertEquals(new SimpleDateFormat("yyyy-MM").format(new Date()), ((TextView) tab.findViewById(R.id.tv_choose_time)).getText().toString());
        // Text 2 of the list is the first row's status: the newest order, still unpaid.
        assertEquals("待付款", texts(rows).get(2));

        rows.scrollToPosition(19);
        shadowOf(Looper.getMainLooper()).idle();
        // After the list sits at position 19, a small smooth scroll is what fires the request for
        // the next page.
        rows.smoothScrollBy(0, 50);
        // 23 rows: the 20 new orders plus the 3 this account already had this month.
        waitUntil("the second page", () -> rows.getAdapter().getItemCount() == 23);
        rows.scrollToPosition(22);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(rows).containsAll(Arrays.asList("奶茶小铺", "校园超市", "黄焖鸡米饭x1 可乐x1")));

        tab.findViewById(R.id.ll_choose_time).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        WheelView year = pop.getContentView().findViewById(R.id.wheel_year_choose_time);
        WheelView month = pop.getContentView().findViewById(R.id.wheel_month_choose_time);
        // The year wheel counts from 2019, so item 7 is 2026. Month item 5 is June, as the header
        // check below confirms.
        year.setCurrentItem(2026 - 2019);
        month.setCurrentItem(5);
        pop.getContentView().findViewById(R.id.sureTv).performClick();
        assertEquals("2026-06", ((TextView) tab.findViewById(R.id.tv_choose_time)).getText().toString());
        waitUntil("June's orders", () -> rows.getAdapter().getItemCount() == 1);
        // The single June order's row texts in display order: store, time, status, goods and
        // total.
        assertEquals(Arrays.asList("校园超市", "2026-06-18 12:00:00", "已完成", "矿泉水x2", "¥4.0"), texts(rows));

        // another account logs in on the same home screen: the list is its own
        login("13800000003", "abc123");
        // The list must refresh itself to the new account's orders, of which there are none.
        waitUntil("the new account's orders", () -> rows.getAdapter().getItemCount() == 0);
    }
}
