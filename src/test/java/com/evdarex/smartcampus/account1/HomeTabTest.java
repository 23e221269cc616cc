package com.evdarex.smartcampus.account1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.evdarex.smartcampus.AppTestBase;
import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.di.basehttp.DownloadFile;
import com.evdarex.smartcampus.ui.activity.home.HomePageActivity;
import com.evdarex.smartcampus.ui.activity.market.SecondHandMarketMainActivity;
import com.evdarex.smartcampus.ui.activity.notice.NoticesListActivity;
import com.evdarex.smartcampus.ui.activity.store.SearchStoreActivity;
import com.evdarex.smartcampus.ui.activity.store.StoreDetailActivity;
import com.evdarex.smartcampus.widget.CommonTwoButtonDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.function.Supplier;

public class HomeTabTest extends AppTestBase {

    /** The head shows the banner ads (position 2) and the notice ticker; the ad, market and notice entries open their screens. */
    @Test
    public void headShowsBannerTickerAndEntries() {
        login("13800000001", "abc123"); // the market's main page needs a login (its presenter reads the token)
        HomePageActivity home = Account1.home();
        ViewGroup banner = home.findViewById(R.id.cb_cycle_ab);
        Account1.waitTicking("the banner", () -> ((ViewPager) banner.getChildAt(0)).getAdapter() != null);
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount());
        // the ticker shows a newest notice of type 0
        TextSwitcher ticker = home.findViewById(R.id.ggMessageTv);
        Supplier<String> ticked = () -> ((TextView) ticker.getChildAt(0)).getText() + "" + ((TextView) ticker.getChildAt(1)).getText();
        Account1.waitTicking("the ticker", () -> ticked.get().length() > 0);
        assertTrue(ticked.get(), ticked.get().matches("(关于期末考试安排的通知|校园卡系统升级公告|图书馆开放时间调整)+"));

        pager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).performClick();
            }
        }
        assertEquals("s1", next(home, StoreDetailActivity.class).getIntent().getStringExtra("storeId"));
        home.findViewById(R.id.marketLayout).performClick();
        next(home, SecondHandMarketMainActivity.class);
        home.findViewById(R.id.ggLayout).performClick();
        next(home, NoticesListActivity.class);
    }

    /** More than 8 types: 7 and "其他", which expands all and "收起"; a type and a word open SearchStoreActivity with its stores. */
    @Test
    public void storeTypesExpandCollapseAndSearch() {
        Account1.reseed(d -> {
            for (int i = 5; i <= 10; i++) {
                d.getAsJsonArray("storeTypes").add(JsonParser.parseString("{typeId:t" + i + ",typeName:类型" + i + ",typePic:'img/type/t.png',type:0}"));
            }
        });
        HomePageActivity home = Account1.home();
        GridView grid = home.findViewById(R.id.storeTypeGv);
        waitUntil("the store types", () -> grid.getChildCount() == 8);
        assertEquals(List.of("美食", "超市", "水果", "饮品", "类型5", "类型6", "类型7", "其他"), texts(grid));
        grid.getChildAt(7).findViewById(R.id.ll_store_type).performClick();
        waitUntil("all types", () -> grid.getChildCount() == 11);
        assertEquals("收起", texts(grid).get(10));
        shadowOf(Looper.getMainLooper()).idle();
        grid.getChildAt(10).findViewById(R.id.ll_store_type).performClick();
        waitUntil("the types collapsed", () -> grid.getChildCount() == 8);
        assertEquals("其他", texts(grid).get(7));

        shadowOf(Looper.getMainLooper()).idle();
        grid.getChildAt(2).findViewById(R.id.ll_store_type).performClick();
        SearchStoreActivity byType = next(home, SearchStoreActivity.class);
        assertEquals("t3", byType.getIntent().getStringExtra("typeId"));
        waitUntil("the fruit store", () -> texts(byType.findViewById(R.id.rv_shopList)).contains("鲜果坊"));
        assertFalse(texts(byType.findViewById(R.id.rv_shopList)).contains("第一食堂"));

        EditText search = home.findViewById(R.id.searchEt);
        home.findViewById(R.id.searchIv).performClick();
        assertEquals("请输入店铺名称搜索", ShadowToast.getTextOfLatestToast());
        search.setText("奶茶");
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.searchIv).performClick();
        SearchStoreActivity byWord = next(home, SearchStoreActivity.class);
        waitUntil("the tea store", () -> texts(byWord.findViewById(R.id.rv_shopList)).equals(List.of("奶茶小铺", "4.8", "饮品")));
    }

    /** 25 stores: a first page of 20, load-more brings the last 5 below them, a pull to refresh the first page again. */
    @Test
    public void storeListLoadsMoreAndRefreshes() {
        Account1.reseed(d -> {
            for (int i = 5; i <= 25; i++) {
                JsonObject store = d.getAsJsonArray("stores").get(1).getAsJsonObject().deepCopy();
                store.addProperty("storeId", "s" + i);
                store.addProperty("storeName", "分店" + i);
                store.addProperty("commentScore", 3.0 - i / 100.0);
                d.getAsJsonArray("stores").add(store);
            }
        });
        HomePageActivity home = Account1.home();
        RecyclerView list = home.findViewById(R.id.rv_shopList);
        waitUntil("the first page", () -> list.getAdapter().getItemCount() == 21 && texts(list).contains("分店20"));
        list.smoothScrollBy(0, 10);
        waitUntil("the second page", () -> list.getAdapter().getItemCount() == 26);
        list.scrollToPosition(25);
        Account1.waitTicking("the last store", () -> texts(list).containsAll(List.of("分店20", "分店21", "分店25")));
        list.scrollToPosition(0);
        Account1.waitTicking("the first store", () -> texts(list).contains("第一食堂"));

        SwipeRefreshLayout refresh = home.findViewById(R.id.srf_refresh);
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 200, 0));
        for (int y = 250; y <= 1200; y += 50) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 1200, 0));
        assertTrue(refresh.isRefreshing());
        home.tab0Fragment.onRefresh(); // the spinner calls it when its animation ends, which the host never draws
        waitUntil("the first page again", () -> !refresh.isRefreshing() && list.getAdapter().getItemCount() == 21);
        assertFalse(texts(list).contains("分店25"));
    }

    /** A newer version on the server offers an update; "确定" fetches the APK from the replacement and opens the installer. */
    @Test
    public void newerVersionDownloadsTheApk() throws Exception {
        Account1.reseed(d -> d.getAsJsonObject("config").add("version",
                JsonParser.parseString("{versionCode:2,versionName:'1.1',content:'新版本:修复问题;优化体验',downloadUrl:'download/smartcampus.apk',must:false}")));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        HomePageActivity home = Account1.home();
        Dialog dialog = Account1.dialog(CommonTwoButtonDialog.class);
        assertEquals(List.of("版本更新提示", "新版本:\n修复问题;\n优化体验", "取消", "确定"), texts(dialog.getWindow().getDecorView()));
        dialog.findViewById(R.id.yesBtn).performClick();
        assertEquals("正在下载新版本…", ShadowToast.getTextOfLatestToast());
        waitUntil("the installer", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DownloadFile.APK_TYPE, install.getType());
        assertEquals("stub apk", Files.readString(Paths.get(install.getData().getPath())));
        assertFalse(dialog.isShowing());
    }

    /** A forced update hides "取消" and stays; without the install permission "确定" opens the unknown-sources setting. */
    @Test
    public void forcedUpdateAsksForInstallPermission() {
        Account1.reseed(d -> d.getAsJsonObject("config").add("version",
                JsonParser.parseString("{versionCode:3,versionName:'2.0',content:'必须更新',downloadUrl:'download/smartcampus.apk',must:true}")));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(false);
        HomePageActivity home = Account1.home();
        Dialog dialog = Account1.dialog(CommonTwoButtonDialog.class);
        assertEquals(List.of("版本更新提示", "必须更新", "确定"), texts(dialog.getWindow().getDecorView()));
        dialog.findViewById(R.id.yesBtn).performClick();
        assertTrue(dialog.isShowing());
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
    }
}
