package com.evdarex.smartcampus.stores2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.ui.activity.home.HomePageActivity;
import com.evdarex.smartcampus.ui.activity.order.MyOrderListActivity;
import com.evdarex.smartcampus.ui.activity.order.OnlinePaymentActivity;
import com.evdarex.smartcampus.ui.activity.wallet.CreditStatusActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class OnlinePaymentTest extends Sto2Base {

    /** "去支付" in the order tab, a wrong pay password refused, the right one pays from the balance; the result leads to my orders. */
    @Test
    public void payAnOrderFromTheBalance() {
        HomePageActivity home = home();
        String id = newOrder();
        RecyclerView rows = orderTab(home);
        // Row 0 is taken to be the order just made. Its orange button opens the payment screen.
        row(rows, 0).findViewById(R.id.orangeTv).performClick();
        OnlinePaymentActivity pay = next(home, OnlinePaymentActivity.class);
        TextView left = pay.findViewById(R.id.leftTime);
        // A countdown beginning with "14:" shows the bill is fresh and its 15-minute window is
        // running; the expiry test below runs out those 15 minutes.
        waitUntil("the countdown", () -> left.getText().toString().startsWith("14:"));
        assertEquals("第一食堂", ((TextView) pay.findViewById(R.id.storeName)).getText().toString());
        // ¥15.0 is the newOrder total: 12 for the noodles, plus 1 for the box, plus 2 for
        // delivery.
        assertEquals("¥15.0", ((TextView) pay.findViewById(R.id.payMoney)).getText().toString());

        pay.findViewById(R.id.confirmBtn).performClick();
        dialog(R.id.paswordEdt, "654321", R.id.confirm);
        waitUntil("the refusal", () -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the wrong password the server status must still read 11, not the 0 the successful
        // payment below produces.
        assertEquals(11, order(id).get("status").getAsInt());

        pay.findViewById(R.id.confirmBtn).performClick();
        dialog(R.id.paswordEdt, "123456", R.id.confirm);
        // Success opens CreditStatusActivity rather than a toast, so the wait is on the next
        // started activity.
        waitUntil("the result screen", () -> shadowOf(pay).peekNextStartedActivity() != null);
        CreditStatusActivity result = next(pay, CreditStatusActivity.class);
        assertEquals("支付成功", ((TextView) result.findViewById(R.id.statusTv)).getText().toString());
        assertEquals(0, order(id).get("status").getAsInt());
        // 100.00, the starting balance the other test shows, minus the 15.0 paid, leaves 85.00.
        assertEquals("85.00", balance());
        // rows is the tab's list from before the payment; it must refresh by itself to show the
        // paid order's new status.
        waitUntil("the tab's list refreshed", () -> texts(row(rows, 0)).contains("待接单"));

        result.findViewById(R.id.toCardTv).performClick();
        // getNextStartedActivity consumes the intent, unlike the peek above. It is read once here
        // and then handed to the home page by hand.
        Intent back = shadowOf(result).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), back.getComponent().getClassName());
        // Robolectric does not start activities from intents by itself, so newIntent delivers this
        // one to the existing home page, which then opens my orders.
        homeController.newIntent(back);
        MyOrderListActivity mine = next(home, MyOrderListActivity.class);
        RecyclerView list = mine.findViewById(R.id.detailPager).findViewById(R.id.rv_orderList);
        // Four orders: the one paid here plus the three the account already had, matching the
        // all-orders list in MyOrderListTest.
        waitUntil("my orders", () -> list.getAdapter().getItemCount() == 4);
        assertEquals("待接单", texts(row(list, 0)).get(2));
    }

    /** An empty password is stopped on the phone, a balance too small is refused, an expired bill can't be paid. */
    @Test
    public void emptyPasswordLowBalanceAndExpiredBill() {
        HomePageActivity home = home();
        // A bill of seven d1001, sized to exceed the balance. Its extras are built by hand, so the
        // screen opens without the order list.
        String id = api("change/confirm", "goods", "[{\"goodsId\":\"d1001\",\"number\":7}]").getAsJsonObject("data").get("orderId").getAsString();
        Intent intent = new Intent().putExtra("orderId", id).putExtra("remark", "").putExtra("totalMoney", "¥114.0").putExtra("storeName", "第一食堂");
        OnlinePaymentActivity pay = Robolectric.buildActivity(OnlinePaymentActivity.class, intent.setClass(home, OnlinePaymentActivity.class)).setup().get();
        TextView left = pay.findViewById(R.id.leftTime);
        waitUntil("the countdown", () -> left.getText().length() > 0);

        pay.findViewById(R.id.confirmBtn).performClick();
        dialog(R.id.paswordEdt, "", R.id.confirm);
        // No wait is needed because the empty password is refused on the phone, so the toast is
        // already there. The server refusal below needs waitUntil.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        pay.findViewById(R.id.confirmBtn).performClick();
        dialog(R.id.paswordEdt, "123456", R.id.confirm);
        waitUntil("the refusal", () -> "余额不足，请充值".equals(ShadowToast.getTextOfLatestToast()));
        // The balance unchanged at 100.00 shows that the refused payment moved no money.
        assertEquals("100.00", balance());

        // Moving the main looper's clock 15 minutes ahead runs the countdown out. That relabels
        // the confirm button and disables it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
        Button confirm = pay.findViewById(R.id.confirmBtn);
        assertEquals("账单过期", confirm.getText().toString());
        assertFalse(confirm.isEnabled());
    }
}
