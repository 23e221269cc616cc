/*
 * Runs the my tab of HomePageActivity both for a logged-in user and for one whose stored login was
 * deleted while the tab was showing. The logged-in test walks the rows in turn: orders, set
 * password, suggestion, about software with its version check and protocol page, clearing the
 * image disk cache, and logout. http() then queries the server directly with HttpURLConnection. It
 * confirms the protocol page's content and that the old token gets a 401 after logout.
 */
package com.evdarex.smartcampus.account2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.ui.activity.LoginActivity;
import com.evdarex.smartcampus.ui.activity.home.HomePageActivity;
import com.evdarex.smartcampus.ui.activity.order.MyOrderListActivity;
import com.evdarex.smartcampus.ui.activity.userinfo.AboutSoftwareActivity;
import com.evdarex.smartcampus.ui.activity.userinfo.RegisterSetPasswordActivity;
import com.evdarex.smartcampus.ui.activity.userinfo.ServerProtocolActivity;
import com.evdarex.smartcampus.ui.activity.userinfo.SuggestActivity;
import com.evdarex.smartcampus.util.BaseConfig;
import com.evdarex.smartcampus.util.ComUtils;
import com.igexin.sdk.PushManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class MyTabTest extends Acc2 {

    /** HTTP status and body of a form POST (or a GET when form is null) to the backend replacement. */
    static String[] http(String url, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (form != null) {
            // With a form, setDoOutput makes the request a POST and the body is written and closed
            // before getResponseCode sends it; with a null form it stays a GET.
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        int code = c.getResponseCode();
        // HttpURLConnection throws from getInputStream for status 400 and above, so the error
        // stream is read instead; a 401 therefore still returns {"401", body}.
        try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String[]{String.valueOf(code), new String(in.readAllBytes(), StandardCharsets.UTF_8)};
        }
    }

    /** The my tab shows the user; its rows open their screens; about software; a suggestion; logout. */
    @Test
    public void myTabRowsAndLogout() throws IOException {
        HomePageActivity home = myTab("13800000001");
        assertEquals("小明", texts(home.findViewById(R.id.nameTv)).get(0));
        // A hidden loginTv marks the logged-in state, and the logout step later expects it to be
        // VISIBLE again.
        assertEquals(View.GONE, home.findViewById(R.id.loginTv).getVisibility());

        click(home, R.id.myOrderLlyt);
        Intent orders = shadowOf(home).getNextStartedActivity();
        // The order screen's intent is only inspected, not launched, unlike the suggestion and
        // about screens below.
        assertEquals(MyOrderListActivity.class.getName(), orders.getComponent().getClassName());
        click(home, R.id.setPwdTv);
        assertEquals(RegisterSetPasswordActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        click(home, R.id.suggestTv);
        SuggestActivity suggest = next(home, SuggestActivity.class);
        assertTrue(texts(suggest.getWindow().getDecorView()).contains("投诉建议"));
        assertEquals(View.GONE, suggest.findViewById(R.id.gradeLy).getVisibility());
        click(suggest, R.id.submitBtn);
        // An empty suggestion is refused with an immediate toast and the screen stays open.
        assertEquals("请输入内容", toast());
        type(suggest, R.id.suggestEt, "食堂希望延长营业时间");
        click(suggest, R.id.submitBtn);
        // The suggestion goes to the server, so the test waits for the screen to finish before
        // reading the success toast.
        waitUntil("the suggestion", suggest::isFinishing);
        assertEquals("反馈成功", toast());

        click(home, R.id.aboutSoftwareTv);
        AboutSoftwareActivity about = next(home, AboutSoftwareActivity.class);
        assertTrue(texts(about.getWindow().getDecorView()).contains("当前版本 V1.0"));
        click(about, R.id.checkVersionBtn);
        waitToast("当前已为最新版本");
        click(about, R.id.serveTv);
        ServerProtocolActivity protocol = next(about, ServerProtocolActivity.class);
        // The URL the WebView loaded is fetched directly, because Robolectric's WebView renders no
        // page content to check.
        String url = shadowOf((WebView) protocol.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(http(url, null)[1].contains("智慧校园服务协议"));

        File cached = new File(ImageLoader.getInstance().getDiskCache().getDirectory(), "cached-picture");
        // A file the image loader never wrote is placed in its disk cache directory. Its removal
        // proves the clear-cache row empties the whole directory.
        assertTrue(cached.createNewFile());
        click(home, R.id.delTv);
        click(popup(R.id.okBtn));
        assertFalse(cached.exists());

        // The token is read before logout, because logging out clears the stored user info.
        String token = BaseConfig.getUserInfo(home).getToken();
        click(home, R.id.exitTv);
        click(popup(R.id.okBtn));
        // Logout waits on a server round trip, so the stored login state is polled.
        waitUntil("the logout", () -> !ComUtils.isLogin(RuntimeEnvironment.getApplication()));
        assertEquals("退出登录，当前为游客状态", toast());
        // A null alias shows the push binding was removed together with the login.
        assertNull(PushManager.getInstance().getAlias());
        assertEquals(View.VISIBLE, home.findViewById(R.id.loginTv).getVisibility());
        next(home, LoginActivity.class);
        // the server ended the session: the old token is refused
        assertEquals("401", http("http://127.0.0.1:8080/SmartCampus/appservice/basic/userInfo", "token=" + token)[0]);
    }

    /** Once logged out, the my tab's rows ask for a login instead. */
    @Test
    public void loggedOutRowsAskForLogin() {
        HomePageActivity home = myTab("13800000001");
        // Deleting the stored login while the tab still shows the user checks that each row reads
        // the login state when clicked, not when the tab was drawn.
        BaseConfig.deleteLoginInfo(RuntimeEnvironment.getApplication());
        click(home, R.id.suggestTv);
        assertEquals("您还没有登录！", toast());
        click(home, R.id.exitTv);
        assertEquals("您已退出登录", toast());
        // No confirm popup appears when already logged out, unlike the logout in the logged-in
        // test.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        click(home, R.id.myOrderLlyt);
        // The order row leads to LoginActivity instead of the order list.
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
