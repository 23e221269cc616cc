package com.evdarex.smartcampus.account1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.evdarex.smartcampus.AppTestBase;
import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.ui.activity.home.HomePageActivity;
import com.evdarex.smartcampus.ui.activity.notice.NoticesDetailActivity;
import com.evdarex.smartcampus.ui.activity.notice.NoticesListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class NoticesTest extends AppTestBase {

    /** Notices and school news list apart; a notice's detail shows its content and offers to dial its phone. */
    @Test
    public void twoListsAndDetailWithPhone() {
        HomePageActivity home = Account1.home();
        home.findViewById(R.id.ggLayout).performClick();
        NoticesListActivity notices = next(home, NoticesListActivity.class);
        waitUntil("the notices", () -> rows(notices).size() == 3);
        assertEquals(List.of("关于期末考试安排的通知", "校园卡系统升级公告", "图书馆开放时间调整"), rows(notices));
        notices.findViewById(R.id.tv_option_two).performClick();
        waitUntil("the school news", () -> rows(notices).equals(List.of("我校学生在全国大学生竞赛中获一等奖", "校园开放日活动回顾")));
        notices.findViewById(R.id.tv_option_one).performClick();
        waitUntil("the notices again", () -> rows(notices).size() == 3);

        list(notices).getChildAt(0).performClick();
        NoticesDetailActivity detail = next(notices, NoticesDetailActivity.class);
        waitUntil("the content", () -> shadowOf((android.webkit.WebView) detail.findViewById(R.id.detailWeb)).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf((android.webkit.WebView) detail.findViewById(R.id.detailWeb)).getLastLoadDataWithBaseURL().data.contains("本学期期末考试将于第十八周开始"));
        detail.findViewById(R.id.tv_right).performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(texts(pop).contains("是否拨打020-00000003"));
        pop.findViewById(R.id.okBtn).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:020-00000003", dial.getData().toString());
    }

    /** Recreated on a rotation, the screen shows the restored notices list, not a second one over it. */
    @Test
    public void rotatedKeepsOneList() {
        ActivityController<NoticesListActivity> notices = Robolectric.buildActivity(NoticesListActivity.class).setup();
        notices.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, notices.get().getSupportFragmentManager().getFragments().size());
    }

    /** 25 notices: a page of 20, load-more the rest; a search finds by word, an empty one is refused, clearing it lists all again. */
    @Test
    public void pagingSearchAndClearing() {
        Account1.reseed(d -> {
            for (int i = 1; i <= 22; i++) {
                JsonObject n = d.getAsJsonArray("notices").get(0).getAsJsonObject().deepCopy();
                n.addProperty("noticeId", "m" + i);
                n.addProperty("noticeName", "宿舍通知" + i);
                n.addProperty("createTime", "@" + (100 + i));
                d.getAsJsonArray("notices").add(n);
            }
        });
        HomePageActivity home = Account1.home();
        home.findViewById(R.id.ggLayout).performClick();
        NoticesListActivity notices = next(home, NoticesListActivity.class);
        RecyclerView list = list(notices);
        waitUntil("the first page", () -> list.getAdapter().getItemCount() == 20);
        list.smoothScrollBy(0, 10);
        waitUntil("the second page", () -> list.getAdapter().getItemCount() == 25);

        EditText search = visible(notices).getView().findViewById(R.id.searchEt);
        View searchIv = visible(notices).getView().findViewById(R.id.searchIv);
        searchIv.performClick();
        assertEquals("请输入搜索内容...", ShadowToast.getTextOfLatestToast());
        search.setText("宿舍通知2");
        shadowOf(Looper.getMainLooper()).idle();
        searchIv.performClick();
        waitUntil("the found notices", () -> rows(notices).equals(List.of("宿舍通知2", "宿舍通知20", "宿舍通知21", "宿舍通知22")));
        search.setText("");
        waitUntil("all notices again", () -> list.getAdapter().getItemCount() == 20 && rows(notices).get(0).equals("关于期末考试安排的通知"));
    }

    private static Fragment visible(NoticesListActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        throw new AssertionError("no list shown");
    }

    private static RecyclerView list(NoticesListActivity activity) {
        return visible(activity).getView().findViewById(R.id.rv_noticeList);
    }

    /** The titles of the rows shown. */
    private static List<String> rows(NoticesListActivity activity) {
        RecyclerView list = list(activity);
        List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View title = list.getChildAt(i).findViewById(R.id.contentTv);
            if (title != null) {
                out.add(texts(title).get(0));
            }
        }
        return out;
    }
}
