package com.evdarex.smartcampus.stores1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.ui.activity.home.HomePageActivity;
import com.evdarex.smartcampus.ui.activity.store.SearchStoreActivity;
import com.evdarex.smartcampus.ui.activity.store.StoreDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SearchStoreTest extends Stores1 {

    /** A word typed on the home tab finds the matching store, which opens its detail screen. */
    @Test
    public void searchByWordOpensStore() {
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        ((EditText) home.findViewById(R.id.searchEt)).setText("食堂");
        click(home.findViewById(R.id.searchIv));
        SearchStoreActivity search = next(home, SearchStoreActivity.class);
        View list = search.findViewById(R.id.rv_shopList);
        waitUntil("the results", () -> texts(list).contains("第一食堂"));
        assertFalse(texts(list).contains("奶茶小铺"));
        click(all(list, R.id.ll_store).get(0));
        StoreDetailActivity detail = next(search, StoreDetailActivity.class);
        waitUntil("the store", () -> texts(detail.findViewById(R.id.storeNameTv)).contains("第一食堂"));
    }

    /** A store type on the home tab lists that type's stores; a word nothing matches shows the empty state. */
    @Test
    public void searchByTypeAndEmptyResult() {
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        View types = home.findViewById(R.id.storeTypeGv);
        waitUntil("the store types", () -> texts(types).contains("水果"));
        click(all(types, R.id.ll_store_type).get(texts(types).indexOf("水果")));
        SearchStoreActivity search = next(home, SearchStoreActivity.class);
        View list = search.findViewById(R.id.rv_shopList);
        waitUntil("the results", () -> texts(list).contains("鲜果坊"));
        assertEquals(1, all(list, R.id.ll_store).size());

        ((EditText) search.findViewById(R.id.searchEt)).setText("烧烤");
        click(search.findViewById(R.id.searchIv));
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
            JsonObject s = state("stores", 3).deepCopy();
            s.addProperty("storeId", "x" + i);
            s.addProperty("storeName", "奶茶分店" + i);
            state("stores").add(s);
        }
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        ((EditText) home.findViewById(R.id.searchEt)).setText("奶茶");
        click(home.findViewById(R.id.searchIv));
        SearchStoreActivity search = next(home, SearchStoreActivity.class);
        View list = search.findViewById(R.id.rv_shopList);
        waitUntil("the first page", () -> all(list, R.id.ll_store).size() == 20);
        assertFalse(texts(list).contains("奶茶分店20"));
        drag(list);
        waitUntil("the second page", () -> texts(list).contains("奶茶分店20"));
        assertTrue(texts(list).contains("奶茶小铺"));
    }
}
