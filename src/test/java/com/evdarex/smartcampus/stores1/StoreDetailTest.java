/*
 * Drives one store page, found through the search screen, and checks its goods list, type filter,
 * cart and popup, comments tab and information tab against the stub server's data. The second test
 * adds 21 comments to the server before opening the store, to exercise comment paging, and ends on
 * the information tab's phone popup. text reads a TextView by id and is shared with the other
 * store tests.
 */
package com.evdarex.smartcampus.stores1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.ui.activity.store.StoreDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class StoreDetailTest extends Stores1 {

    /** Goods by type, the cart and its popup, comments and the store's information on one store page. */
    @Test
    public void goodsCartCommentsAndInfo() {
        StoreDetailActivity store = openStore("第一食堂");
        View goods = store.findViewById(R.id.rv_productList), types = store.findViewById(R.id.productTypeLv);
        // The fee and discount texts come from the store information, so the wait covers
        // storeInfoBean as well as both lists.
        waitUntil("the goods", () -> texts(goods).contains("黄焖鸡米饭") && texts(types).contains("饮料") && store.storeInfoBean != null);
        assertEquals("配送费：¥2.0", text(store, R.id.deliveryPriceTv));
        assertEquals("新用户下单立减3元", text(store, R.id.bigPreferentialText));
        assertEquals("满20减5;满40减12", text(store, R.id.normalPreferentialText));

        click(row(types, R.id.typeLlyt, "小吃"));
        // Picking a type reloads the goods, and the bowl disappearing shows the filter has
        // applied.
        waitUntil("the snacks", () -> !texts(goods).contains("黄焖鸡米饭"));
        assertTrue(texts(goods).contains("煎饺"));
        click(row(types, R.id.typeLlyt, "全部"));
        waitUntil("all goods", () -> texts(goods).contains("黄焖鸡米饭"));

        click(row(goods, R.id.goodsListLl, "黄焖鸡米饭").findViewById(R.id.addCartIv));
        click(row(goods, R.id.goodsListLl, "黄焖鸡米饭").findViewById(R.id.addCartIv));
        click(row(goods, R.id.goodsListLl, "可乐").findViewById(R.id.addCartIv));
        // The badge counts pieces, two bowls and one cola, not lines.
        assertEquals("3", text(store, R.id.cartNumberTv));
        View bowl = row(goods, R.id.goodsListLl, "黄焖鸡米饭");
        assertTrue(picture(bowl.findViewById(R.id.addCartIv)) && picture(bowl.findViewById(R.id.subCartIv)));
        assertEquals("¥35.0", text(store, R.id.totalMoneyTv));
        // The fee line sits in the bottom bar inside detailPager and shares its id with the
        // header's 配送费 text, which a search from the activity would return first.
        assertEquals("另需配送费2.0", ((TextView) goods.getRootView().findViewById(R.id.detailPager).findViewById(R.id.deliveryPriceTv)).getText().toString());

        click(store.findViewById(R.id.stroeProductShopingLl));
        View pop = popup();
        click(item(pop.findViewById(R.id.goodsList), "可乐").findViewById(R.id.subCartIv));
        // Removing the only cola drops its line from the popup and cuts the total from 35.0 to
        // 32.0.
        assertFalse(texts(pop).contains("可乐"));
        assertEquals("¥32.0", text(store, R.id.totalMoneyTv));
        click(pop.findViewById(R.id.cancel_shoping_car));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yesBtn));
        assertEquals(View.GONE, store.findViewById(R.id.cartNumberTv).getVisibility());
        // Once the cart is cleared, no goods row still shows the count 2.
        assertFalse(texts(goods).contains("2"));

        click(store.findViewById(R.id.ratedLlyt));
        View comments = store.findViewById(R.id.detailPager);
        // The comments tab loads its list on first open.
        waitUntil("the comments", () -> texts(comments).contains("味道很好"));
        assertTrue(texts(comments).contains("送餐很快"));
        click(store.findViewById(R.id.detailLlyt));
        // The information tab shows the store's address, and the message prints every shown text
        // if it is missing.
        assertTrue(texts(comments).toString(), texts(comments).toString().contains("学生生活区一号楼"));
    }

    /** Comments come 20 a page and the next page loads at the end; the store's time line offers its phone. */
    @Test
    public void commentPagingAndStorePhone() {
        // Adds 21 copies of the first comment with day numbers 10 to 30, which always have two
        // digits, so every time string keeps one fixed width.
        for (int i = 10; i < 31; i++) {
            com.google.gson.JsonObject c = state("comments", 0).deepCopy();
            c.addProperty("commentTime", "2020-01-" + i + " 12:00:00");
            c.addProperty("content", "旧评论" + i);
            state("comments").add(c);
        }
        StoreDetailActivity store = openStore("第一食堂");
        click(store.findViewById(R.id.ratedLlyt));
        View comments = store.findViewById(R.id.detailPager).findViewById(R.id.rv_commentList);
        // The first page of 20 stops at 旧评论13, so 旧评论12 down to 旧评论10 are left for the second
        // page.
        waitUntil("the first page", () -> texts(comments).contains("味道很好") && texts(comments).contains("旧评论13"));
        assertFalse(texts(comments).contains("旧评论12"));
        // dragged again until the list takes it (a drag while the list still settles is dropped)
        waitUntil("the second page", () -> {
            drag(comments);
            return texts(comments).contains("旧评论10");
        });

        click(store.findViewById(R.id.detailLlyt));
        // The time line needs the store information before its tap has a phone number to offer.
        waitUntil("the store info", () -> store.storeInfoBean != null);
        click(store.findViewById(R.id.timeTv));
        assertTrue(texts(popup()).contains("拨打020-00000001"));
    }

    /**
     * Casts the view to TextView, so an id that is absent or names another kind of view fails
     * here.
     */
    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
