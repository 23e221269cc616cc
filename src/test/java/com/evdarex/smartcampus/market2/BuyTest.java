/*
 * Drives the second-hand purchase flow through Robolectric screens and the server that api posts
 * to. A product's detail page creates an order and opens the confirm screen, confirming opens the
 * payment screen, and paying opens the result screen. Screens are built one at a time and handed
 * on with next, called on the screen that started the following one. Where a screen returns a
 * result, the test passes it back with receiveResult. Several checks read the order or the wallet
 * through api, so they test what the server stored and not only what the screen showed.
 */
package com.evdarex.smartcampus.market2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.mvp.model.resonse.SecondhandConfirmOrderBean;
import com.evdarex.smartcampus.ui.activity.address.AddOrEditAddressActivity;
import com.evdarex.smartcampus.ui.activity.address.AddressListActivity;
import com.evdarex.smartcampus.ui.activity.home.HomePageActivity;
import com.evdarex.smartcampus.ui.activity.market.ProductDetailActivity;
import com.evdarex.smartcampus.ui.activity.market.SecondHandOrderOnlinePaymentActivity;
import com.evdarex.smartcampus.ui.activity.market.SecondhandOrderPayResultActivity;
import com.evdarex.smartcampus.ui.activity.market.SureSecondhandOrderActivity;
import com.evdarex.smartcampus.ui.activity.order.MyOrderListActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class BuyTest extends Market2 {

    /** "我想要" on a product's page: the confirm screen is filled in as the server created the order. */
    private static SureSecondhandOrderActivity confirm(int productCode) {
        // The product code travels as the productCode extra, and setup takes the screen through
        // its lifecycle so loading begins at once.
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("productCode", productCode)).setup().get();
        // The confirm button only becomes visible once the product has loaded, so the wait serves
        // as the load signal.
        waitUntil("the product", () -> detail.findViewById(R.id.confirmOrderBtn).isShown());
        click(detail.findViewById(R.id.confirmOrderBtn));
        // The confirm screen is started only after the server answers. Peek leaves the intent
        // queued, so next can still take it.
        waitUntil("the new order", () -> shadowOf(detail).peekNextStartedActivity() != null);
        return next(detail, SureSecondhandOrderActivity.class);
    }

    /**
     * The id comes from the SecondhandConfirmOrderBean in the confirm screen's own intent, which
     * is the order the server created, not text on screen.
     */
    private static String orderId(SureSecondhandOrderActivity sure) {
        return ((SecondhandConfirmOrderBean) sure.getIntent().getSerializableExtra("confirmOrderBean")).getOrderId();
    }

    /**
     * confirmBtn opens the pay-password dialog. dialog() is looked up again for each step, so both
     * steps act on the latest dialog shown.
     */
    private static void pay(SecondHandOrderOnlinePaymentActivity pay, String password) {
        click(pay.findViewById(R.id.confirmBtn));
        type(dialog(), R.id.paswordEdt, password);
        click(dialog().findViewById(R.id.confirm));
    }

    /** Buy with the default address and a remark, pay from the balance, then "查看订单" shows the order bought. */
    @Test
    public void buyPayAndSeeTheOrder() {
        login("13800000001", "abc123");
        SureSecondhandOrderActivity sure = confirm(10003);
        assertEquals("男生宿舍 3栋201", texts(sure.findViewById(R.id.addressTv)).get(0));
        assertTrue(texts(sure.getWindow().getDecorView()).contains("蓝牙耳机"));
        type(sure.getWindow().getDecorView(), R.id.inputRemarkEtv, "放宿舍门口");
        click(sure.findViewById(R.id.confirmBtn));
        // Confirming finishes this screen on the way to payment. Without this wait, next could
        // look for the payment screen too early.
        waitUntil("the pay countdown", sure::isFinishing);

        SecondHandOrderOnlinePaymentActivity payment = next(sure, SecondHandOrderOnlinePaymentActivity.class);
        assertEquals("放宿舍门口", texts(payment.findViewById(R.id.remarkTv)).get(0));
        assertEquals("80", texts(payment.findViewById(R.id.priceTv)).get(0));
        pay(payment, "123456");
        // A refused payment leaves this screen open, as payRefusals shows, so finishing here means
        // the payment went through.
        waitUntil("the payment", payment::isFinishing);

        SecondhandOrderPayResultActivity result = next(payment, SecondhandOrderPayResultActivity.class);
        assertTrue(texts(result.getWindow().getDecorView()).contains("支付成功"));
        click(result.findViewById(R.id.blueBtn));
        // Taking the intent that blueBtn started removes it from the queue, so it can be delivered
        // to the home screen below.
        Intent toHome = shadowOf(result).getNextStartedActivity();
        // created only: the home tab's notice ticker (SystemClock.sleep runs at once here) would flood the looper
        ActivityController<HomePageActivity> home = Robolectric.buildActivity(HomePageActivity.class).create();
        // Anything home started during create is dropped, so next can only find what the delivered
        // intent starts.
        shadowOf(home.get()).clearNextStartedActivities();
        home.newIntent(toHome);
        MyOrderListActivity orders = next(home.get(), MyOrderListActivity.class);
        // The order list loads from the server, so the wait has to come before the status check on
        // the same page.
        waitUntil("the order bought", () -> page(orders, 1).contains("蓝牙耳机"));
        assertTrue(page(orders, 1).contains("买家已付款"));
        // Reading the balance back from the server confirms the charge. startsWith accepts the
        // figure however its decimals are written.
        assertTrue(api("wallet/walletInfo").get("balance").getAsString().startsWith("20"));
    }

    /** The pay password is required and checked, and a balance below the price is refused; the order stays unpaid. */
    @Test
    public void payRefusals() {
        login("13800000001", "abc123");
        // Creating the order through api skips the detail and confirm screens, so the payment
        // screen is built straight from the server's data.
        JsonObject order = api("secondary/confirm", "productCode", "10001");
        String id = order.get("orderId").getAsString();
        // api throws on a non-zero code, so this call has to succeed before the payment screen
        // opens.
        api("secondary/countDown", "orderId", id, "remark", "");
        SecondHandOrderOnlinePaymentActivity payment = Robolectric.buildActivity(SecondHandOrderOnlinePaymentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SecondHandOrderOnlinePaymentActivity.class).putExtra("remark", "")
                        .putExtra("orderBean", new Gson().fromJson(order, SecondhandConfirmOrderBean.class))).setup().get();
        assertEquals("无", texts(payment.findViewById(R.id.remarkTv)).get(0));
        // An empty password is refused locally: the toast is already there when click returns, so
        // no wait is needed.
        pay(payment, "");
        assertEquals("请输入密码", toast());
        // A wrong password is refused by the server, so the test waits for the toast.
        pay(payment, "654321");
        waitUntil("the refusal", () -> "支付密码错误".equals(toast()));
        // With the right password, the server refuses on the balance for product 10001 instead.
        pay(payment, "123456");
        waitUntil("the refusal", () -> "余额不足，请充值".equals(toast()));
        assertFalse(payment.isFinishing());
        // Status 0 from the server shows that none of the three attempts paid the order.
        assertEquals(0, status(id));
    }

    /** Without an address the order can't be confirmed; an address added, or picked from the list, becomes the order's. */
    @Test
    public void confirmNeedsAnAddress() {
        login("13800000004", "abc123");
        SureSecondhandOrderActivity sure = confirm(10003);
        assertEquals(View.VISIBLE, sure.findViewById(R.id.noUserAddressLy).getVisibility());
        click(sure.findViewById(R.id.confirmBtn));
        assertEquals("请添加收货地址", toast());

        click(sure.findViewById(R.id.noUserAddressLy));
        // The request is peeked, not taken: next still opens the editor, and receiveResult later
        // matches the result to this intent.
        Intent request = shadowOf(sure).peekNextStartedActivity();
        AddOrEditAddressActivity add = next(sure, AddOrEditAddressActivity.class);
        type(add.getWindow().getDecorView(), R.id.userNameEdit, "新同学");
        type(add.getWindow().getDecorView(), R.id.userPhoneEdit, "13800000004");
        type(add.getWindow().getDecorView(), R.id.adderssDetailEdit, "8栋101");
        click(add.findViewById(R.id.manRb));
        click(add.findViewById(R.id.manAddrRb));
        click(add.findViewById(R.id.tv_right));
        waitUntil("the address saved", add::isFinishing);
        ShadowActivity added = shadowOf(add);
        shadowOf(sure).receiveResult(request, added.getResultCode(), added.getResultIntent());
        waitUntil("the address shown", () -> sure.findViewById(R.id.addressTv).isShown());
        assertEquals("男生宿舍 8栋101", texts(sure.findViewById(R.id.addressTv)).get(0));
        // Waiting on the server's order info proves the new address was written to the order, not
        // only shown on the screen.
        String id = orderId(sure);
        waitUntil("the order's address", () -> "8栋101".equals(api("secondary/orderInfo", "orderId", id)
                .getAsJsonObject("address").get("detail").getAsString()));

        click(sure.findViewById(R.id.selectAddressLayout));
        // The list is started by a fresh intent, and receiveResult must be given that intent to
        // route the result.
        request = shadowOf(sure).peekNextStartedActivity();
        AddressListActivity list = next(sure, AddressListActivity.class);
        waitUntil("the address book", () -> texts(list.getWindow().getDecorView()).toString().contains("8栋101"));
        clickText(list.getWindow().getDecorView(), "13800000004");
        shadowOf(sure).receiveResult(request, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        click(sure.findViewById(R.id.confirmBtn));
        waitUntil("the pay countdown", sure::isFinishing);
        SecondHandOrderOnlinePaymentActivity payment = next(sure, SecondHandOrderOnlinePaymentActivity.class);
        // The phone the payment screen shows comes from the address picked in the list, so the
        // choice carried into the order.
        assertEquals("13800000004", texts(payment.findViewById(R.id.phoneNumTv)).get(0));
    }

    /** Backing out and tapping "我想要" again reopens the same unpaid order; a refused confirm can be tapped again. */
    @Test
    public void confirmAgainAndRetry() {
        login("13800000001", "abc123");
        String id = orderId(confirm(10003));
        SureSecondhandOrderActivity again = confirm(10003);
        assertEquals(id, orderId(again));
        // The order is cancelled on the server behind the open screen, so every confirm from it is
        // refused.
        api("secondary/cancelOrder", "orderId", id);
        for (int tap = 0; tap < 2; tap++) {
            // Resetting the toasts before each tap makes the wait see this tap's refusal. Without
            // it, the second pass would pass on the first tap's toast.
            ShadowToast.reset();
            click(again.findViewById(R.id.confirmBtn));
            waitUntil("the refusal", () -> "订单已取消".equals(toast()));
        }
        assertFalse(again.isFinishing());
    }
}
