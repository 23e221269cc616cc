/*
 * Tests password login in LoginActivity against the server. It covers field validation toasts, the
 * server's refusals, the SMS identity check a new device goes through, and the direct login of a
 * device bound by an earlier login. The Events subscriber is registered on the default EventBus
 * only around the successful code submission, so it counts just the LoginChangEvent posts made by
 * that step. The tests then check the stored user info, the push alias and the result passed back
 * through startActivityForResult.
 */
package com.evdarex.smartcampus.account2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.method.HideReturnsTransformationMethod;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.eventbus.LoginChangEvent;
import com.evdarex.smartcampus.ui.activity.LoginActivity;
import com.evdarex.smartcampus.ui.activity.home.HomePageActivity;
import com.evdarex.smartcampus.ui.activity.userinfo.VerifyIdentityActivity;
import com.evdarex.smartcampus.util.BaseConfig;
import com.evdarex.smartcampus.util.ComUtils;
import com.igexin.sdk.PushManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class LoginTest extends Acc2 {

    public static class Events {
        final List<Object> got = new ArrayList<>();

        @Subscribe
        public void on(LoginChangEvent e) {
            got.add(e);
        }
    }

    /** A new device logs in from the "my" tab through the SMS identity check; the login is saved and announced. */
    @Test
    public void loginFromNewDeviceVerifiesBySms() {
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        click(home, R.id.four_clicklayout);
        LoginActivity login = next(home, LoginActivity.class);
        type(login, R.id.nameEt, "13800000001");
        type(login, R.id.pwdEt, "abc123");
        click(login, R.id.loginBtn);
        // The login starts the next activity only after the server answers, so the test polls
        // instead of reading it at once.
        waitUntil("the identity check", () -> shadowOf(login).peekNextStartedActivity() != null);
        VerifyIdentityActivity verify = next(login, VerifyIdentityActivity.class);
        // Nothing is stored as logged in yet, because the login is saved only after the SMS check
        // passes.
        assertFalse(ComUtils.isLogin(RuntimeEnvironment.getApplication()));
        assertTrue(texts(verify.getWindow().getDecorView()).contains("为了保护您的账户安全，\n请进行安全验证"));

        click(verify, R.id.getCodeTv);
        smsSent("13800000001");
        // Picks a code that differs from the real one: 111111 when the sent code is 000000,
        // otherwise 000000. This means the wrong-code path is always taken.
        type(verify, R.id.codeEt, "000000".equals(smsCode("13800000001")) ? "111111" : "000000");
        click(verify, R.id.submitBtn);
        waitToast("验证码错误或已过期");
        // A wrong code keeps the screen open for another try.
        assertFalse(verify.isFinishing());

        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            type(verify, R.id.codeEt, smsCode("13800000001"));
            click(verify, R.id.submitBtn);
            waitUntil("the identity check", verify::isFinishing);
        } finally {
            // Unregistering in finally keeps the subscriber from staying on the shared default bus
            // when the wait times out.
            EventBus.getDefault().unregister(events);
        }
        // Exactly one event is expected, so a second post during the submit would fail here.
        assertEquals(1, events.got.size());
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
        assertEquals("u1001", PushManager.getInstance().getAlias());
        assertEquals("小明", BaseConfig.getUserInfo(RuntimeEnvironment.getApplication()).getName());
        // Hands VerifyIdentityActivity's RESULT_OK back to LoginActivity by hand, which must make
        // it finish and open the home screen.
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertTrue(login.isFinishing());
        next(login, HomePageActivity.class);
    }

    /** Phone and password checks, the server's refusal, and a bound device that logs in at once. */
    @Test
    public void loginChecksAndBoundDevice() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each row is phone, password and expected toast, with one field broken and the other
        // valid: an empty phone, a 10-digit phone, an empty password, a 3-character password.
        // These toasts appear straight after the click, with no wait.
        String[][] cases = {
                {"", "abc123", "请输入手机号"},
                {"1380000000", "abc123", "请输入正确格式的手机号"},
                {"13800000001", "", "请输入密码"},
                {"13800000001", "abc", "请输入6-16位字母、字符、数字组成的密码"},
        };
        ((CompoundButton) login.findViewById(R.id.showPasssWord)).setChecked(true);
        // Ticking the show-password box must switch pwdEt to HideReturnsTransformationMethod,
        // which shows the password as plain text.
        assertTrue(((EditText) login.findViewById(R.id.pwdEt)).getTransformationMethod() instanceof HideReturnsTransformationMethod);
        for (String[] c : cases) {
            type(login, R.id.nameEt, c[0]);
            type(login, R.id.pwdEt, c[1]);
            click(login, R.id.loginBtn);
            assertEquals(c[2], toast());
        }
        type(login, R.id.nameEt, "13800000001");
        type(login, R.id.pwdEt, "abc999");
        click(login, R.id.loginBtn);
        waitToast("账号或密码错误");
        type(login, R.id.nameEt, "13900000001");
        // The password field still holds abc999, yet the expected toast is about the unregistered
        // phone.
        click(login, R.id.loginBtn);
        waitToast("该手机号未注册");
        assertFalse(ComUtils.isLogin(RuntimeEnvironment.getApplication()));

        login("13800000001", "abc123"); // the first login binds this device
        // Only the stored login is cleared, so the binding from the login just made lets the next
        // login finish without the SMS check.
        BaseConfig.deleteLoginInfo(RuntimeEnvironment.getApplication());
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(again, R.id.nameEt, "13800000001");
        type(again, R.id.pwdEt, "abc123");
        click(again, R.id.loginBtn);
        waitUntil("the login", again::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        assertTrue(ComUtils.isLogin(RuntimeEnvironment.getApplication()));
    }
}
