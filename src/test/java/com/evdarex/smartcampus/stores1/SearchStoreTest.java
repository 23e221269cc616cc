/*
 * Drives the store search screen and checks which stores it lists, its empty state and its paging.
 * The screen is started either from the home tab's search box and type grid or directly with a
 * keyword. The paging test first grows the server's store list so that one keyword matches 21
 * stores.
 */
package com.evdarex.smartcampus.stores1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.ui.activity.home.HomePageActivity;
import com.evdarex.smartcampus.ui.activity.store.SearchStoreActivity;
import com.evdarex.smartcampus.ui.activity.store.StoreDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SearchStoreTest extends Stores1 {

    /** A word typed on the home tab finds the matching store, which opens; a store type lists that type's stores. */
    @Test
    public void searchByWordAndByType() {
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        View types = home.findViewById(R.id.storeTypeGv);
        // Store types load from the server, and waiting on one of them also ensures the grid is
        // filled before the search box is used.
        waitUntil("the store types", () -> texts(types).contains("水果"));
        ((EditText) home.findViewById(R.id.searchEt)).setText("食堂");
        click(home.findViewById(R.id.searchIv));
        SearchStoreActivity search = next(home, SearchStoreActivity.class);
        View list = search.findViewById(R.id.rv_shopList);
        waitUntil("the results", () -> texts(list).contains("第一食堂"));
        assertFalse(texts(list).contains("奶茶小铺"));
        // Taps the first result row, which opens that store's page.
        click(all(list, R.id.ll_store).get(0));
        StoreDetailActivity detail = next(search, StoreDetailActivity.class);
        waitUntil("the store", () -> texts(detail.findViewById(R.id.storeNameTv)).contains("第一食堂"));

        // Assumes each type cell shows exactly one text, in grid order, so the position of 水果
        // among the texts is also its cell's position.
        click(all(types, R.id.ll_store_type).get(texts(types).indexOf("水果")));
        SearchStoreActivity byType = next(home, SearchStoreActivity.class);
        View typeList = byType.findViewById(R.id.rv_shopList);
        waitUntil("the results", () -> texts(typeList).contains("鲜果坊"));
        // Only one store carries that type.
        assertEquals(1, all(typeList, R.id.ll_store).size());
    }

    /** A word nothing matches shows the empty state; a blank word is refused. */
    @Test
    public void emptyResultAndBlankWord() {
        SearchStoreActivity search = search("烧烤");
        // With no match, the status layout shows its empty message and the content area is hidden.
        waitUntil("the empty state", () -> texts(search.findViewById(R.id.status_layout)).contains("暂无数据"));
        assertEquals(View.GONE, search.findViewById(R.id.rl_content).getVisibility());
        ((EditText) search.findViewById(R.id.searchEt)).setText("  ");
        click(search.findViewById(R.id.searchIv));
        assertEquals("请输入店铺名称搜索", ShadowToast.getTextOfLatestToast());
    }

    /** 21 matches come as a page of 20, and scrolling to the end loads the 21st. */
    @Test
    public void loadMoreFetchesTheNextPage() {
        for (int i = 1; i <= 20; i++) {
            // deepCopy leaves the copied store unchanged in the server's list, and each copy gets
            // its own id and a name containing 奶茶.
            JsonObject s = state("stores", 3).deepCopy();
            s.addProperty("storeId", "x" + i);
            s.addProperty("storeName", "奶茶分店" + i);
            state("stores").add(s);
        }
        View list = search("奶茶").findViewById(R.id.rv_shopList);
        // The first page holds 20 rows and 奶茶分店20 is not among them, so the 21st match is left for
        // the next page.
        waitUntil("the first page", () -> all(list, R.id.ll_store).size() == 20);
        assertFalse(texts(list).contains("奶茶分店20"));
        // The drag reaches the list's end, which loads page two.
        drag(list);
        waitUntil("the second page", () -> texts(list).contains("奶茶分店20"));
        assertTrue(texts(list).contains("奶茶小铺"));
    }

    /** The search screen as the home tab's search box starts it. */
    private static SearchStoreActivity search(String word) {
        // Carries the same extras the home tab sends: a keyword and a store type.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SearchStoreActivity.class).putExtra("keyWord", word).putExtra("storeType", -1);
        return Robolectric.buildActivity(SearchStoreActivity.class, i).setup().get();
    }
}
