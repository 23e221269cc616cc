/*
 * Checks the seller's 我的闲置 screen. Its pager holds three lists filled from the server: sale orders
 * at index 0, items on sale at 1, and items off the shelf at 2. One test reaches the screen from
 * the market and opens an off-shelf item. The other changes a product's status through api, then
 * delivers a new intent to the open screen so that it switches tabs and reloads.
 */
package com.evdarex.smartcampus.market2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.ui.activity.market.MyProductActivity;
import com.evdarex.smartcampus.ui.activity.market.ProductDetailActivity;
import com.evdarex.smartcampus.ui.activity.market.SecondHandMarketMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MyProductTest extends Market2 {

    /** The seller opens 我的闲置 from the market: sale orders with the pending badge, on sale, and off the shelf. */
    @Test
    public void myProductsByStatus() {
        login("13800000003", "abc123");
        SecondHandMarketMainActivity market = Robolectric.buildActivity(SecondHandMarketMainActivity.class).setup().get();
        waitUntil("the market", () -> market.findViewById(R.id.myProductLayout) != null);
        click(market.findViewById(R.id.myProductLayout));
        MyProductActivity mine = next(market, MyProductActivity.class);
        // Each list loads on its own, so the wait covers all three. The textbook is expected both
        // among sale orders and off the shelf.
        waitUntil("the three lists", () -> page(mine, 0).contains("高等数学教材") && page(mine, 1).contains("蓝牙耳机")
                && page(mine, 2).contains("高等数学教材"));
        assertTrue(texts(mine.findViewById(R.id.tipTv)).contains("1"));
        assertTrue(page(mine, 0).contains("买家已付款"));
        assertTrue(page(mine, 1).contains("二手自行车"));
        assertFalse(page(mine, 2).contains("蓝牙耳机"));

        click(mine.findViewById(R.id.hasRemovedTv));
        // Tapping the 已下架 tab turns the pager to index 2 at once, with no wait.
        assertEquals(2, ((ViewPager) mine.findViewById(R.id.detailPager)).getCurrentItem());
        clickText(pageView(mine, 2), "高等数学教材");
        // Clicking the textbook row opens its detail with code 10002 as the productCode extra.
        assertEquals(10002, next(mine, ProductDetailActivity.class).getIntent().getIntExtra("productCode", 0));
    }

    /** Reached again from the release result (CLEAR_TOP|SINGLE_TOP), the open screen turns to 已下架 and reloads. */
    @Test
    public void reachedAgainShowsRemovedAndReloads() {
        login("13800000003", "abc123");
        ActivityController<MyProductActivity> screen = Robolectric.buildActivity(MyProductActivity.class).setup();
        MyProductActivity mine = screen.get();
        waitUntil("the lists", () -> page(mine, 1).contains("蓝牙耳机"));
        // 10003 is taken off the shelf on the server first, so the reload has to move it from page
        // 1 to page 2.
        api("secondary/updateProductStatus", "productCode", "10003", "status", "0");
        // The pager moves as soon as the new intent arrives; the lists only change after the
        // reload, hence the wait below.
        screen.newIntent(new Intent(mine, MyProductActivity.class).putExtra("checkMyProduct", "yes"));
        assertEquals(2, ((ViewPager) mine.findViewById(R.id.detailPager)).getCurrentItem());
        waitUntil("the lists reloaded", () -> page(mine, 2).contains("蓝牙耳机") && !page(mine, 1).contains("蓝牙耳机"));
    }
}
