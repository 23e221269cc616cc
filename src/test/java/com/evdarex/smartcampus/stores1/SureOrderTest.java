/*
 * Drives the order confirmation reached by 去结算 on a store page. It checks the address, fees,
 * discounts and totals, how a submitted order looks on the server, and the cases where checkout is
 * refused. Users are switched with login between steps, and the discount each user gets depends on
 * that user's order history at the store, as held by the stub server.
 */
package com.evdarex.smartcampus.stores1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.ui.activity.LoginActivity;
import com.evdarex.smartcampus.ui.activity.order.OnlinePaymentActivity;
import com.evdarex.smartcampus.ui.activity.order.SureOrderActivity;
import com.evdarex.smartcampus.ui.activity.store.StoreDetailActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SureOrderTest extends Stores1 {

    /** The confirmation shows the default address, fees and the reached discount; submitting it with a remark goes on to payment. */
    @Test
    public void confirmAndSubmitOrder() {
        login("13800000001", "abc123");
        StoreDetailActivity store = storeWithCart("第一食堂", "黄焖鸡米饭", "黄焖鸡米饭");
        SureOrderActivity sure = checkout(store);
        java.util.List<String> shown = texts(sure.getWindow().getDecorView());
        // Two bowls at 15 make 30, which reaches 满20减5, so 30 - 5 + 2 for boxes + 2 for delivery
        // gives ¥29.
        assertTrue(shown.toString(), shown.containsAll(java.util.List.of("姓名：王小明", "手机：13800000001", "地址：男生宿舍3栋201",
                "第一食堂", "黄焖鸡米饭", "满减", "满20元减5元", "-¥5", "¥29")));
        assertEquals("¥2.0", StoreDetailTest.text(sure, R.id.deliveryFeeTv));
        assertEquals("¥2.0", StoreDetailTest.text(sure, R.id.boxesFeeTv));

        ((EditText) sure.findViewById(R.id.remarkEdit)).setText(" 少放辣 ");
        click(sure.findViewById(R.id.sureTv));
        // Submitting finishes the confirmation once the server accepts the order, and payment
        // opens next.
        waitUntil("payment", sure::isFinishing);
        OnlinePaymentActivity pay = next(sure, OnlinePaymentActivity.class);
        assertEquals("¥29", pay.getIntent().getStringExtra("totalMoney"));
        JsonArray orders = state("orders");
        JsonObject o = orders.get(orders.size() - 1).getAsJsonObject();
        // The server keeps the amount as 2900 for the ¥29 shown, and keeps the remark without its
        // surrounding spaces.
        assertEquals(11, o.get("state").getAsInt());
        assertEquals(2900, o.get("payable").getAsInt());
        assertEquals("少放辣", o.get("remark").getAsString());
        // With no address picked, the order takes the user's default address, a1.
        assertEquals("a1", o.getAsJsonObject("address").get("addressId").getAsString());
    }

    /** The new-customer discount applies only to a user with no paid order at that store; a store that doesn't deliver charges no fee. */
    @Test
    public void firstOrderAndDeliveryFeeRules() {
        login("13800000001", "abc123");
        StoreDetailActivity store = storeWithCart("第一食堂", "黄焖鸡米饭");
        SureOrderActivity sure = checkout(store);
        // One bowl at 15 is under the 20 threshold, and this user gets no new-customer discount
        // here, so no discount row shows.
        assertEquals(View.GONE, sure.findViewById(R.id.preferentialLayout).getVisibility());
        assertEquals("¥18", StoreDetailTest.text(sure, R.id.totalPriceTv));

        store = storeWithCart("校园超市", "矿泉水");
        // This store doesn't deliver, so the page hides its fee line and the confirmation hides
        // its fee row.
        assertEquals(View.GONE, store.findViewById(R.id.detailPager).findViewById(R.id.deliveryPriceTv).getVisibility());
        sure = checkout(store);
        assertEquals(View.GONE, sure.findViewById(R.id.deliveryFeeLayout).getVisibility());
        assertEquals("¥2", StoreDetailTest.text(sure, R.id.totalPriceTv));

        // This account has no paid order at 第一食堂, so it qualifies for the new-customer discount.
        login("13800000003", "abc123");
        StoreDetailActivity first = openStore("第一食堂");
        waitUntil("the first-order status", first::getIsFirstOrderStatus); // the cart's discount reads it
        sure = checkout(withCart(first, "黄焖鸡米饭"));
        assertEquals("首单", StoreDetailTest.text(sure, R.id.preferentialTypeTv));
        // The 新用户下单立减3元 discount takes 3 off the ¥18 that one bowl came to above.
        assertEquals("¥15", StoreDetailTest.text(sure, R.id.totalPriceTv));
    }

    /** 去结算 logged out opens the login screen; a closed store refuses the order; an empty cart asks for goods. */
    @Test
    public void checkoutRefusals() {
        StoreDetailActivity store = storeWithCart("鲜果坊", "苹果");
        click(store.findViewById(R.id.detailPager).findViewById(R.id.goToAccount));
        // getNextStartedActivity also takes the intent off the queue, unlike
        // peekNextStartedActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(store).getNextStartedActivity().getComponent().getClassName());
        login("13800000001", "abc123");
        // The retry reuses the same page, and the closed-store toast comes only after a server
        // answer, so it is waited for rather than asserted at once.
        click(store.findViewById(R.id.detailPager).findViewById(R.id.goToAccount));
        waitUntil("the refusal", () -> "商家休息中".equals(ShadowToast.getTextOfLatestToast()));
        // Removing the only apple leaves the cart empty, and checkout then refuses at once with no
        // wait.
        click(row(store.findViewById(R.id.rv_productList), R.id.goodsListLl, "苹果").findViewById(R.id.subCartIv));
        click(store.findViewById(R.id.detailPager).findViewById(R.id.goToAccount));
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
    }
}
