/*
 * Tests password reset from the login screen and password change from the my tab. The reset reuses
 * RegisterTest's steps to reach RegisterSetPasswordActivity and to fill in the SMS code and
 * passwords. refused() then proves the old password fails, and login() proves the new one works.
 * Each successful path finishes the password screen with RESULT_OK, and the tests pass that result
 * back to the caller by hand.
 */
package com.evdarex.smartcampus.account2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.ui.activity.LoginActivity;
import com.evdarex.smartcampus.ui.activity.home.HomePageActivity;
import com.evdarex.smartcampus.ui.activity.userinfo.RegisterActivity;
import com.evdarex.smartcampus.ui.activity.userinfo.RegisterSetPasswordActivity;
import com.evdarex.smartcampus.util.BaseConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PasswordTest extends Acc2 {

    static void refused(String phone, String password, String message) {
        // Opens a fresh LoginActivity each time, so earlier field contents can't carry over, then
        // waits for the given server toast.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.nameEt, phone);
        type(login, R.id.pwdEt, password);
        click(login, R.id.loginBtn);
        waitToast(message);
    }

    /** "Forgot password": phone, captcha, SMS code and a new password; the new one logs in, the old one no more. */
    @Test
    public void forgottenPasswordIsReset() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.forgetPwdTv);
        RegisterActivity reg = next(login, RegisterActivity.class);
        // The expected title includes a trailing space, which contains() matches exactly.
        assertTrue(texts(reg.getWindow().getDecorView()).contains("忘记密码 "));
        // The city row is hidden in forgot-password mode.
        assertEquals(View.GONE, reg.findViewById(R.id.cityLayout).getVisibility());
        RegisterSetPasswordActivity set = RegisterTest.toSetPassword(reg, "13800000001");
        RegisterTest.smsAndPasswords(set, "13800000001", "new_pw1");
        click(set, R.id.submitBtn);
        waitUntil("the reset", set::isFinishing);
        assertEquals("密码重置成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());
        // Passing RESULT_OK back to RegisterActivity must finish it and return to the login
        // screen.
        shadowOf(reg).receiveResult(shadowOf(reg).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertTrue(reg.isFinishing());

        // The old password must be refused first; login() with the new password is then expected
        // to succeed.
        refused("13800000001", "abc123", "账号或密码错误");
        login("13800000001", "new_pw1");
    }

    /** An unregistered phone can't be reset. */
    @Test
    public void resetRefusesUnknownPhone() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.forgetPwdTv);
        RegisterSetPasswordActivity set = RegisterTest.toSetPassword(next(login, RegisterActivity.class), "13900000009");
        RegisterTest.smsAndPasswords(set, "13900000009", "new_pw1");
        click(set, R.id.submitBtn);
        // The refusal is expected only at the final submit, after the SMS and password steps.
        waitToast("该手机号未注册");
        // The screen stays open after the refusal so the user can correct the phone.
        assertFalse(set.isFinishing());
    }

    /** "Set password" on the my tab: the old password is checked by the server, then the new one logs in. */
    @Test
    public void changeLoginPasswordFromMyTab() {
        HomePageActivity home = myTab("13800000001");
        click(home, R.id.setPwdTv);
        RegisterSetPasswordActivity set = next(home, RegisterSetPasswordActivity.class);
        assertTrue(texts(set.getWindow().getDecorView()).contains("修改密码"));
        // Changing a password needs no SMS code, so the code row is hidden.
        assertEquals(View.GONE, set.findViewById(R.id.codeLlyt).getVisibility());
        click(set, R.id.submitBtn);
        // An empty submit is stopped by the old-password check with an immediate toast, before any
        // request is sent.
        assertEquals("请输入原密码", toast());

        type(set, R.id.pwdOlderEt, "abc999");
        type(set, R.id.pwdFirstEt, "new_pw2");
        type(set, R.id.pwdSecondEt, "new_pw2");
        click(set, R.id.submitBtn);
        // A wrong old password is caught by the server, so the toast is awaited rather than read
        // at once.
        waitToast("原密码错误");
        assertFalse(set.isFinishing());

        // Only the old password is retyped; both new-password fields still hold new_pw2 from the
        // failed attempt.
        type(set, R.id.pwdOlderEt, "abc123");
        click(set, R.id.submitBtn);
        waitUntil("the change", set::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());

        // The stored login is removed so the next logins must go through the server with the
        // changed password.
        BaseConfig.deleteLoginInfo(RuntimeEnvironment.getApplication());
        refused("13800000001", "abc123", "账号或密码错误");
        login("13800000001", "new_pw2");
    }
}
