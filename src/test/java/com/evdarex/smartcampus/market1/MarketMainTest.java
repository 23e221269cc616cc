/*
 * Tests the market home screen. For a seller it checks the category tiles, the on-sale products
 * and the pending-order dot. It checks the search box, started from the icon and from the
 * keyboard's search action. It also checks that a guest who taps a product or the sell tile is
 * sent to login. Started screens are checked through the intents the activity asked for with
 * `started`, not by building the target screens.
 */
package com.evdarex.smartcampus.market1;

import static com.evdarex.smartcampus.market1.Market1.click;
import static com.evdarex.smartcampus.market1.Market1.started;
import static com.evdarex.smartcampus.market1.Market1.openMarket;
import static com.evdarex.smartcampus.market1.Market1.tap;
import static com.evdarex.smartcampus.market1.Market1.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.evdarex.smartcampus.AppTestBase;
import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.ui.activity.LoginActivity;
import com.evdarex.smartcampus.ui.activity.market.SecondHandMarketListActivity;
import com.evdarex.smartcampus.ui.activity.market.SecondHandMarketMainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class MarketMainTest extends AppTestBase {

    /** The seller sees the categories, the newest products on sale and the dot for an order waiting on him. */
    @Test
    public void marketShowsCategoriesNewestProductsAndPendingDot() {
        // This seller has an order waiting on him, which is why the dot at `tipImg` should be
        // visible.
        SecondHandMarketMainActivity market = openMarket("13800000003");
        View list = market.findViewById(R.id.rv_shopList);
        waitForText(list, "二手自行车");
        List<String> shown = texts(list);
        // Category names, product titles, prices and both trade-type badges must all appear in the
        // list.
        assertTrue(shown.containsAll(List.of("数码", "书籍", "服饰", "生活用品", "蓝牙耳机", "¥80", "¥120", "当面交易", "担保交易")));
        assertTrue(!shown.contains("高等数学教材") && !shown.contains("台灯")); // off the shelf
        assertEquals(View.VISIBLE, market.findViewById(R.id.tipImg).getVisibility());
    }

    /** Search from the icon (empty text refused) and from the keyboard's search key; no dot without pending orders. */
    @Test
    public void searchFromIconAndKeyboard() {
        SecondHandMarketMainActivity market = openMarket("13800000001");
        waitForText(market.findViewById(R.id.rv_shopList), "蓝牙耳机");
        // This account has no pending order, so the dot is gone.
        assertEquals(View.GONE, market.findViewById(R.id.tipImg).getVisibility());
        market.findViewById(R.id.searchIv).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // An empty search only toasts; no list screen is started.
        assertNull(shadowOf(market).getNextStartedActivity());

        EditText search = market.findViewById(R.id.searchEt);
        search.setText("耳机");
        // `click` idles before tapping, so this second tap on the icon is not dropped the way a
        // tap that comes too soon would be.
        click(market, R.id.searchIv);
        Intent byIcon = started(market, SecondHandMarketListActivity.class);
        // The search text goes to the list screen as the `productTitle` extra.
        assertEquals("耳机", byIcon.getStringExtra("productTitle"));

        search.setText("自行车");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH); // a soft keyboard sends no KeyEvent
        Intent byKey = started(market, SecondHandMarketListActivity.class);
        assertEquals("自行车", byKey.getStringExtra("productTitle"));
    }

    /** Without login the market still lists products, but selling and viewing ask for a login first. */
    @Test
    public void guestIsSentToLogin() {
        // A null phone skips the login, so the market opens as a guest.
        SecondHandMarketMainActivity market = openMarket(null);
        View list = market.findViewById(R.id.rv_shopList);
        waitForText(list, "蓝牙耳机");
        tap(list, "蓝牙耳机");
        // As a guest, tapping a product toasts and asks for the login screen instead of opening
        // the detail.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        started(market, LoginActivity.class);
        // The sell tile also goes to login.
        click(market, R.id.releaseProductLayout);
        started(market, LoginActivity.class);
    }
}
