/*
 * Walks second-hand orders through the buyer's and the seller's detail screens: confirming
 * receipt, part and full refunds, and cancelling or paying an unpaid order. Most actions click one
 * of two operation rows, blue for the first operation and orange for the second, and then send
 * through a dialog's yesBtn. The test then waits for the new status text and checks the stored
 * status through api. Refund tests log in again as the seller partway through, acting on the same
 * order, so their steps must run in the order written.
 */
package com.evdarex.smartcampus.market2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.ui.activity.market.MyProductActivity;
import com.evdarex.smartcampus.ui.activity.market.SecondHandOrderOnlinePaymentActivity;
import com.evdarex.smartcampus.ui.activity.order.MyOrderListActivity;
import com.evdarex.smartcampus.ui.activity.order.SecondHandOrderDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class SecondOrderTest extends Market2 {

    /** A second-hand order's page as a list row opens it (identity 0 buyer, 1 seller). */
    private static SecondHandOrderDetailActivity detail(String orderId, int identity) {
        // The screen reads the order id and identity from its intent and loads from the server. It
        // is returned only once the id is on screen, so callers get a loaded order.
        SecondHandOrderDetailActivity d = Robolectric.buildActivity(SecondHandOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SecondHandOrderDetailActivity.class)
                        .putExtra("orderId", orderId).putExtra("identity", identity)).setup().get();
        waitUntil("the order", () -> shown(d).contains(orderId));
        return d;
    }

    private static List<String> shown(SecondHandOrderDetailActivity d) {
        return texts(d.getWindow().getDecorView());
    }

    /** Waits for the detail to show the status after an operation. */
    private static void waitStatus(SecondHandOrderDetailActivity d, String status) {
        // Operations finish on the server, so the status line is polled rather than read once.
        waitUntil(status, () -> texts(d.findViewById(R.id.orderStatusTv)).contains(status));
    }

    /**
     * The buyer finds the paid order on the second-hand page of 我的订单 (the order tab's page is the same
     * OrderListFragment), reads its logs and confirms receipt.
     */
    @Test
    public void buyerConfirmsReceipt() {
        login("13800000001", "abc123");
        MyOrderListActivity orders = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
        click(orders.findViewById(R.id.secondHandOrderTv));
        // The page's view is kept and read again at the end, so the final wait shows this same
        // list refreshing after the receipt.
        View pager = pageView(orders, 1);
        waitUntil("the bought list", () -> texts(pager).contains("高等数学教材"));
        assertTrue(texts(pager).contains("买家已付款"));
        clickText(pager, "高等数学教材");
        SecondHandOrderDetailActivity d = next(orders, SecondHandOrderDetailActivity.class);
        waitUntil("the order", () -> shown(d).contains("so1"));
        assertTrue(shown(d).containsAll(List.of("创建订单", "付款成功", "卖家小张", "男生宿舍 3栋201  (13800000001)")));
        // Each operation appears as a title followed by a hint. For this paid order, receipt sits
        // on the blue row and the refund on the orange row.
        assertEquals(List.of("确认收货", "确认已收到物品", "申请退款", "与卖家协商后申请退款"), texts(d.findViewById(R.id.operateLayout)));
        click(d.findViewById(R.id.contactToSellerLayout));
        // Contacting the seller starts an intent whose data is the seller's phone as a tel: URI.
        assertEquals("tel:13800000003", shadowOf(d).getNextStartedActivity().getDataString());

        click(d.findViewById(R.id.blueMsgLayout));
        click(dialog().findViewById(R.id.yesBtn));
        waitStatus(d, "交易完成");
        assertEquals(View.GONE, d.findViewById(R.id.operateLayout).getVisibility());
        // The server stores status 3 for the finished trade.
        assertEquals(3, status("so1"));
        waitUntil("the list refreshed", () -> texts(pager).contains("交易完成"));
    }

    /** A part refund: amount and cause are required and the amount is capped; the seller sees it and refuses with a reason. */
    @Test
    public void partRefundRefusedBySeller() {
        login("13800000001", "abc123");
        SecondHandOrderDetailActivity d = detail("so1", 0);
        click(d.findViewById(R.id.orangeMsgLayout));
        View refund = dialog();
        click(refund.findViewById(R.id.partRefundRadioButton));
        click(refund.findViewById(R.id.yesBtn));
        assertEquals("退款金额不能为空", toast());
        type(refund, R.id.inputRefundAmountEditText, "99");
        // The field caps what is typed: 99 reads back as 15, the same ¥15 a full refund shows.
        assertEquals("15", texts(refund.findViewById(R.id.inputRefundAmountEditText)).get(0));
        // 0 passes the local checks, which only ask for an amount and a cause. The server refuses
        // it, hence the wait for its toast.
        type(refund, R.id.inputRefundAmountEditText, "0");
        click(refund.findViewById(R.id.yesBtn));
        assertEquals("请输入退款理由", toast());
        type(refund, R.id.inputRefundCauseEditText, "有划痕");
        click(refund.findViewById(R.id.yesBtn));
        waitUntil("the server's refusal", () -> "退款金额不正确".equals(toast()));
        type(refund, R.id.inputRefundAmountEditText, "5");
        click(refund.findViewById(R.id.yesBtn));
        waitStatus(d, "买家申请退款");
        assertTrue(shown(d).containsAll(List.of("¥5", "有划痕")));
        assertEquals(View.GONE, d.findViewById(R.id.operateLayout).getVisibility());

        // From here the test acts as the seller on the same order.
        login("13800000003", "abc123");
        MyProductActivity mine = Robolectric.buildActivity(MyProductActivity.class).setup().get();
        waitUntil("the sold list", () -> page(mine, 0).contains("买家申请退款"));
        clickText(pageView(mine, 0), "高等数学教材");
        SecondHandOrderDetailActivity s = next(mine, SecondHandOrderDetailActivity.class);
        waitUntil("the order", () -> shown(s).contains("so1"));
        // For a refund request, the seller's blue row agrees and the orange row refuses.
        assertEquals(List.of("同意退款", "请仔细检查物品后再退款", "拒绝退款", "拒绝后平台将介入处理"), texts(s.findViewById(R.id.operateLayout)));
        click(s.findViewById(R.id.orangeMsgLayout));
        View refuse = dialog();
        assertTrue(texts(refuse).contains("拒绝退款"));
        // The refusal dialog has the same cause field as the refund dialog, but its amount field
        // is hidden, and it requires a reason before sending.
        assertFalse(refuse.findViewById(R.id.inputRefundAmountEditText).isShown());
        click(refuse.findViewById(R.id.yesBtn));
        assertEquals("请输入拒绝理由", toast());
        type(refuse, R.id.inputRefundCauseEditText, "发货前完好");
        click(refuse.findViewById(R.id.yesBtn));
        waitStatus(s, "卖家拒绝退款");
        assertTrue(shown(s).contains("发货前完好"));
        assertEquals(6, status("so1"));
    }

    /** A full refund agreed by the seller puts the product back on sale. */
    @Test
    public void fullRefundAgreed() {
        login("13800000001", "abc123");
        SecondHandOrderDetailActivity d = detail("so1", 0);
        click(d.findViewById(R.id.orangeMsgLayout));
        // No radio button is clicked, so the default full refund is sent with only a cause, and
        // the detail then shows the whole ¥15.
        type(dialog(), R.id.inputRefundCauseEditText, "不需要了");
        click(dialog().findViewById(R.id.yesBtn));
        waitStatus(d, "买家申请退款");
        assertTrue(shown(d).contains("¥15"));

        login("13800000003", "abc123");
        // Identity 1 opens the order directly as the seller, without going through the product
        // lists.
        SecondHandOrderDetailActivity s = detail("so1", 1);
        click(s.findViewById(R.id.blueMsgLayout));
        click(dialog().findViewById(R.id.yesBtn));
        waitStatus(s, "已全额退款");
        // The server reports product 10002 with isStatus 1 once the refund is agreed.
        assertEquals(1, api("secondary/productDetail", "productCode", "10002").get("isStatus").getAsInt());
    }

    /** An unpaid order offers cancel and pay: cancelling ends it, paying opens the payment screen. */
    @Test
    public void unpaidOrderCancelOrPay() {
        login("13800000001", "abc123");
        // Two separate unpaid orders let one be cancelled and the other paid independently.
        String first = api("secondary/confirm", "productCode", "10003").get("orderId").getAsString();
        String second = api("secondary/confirm", "productCode", "10001").get("orderId").getAsString();
        SecondHandOrderDetailActivity d = detail(first, 0);
        assertEquals(List.of("取消订单", "放弃本次购物", "订单支付", "前往支付完成订单"), texts(d.findViewById(R.id.operateLayout)));
        click(d.findViewById(R.id.blueMsgLayout));
        click(dialog().findViewById(R.id.yesBtn));
        waitStatus(d, "订单已取消");
        assertTrue(shown(d).contains("取消订单"));
        // Cancelling stores status 1, where the unpaid order in payRefusals stays at 0.
        assertEquals(1, status(first));

        SecondHandOrderDetailActivity p = detail(second, 0);
        click(p.findViewById(R.id.orangeMsgLayout));
        SecondHandOrderOnlinePaymentActivity pay = next(p, SecondHandOrderOnlinePaymentActivity.class);
        assertEquals("二手自行车", texts(pay.findViewById(R.id.productTitleTv)).get(0));
        // Opening payment finishes the detail screen.
        assertTrue(p.isFinishing());
    }
}
