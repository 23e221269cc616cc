package com.evdarex.smartcampus.stores1;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.evdarex.smartcampus.AppTestBase;
import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.ui.activity.order.SureOrderActivity;
import com.evdarex.smartcampus.ui.activity.store.SearchStoreActivity;
import com.evdarex.smartcampus.ui.activity.store.StoreDetailActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Shared steps of the stores1 tests. */
abstract class Stores1 extends AppTestBase {

    /** Clicks a view and idles the main looper, so ButterKnife's debouncing lets the next click through. */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a store from the search screen, as the home tab's search box starts it, and taps it. */
    static StoreDetailActivity openStore(String name) {
        android.content.Intent i = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), SearchStoreActivity.class);
        SearchStoreActivity search = Robolectric.buildActivity(SearchStoreActivity.class, i.putExtra("keyWord", name).putExtra("storeType", -1)).setup().get();
        View stores = search.findViewById(R.id.rv_shopList);
        waitUntil("the store list", () -> texts(stores).contains(name));
        click(row(stores, R.id.ll_store, name));
        return next(search, StoreDetailActivity.class);
    }

    /** Opens the store and puts each named goods into its cart once, tapping the row's +. */
    static StoreDetailActivity storeWithCart(String store, String... goods) {
        return withCart(openStore(store), goods);
    }

    /** Adds the goods to an open store's cart once its goods and details are in. */
    static StoreDetailActivity withCart(StoreDetailActivity a, String... goods) {
        View list = a.findViewById(R.id.rv_productList);
        waitUntil("the goods", () -> texts(list).contains(goods[0]) && a.storeInfoBean != null);
        for (String g : goods) click(row(list, R.id.goodsListLl, g).findViewById(R.id.addCartIv));
        return a;
    }

    /** Taps 去结算 on the store page and opens the order confirmation the app asks for. */
    static SureOrderActivity checkout(StoreDetailActivity store) {
        click(store.findViewById(R.id.detailPager).findViewById(R.id.goToAccount));
        waitUntil("the confirmed order", () -> shadowOf(store).peekNextStartedActivity() != null);
        return next(store, SureOrderActivity.class);
    }

    /** Hands the finished screen's result back to the screen that started it for a result. */
    static void returnResult(android.app.Activity caller, android.app.Activity done) {
        shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row (goods, cart line, address) under root whose texts include the given one. */
    static View row(View root, int rowId, String text) {
        for (View v : all(root, rowId)) if (texts(v).contains(text)) return v;
        throw new AssertionError("no row with " + text + " in " + texts(root));
    }

    /** The child of a list whose texts include the given one. */
    static View item(View list, String text) {
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++)
            if (texts(((ViewGroup) list).getChildAt(i)).contains(text)) return ((ViewGroup) list).getChildAt(i);
        throw new AssertionError("no item with " + text + " in " + texts(list));
    }

    /** The content of the popup window shown last, asserting that it shows. */
    static View popup() {
        android.widget.PopupWindow p = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (p == null || !p.isShowing()) throw new AssertionError("no popup showing");
        return p.getContentView();
    }

    /** Drags a list upwards with the finger, as a person scrolls to its end. */
    static void drag(View list) {
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 400, 0));
        for (int y = 350; y >= 100; y -= 50)
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 400 - y, android.view.MotionEvent.ACTION_MOVE, 100, y, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 400, android.view.MotionEvent.ACTION_UP, 100, 100, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every visible view under root with the given id, in layout order. */
    static List<View> all(View root, int id) {
        List<View> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static void collect(View v, int id, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
    }

    /** The server's live state (stubserver.Api.D), for setting up and checking what it holds. */
    static JsonObject state(String key, int index) {
        return state(key).get(index).getAsJsonObject();
    }

    static JsonArray state(String key) {
        try {
            java.lang.reflect.Field f = Class.forName("stubserver.Api").getDeclaredField("D");
            f.setAccessible(true);
            return ((JsonObject) f.get(null)).getAsJsonArray(key);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
