/*
 * Covers the order detail screen for a paid order opened from the order tab and for an unpaid
 * order opened by orderId. Each order is cancelled through a popup's OK button and checked against
 * the server. The paid order's refund raises the balance. The unpaid order's cancel leaves the
 * balance at 100.00, sets its status to -1 and closes the screen.
 */
package com.evdarex.smartcampus.stores2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.ui.activity.home.HomePageActivity;
import com.evdarex.smartcampus.ui.activity.order.OnlinePaymentActivity;
import com.evdarex.smartcampus.ui.activity.order.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

public class OrderDetailTest extends Sto2Base {

    /** A paid order opened from the order tab: status, goods and shop; cancelling it refunds the balance and the list shows it. */
    @Test
    public void cancelAPaidOrderFromItsDetail() {
        HomePageActivity home = home();
        RecyclerView rows = orderTab(home);
        // Row 0 of the tab's list is taken to be an already paid order; this test makes no new
        // order.
        row(rows, 0).performClick();
        OrderDetailActivity detail = next(home, OrderDetailActivity.class);
        TextView status = detail.findViewById(R.id.orderStatusTv);
        waitUntil("the order", () -> status.getText().length() > 0);
        assertEquals("待商家接单", status.getText().toString());
        // texts of the content view collects every text on screen, so this checks shop, goods,
        // price, receiver, address and payment method whatever their layout position.
        assertTrue(texts(detail.findViewById(android.R.id.content)).containsAll(Arrays.asList(
                "奶茶小铺", "珍珠奶茶", "¥15.0", "姓名：王小明", "地址：男生宿舍3栋201", "钱包支付")));

        // For this paid order the orange button carries the cancel action; for the unpaid order
        // below it carries pay.
        TextView cancel = detail.findViewById(R.id.orangeTv);
        assertEquals("取消订单", cancel.getText().toString());
        cancel.performClick();
        // The confirmation is a PopupWindow, not a Dialog, so it is found through the application
        // shadow's latest popup.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.okBtn).performClick();
        waitUntil("the cancelled order", () -> status.getText().toString().equals("用户取消订单"));
        assertEquals("支付金额已退回原支付账户", ((TextView) detail.findViewById(R.id.orderTipTv)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.orderTipTv).getVisibility());
        // 100.00 plus the 15.0 refund gives 115.00.
        assertEquals("115.00", balance());
        // The list row shows a shorter cancel label than the detail screen's status.
        waitUntil("the list's new status", () -> texts(row(rows, 0)).contains("用户取消"));
    }

    /** An unpaid order offers cancel and pay: paying goes on to the payment screen, cancelling closes it and moves no money. */
    @Test
    public void unpaidOrderPayOrCancel() {
        HomePageActivity home = home();
        String id = newOrder();
        // Opening by orderId makes the detail load the new unpaid order rather than the tab's
        // first row.
        Intent open = new Intent(home, OrderDetailActivity.class).putExtra("orderId", id);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, open).setup().get();
        TextView pay = detail.findViewById(R.id.orangeTv);
        // The pay label carries the remaining time, so "还剩14分" shows the order has loaded and its
        // countdown is running.
        waitUntil("the countdown", () -> pay.getText().toString().startsWith("去支付(还剩14分"));
        assertEquals("待付款", ((TextView) detail.findViewById(R.id.orderStatusTv)).getText().toString());
        pay.performClick();
        OnlinePaymentActivity payment = next(detail, OnlinePaymentActivity.class);
        assertEquals("¥15.0", ((TextView) payment.findViewById(R.id.payMoney)).getText().toString());
        // Going to payment finishes the detail screen, so the cancel half needs a fresh activity
        // built from the same intent.
        assertTrue(detail.isFinishing());

        OrderDetailActivity d = Robolectric.buildActivity(OrderDetailActivity.class, open).setup().get();
        TextView cancel = d.findViewById(R.id.grayTv);
        // the layout already says 取消订单: wait for the order itself
        waitUntil("the order", () -> ((TextView) d.findViewById(R.id.orderStatusTv)).getText().toString().equals("待付款"));
        // Runs the main-thread work still pending from loading before the cancel click.
        shadowOf(Looper.getMainLooper()).idle();
        cancel.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.okBtn).performClick();
        // Cancelling an unpaid order closes the screen instead of showing a refunded status.
        waitUntil("the screen closed", d::isFinishing);
        // The server status must read -1 after the cancel.
        assertEquals(-1, order(id).get("status").getAsInt());
        assertEquals("100.00", balance());
    }
}
