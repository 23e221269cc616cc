/*
 * Tests the card history screen, a ViewPager whose page 0 lists expenses and page 1 lists income,
 * loaded for one month and paged 20 records at a time. amounts() counts records by their signed
 * two-decimal text, whatever else a row shows. Extra expenses are made through the order and pay
 * routes before the screen opens. drag() fakes a touch scroll to request the next page.
 */
package com.evdarex.smartcampus.wallet1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.ui.activity.home.HomePageActivity;
import com.evdarex.smartcampus.ui.activity.wallet.CardHistoryActivity;
import com.evdarex.smartcampus.widget.wheel.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

public class CardHistoryTest extends WalletTestBase {

    static List<String> amounts(View page) {
        // Matches texts like -18.00 or +20.00: a sign, digits, a point and exactly two decimals.
        return texts(page).stream().filter(t -> t.matches("[-+]\\d+\\.\\d\\d")).collect(Collectors.toList());
    }

    /** Drags the list a little: the scroll state change asks for the next page. */
    static void drag(View list) {
        // The three events share one down time and are 20 ms apart; the move from y 600 to y 300
        // is the drag itself.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 100, 300, 0));
    }

    /** Expenses and income of this month, each on its tab; expenses page by 20. */
    @Test
    public void recordsByTypeWithPaging() {
        login("13800000001", "abc123");
        for (int i = 0; i < 18; i++) {
            // Each order of total 1 is created and then paid with the password, adding 18 expenses
            // to the month's 3 for 21 in all.
            String id = api("order/newSubmit", "storeId", "s3", "totalPrice", "1").get("id").getAsString();
            api("order/payOrder", "orderId", id, "password", "123456");
        }
        HomePageActivity home = home();
        click(home, R.id.three_clicklayout);
        click(home, R.id.expensesRecordLayout);
        CardHistoryActivity history = next(home, CardHistoryActivity.class);
        ViewPager pager = history.findViewById(R.id.infoPager);
        View pay = pager.getChildAt(0), income = pager.getChildAt(1);
        // 20 of the 21 records come on the first page.
        waitUntil("the first page", () -> amounts(pay).size() == 20);
        assertTrue(texts(pay).contains("鲜果坊") && texts(pay).contains("校园超市"));
        drag(pay.findViewById(R.id.rv_card_history));
        waitUntil("the second page", () -> amounts(pay).size() == 21);
        // The one record brought by the drag is the 21st, at index 20.
        assertEquals("-18.00", amounts(pay).get(20));

        click(history, R.id.incomeLlyt);
        // Tapping the income tab moves the pager to page 1.
        assertEquals(1, pager.getCurrentItem());
        waitUntil("the income", () -> amounts(income).size() == 1);
        assertEquals("+20.00", amounts(income).get(0));
        assertTrue(texts(income).contains("跳蚤市场收入"));
    }

    /** The month picker reloads both tabs for the chosen month; a month without records shows the empty state. */
    @Test
    public void monthPickerReloadsForTheMonth() {
        login("13800000001", "abc123");
        CardHistoryActivity history = Robolectric.buildActivity(CardHistoryActivity.class).setup().get();
        View pay = ((ViewPager) history.findViewById(R.id.infoPager)).getChildAt(0);
        // This month starts with three expenses before the picker changes anything.
        waitUntil("this month's expenses", () -> amounts(pay).size() == 3);
        click(history, R.id.tv_right);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((WheelView) pop.findViewById(R.id.wheel_year_choose_time)).setCurrentItem(0);
        pop.findViewById(R.id.sureTv).performClick();
        assertEquals("2019-01", text(history, R.id.tv_title));
        waitUntil("the empty month", () -> texts(pay).contains("暂无数据"));
        assertTrue(amounts(pay).isEmpty());
    }
}
