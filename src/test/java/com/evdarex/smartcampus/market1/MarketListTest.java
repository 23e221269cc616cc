/*
 * Tests the market's product list screen, reached two ways: a category tile on the market home,
 * and a title search. The category test checks the screen title and that only that category's
 * products show. The search test first creates 22 matching products through the server API. It
 * then sees the first page of 20, scrolls until all 22 titles have been seen, and finally checks
 * that a search with no match shows the empty status and hides the content.
 */
package com.evdarex.smartcampus.market1;

import static com.evdarex.smartcampus.market1.Market1.idle;
import static com.evdarex.smartcampus.market1.Market1.call;
import static com.evdarex.smartcampus.market1.Market1.openMarket;
import static com.evdarex.smartcampus.market1.Market1.tap;
import static com.evdarex.smartcampus.market1.Market1.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evdarex.smartcampus.AppTestBase;
import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.ui.activity.market.SecondHandMarketListActivity;
import com.evdarex.smartcampus.ui.activity.market.SecondHandMarketMainActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

public class MarketListTest extends AppTestBase {

    /** A category tile lists that category's products under its name. */
    @Test
    public void categoryTileListsItsProducts() {
        SecondHandMarketMainActivity market = openMarket("13800000001");
        // Categories are loaded from the server, so the tile is waited for before it is tapped.
        waitForText(market.findViewById(R.id.rv_shopList), "数码");
        tap(market.findViewById(R.id.rv_shopList), "数码");
        SecondHandMarketListActivity list = next(market, SecondHandMarketListActivity.class);
        View rows = list.findViewById(R.id.rv_productList);
        waitForText(rows, "蓝牙耳机");
        assertEquals("数码", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        // A product from another category must be absent from this list.
        assertFalse(texts(rows).contains("二手自行车"));
    }

    /** A title search shows 20 products, the next page comes on scrolling; no match shows the empty page. */
    @Test
    public void titleSearchPagesThroughResults() {
        SecondHandMarketMainActivity market = openMarket("13800000003");
        // Creating 22 products gives one page of 20 plus a second page of 2.
        for (int i = 1; i <= 22; i++) {
            call("secondary/product", "product", "{\"productTitle\":\"闲置品" + i + "\",\"productDescription\":\"九成新\","
                    + "\"categoryId\":2,\"transferPrice\":" + i + ",\"isFace\":1,\"productImgRelations\":[{\"imgUrl\":\"img/p.png\"}]}");
        }
        ((EditText) market.findViewById(R.id.searchEt)).setText("闲置品");
        market.findViewById(R.id.searchIv).performClick();
        SecondHandMarketListActivity list = next(market, SecondHandMarketListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_productList);
        // Only the first page is loaded at this point, so exactly 20 distinct titles are expected.
        waitUntil("the first page", () -> titles(rows).size() == 20);
        assertEquals("闲置品", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        // The titles are collected across scrolls, because rows scrolled away are no longer in the
        // view tree and a second read would miss them.
        Set<String> seen = new HashSet<>(titles(rows));
        rows.smoothScrollToPosition(19); // near the end the next page loads
        waitUntil("the second page", () -> {
            // Each attempt scrolls to the current last item, and a 1-second idle lets the scroll
            // and the page request's callbacks run before the titles are read again.
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            seen.addAll(titles(rows));
            return seen.size() == 22;
        });

        ((EditText) market.findViewById(R.id.searchEt)).setText("没有这个");
        market.findViewById(R.id.searchIv).performClick();
        SecondHandMarketListActivity none = next(market, SecondHandMarketListActivity.class);
        waitForText(none.findViewById(R.id.status_layout), "暂无数据");
        // With no results, the content area is hidden entirely rather than showing an empty list.
        assertEquals(View.GONE, none.findViewById(R.id.rl_content).getVisibility());
    }

    private static Set<String> titles(RecyclerView rows) {
        // Idles first so pending layout is done, then keeps only the created titles; the set drops
        // rows counted twice.
        idle();
        return texts(rows).stream().filter(t -> t.startsWith("闲置品")).collect(Collectors.toSet());
    }
}
