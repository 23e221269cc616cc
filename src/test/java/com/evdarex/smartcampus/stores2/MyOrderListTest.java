/*
 * Checks that the my-orders screen, opened with a status ordinal as its "orderType" extra, lists
 * only that status's orders. One unpaid order is added on the server, then a fresh
 * MyOrderListActivity is built for each status and the status label of every row is collected for
 * comparison.
 */
package com.evdarex.smartcampus.stores2;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.mvp.model.enums.OrderStatustEnum;
import com.evdarex.smartcampus.ui.activity.home.HomePageActivity;
import com.evdarex.smartcampus.ui.activity.order.MyOrderListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyOrderListTest extends Sto2Base {

    /** My orders opened for a status (the extra HomePageMyFragment sends) list only the orders in it. */
    @Test
    public void eachStatusListsItsOrders() {
        HomePageActivity home = home();
        newOrder();
        assertEquals(Arrays.asList("待付款"), statuses(home, OrderStatustEnum.ORDER_WAIT_PAY));
        assertEquals(Arrays.asList("待接单"), statuses(home, OrderStatustEnum.ORDER_WAIT_SEND));
        assertEquals(Arrays.asList("已完成", "已完成"), statuses(home, OrderStatustEnum.ORDER_OVER));
        // The ORDER_ALL list is the three lists above joined in the same order: the new unpaid
        // order first, then the three orders the account already had.
        assertEquals(Arrays.asList("待付款", "待接单", "已完成", "已完成"), statuses(home, OrderStatustEnum.ORDER_ALL));
    }

    private static List<String> statuses(HomePageActivity home, OrderStatustEnum status) {
        // The status is passed by ordinal, so reordering the constants of OrderStatustEnum changes
        // which list opens.
        Intent open = new Intent(home, MyOrderListActivity.class).putExtra("orderType", status.ordinal());
        MyOrderListActivity mine = Robolectric.buildActivity(MyOrderListActivity.class, open).setup().get();
        RecyclerView list = mine.findViewById(R.id.detailPager).findViewById(R.id.rv_orderList);
        // The rows load asynchronously. The count is read right after this wait, so the whole list
        // must arrive in one batch.
        waitUntil("the orders", () -> list.getAdapter().getItemCount() > 0);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Index 2 of a row's texts is taken as its status label. A layout change that adds or
            // moves a text view before it shifts this index.
            out.add(texts(row(list, i)).get(2));
        }
        return out;
    }
}
