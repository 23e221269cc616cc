/*
 * Drives phone registration through its real screens against the server: the login screen opens
 * registration, city and school are picked from server-fed popups, and captcha and phone lead to
 * the password screen. There the SMS code and the passwords are entered, the form is submitted,
 * and the result is checked in the stored user info. The helpers `choose`, `toSetPassword` and
 * `smsAndPasswords` are shared by both tests. The school popup only makes sense after a city is
 * confirmed. Robolectric does not pass activity results on its own, so the test hands each parent
 * its result to unwind the chain back to login.
 */
package com.evdarex.smartcampus.account2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.mvp.model.resonse.UserInfoBean;
import com.evdarex.smartcampus.ui.activity.LoginActivity;
import com.evdarex.smartcampus.ui.activity.home.HomePageActivity;
import com.evdarex.smartcampus.ui.activity.userinfo.RegisterActivity;
import com.evdarex.smartcampus.ui.activity.userinfo.RegisterCompleteActivity;
import com.evdarex.smartcampus.ui.activity.userinfo.RegisterSetPasswordActivity;
import com.evdarex.smartcampus.util.BaseConfig;
import com.evdarex.smartcampus.util.RandCode;
import com.evdarex.smartcampus.widget.wheel.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class RegisterTest extends Acc2 {

    /** Clicks a chooser until its popup (fed by the server) opens; returns the popup. */
    private static PopupWindow choose(Activity a, int chooser, PopupWindow before) {
        // Each attempt taps the chooser again, because an early tap can come before the server's
        // list has arrived and then opens nothing.
        waitUntil("the picker", () -> {
            click(a, chooser);
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // Comparing with `before` keeps the previous popup, which may still be the latest one
            // recorded, from counting as the new one; a null `before` accepts any popup that is
            // showing.
            return p != null && p != before && p.isShowing();
        });
        // Once the wait has passed, the latest popup is the one that satisfied the check.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Assumes city and school are already chosen on `reg`, since the next button checks the school
     * before the phone.
     */
    static RegisterSetPasswordActivity toSetPassword(RegisterActivity reg, String phone) {
        type(reg, R.id.phoneEt, phone);
        // The captcha comes from the same `RandCode` instance the screen draws from, so the typed
        // value matches the picture.
        type(reg, R.id.letterCodeEt, RandCode.getInstance().getCode());
        click(reg, R.id.nextBtn);
        return next(reg, RegisterSetPasswordActivity.class);
    }

    /**
     * Leaves the agreement checkbox and the submit tap to the caller, so the validation test can
     * reuse the screen.
     */
    static void smsAndPasswords(RegisterSetPasswordActivity set, String phone, String pwd) {
        click(set, R.id.getCodeTv);
        smsSent(phone);
        // The code typed is the one `smsCode` reports for this phone, after `smsSent` has seen it
        // go out.
        type(set, R.id.codeEt, smsCode(phone));
        type(set, R.id.pwdFirstEt, pwd);
        type(set, R.id.pwdSecondEt, pwd);
    }

    /** City and school from the server, captcha, SMS code, password; the back arrow of "registered" ends the flow. */
    @Test
    public void registerNewAccount() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.registerTv);
        RegisterActivity reg = next(login, RegisterActivity.class);
        // With nothing chosen, the first refusal names the school, so the school check runs before
        // any phone or captcha check.
        click(reg, R.id.nextBtn);
        assertEquals("请选择您所在的学校", toast());

        // No popup exists yet, so null is passed; the school chooser then gets `city` so the city
        // popup is not taken for it.
        PopupWindow city = choose(reg, R.id.chooseCityLayout, null);
        click(city.getContentView().findViewById(R.id.sureTv));
        PopupWindow school = choose(reg, R.id.chooseSchoolLayout, city);
        ((WheelView) school.getContentView().findViewById(R.id.singleWheelView)).setCurrentItem(1);
        // Wheel item 1 is confirmed, which is what puts the expected college name into
        // `schoolText`.
        click(school.getContentView().findViewById(R.id.sureTv));
        assertEquals("示例职业技术学院", ((TextView) reg.findViewById(R.id.schoolText)).getText().toString());
        // another city clears the school chosen for the old one
        city = choose(reg, R.id.chooseCityLayout, school);
        ((WheelView) city.getContentView().findViewById(R.id.wheel_month_choose_time)).setCurrentItem(1);
        // Picking city item 1 must reset the school field, as the next two asserts check.
        click(city.getContentView().findViewById(R.id.sureTv));
        assertEquals("深圳市", ((TextView) reg.findViewById(R.id.cityText)).getText().toString());
        assertEquals("", ((TextView) reg.findViewById(R.id.schoolText)).getText().toString());
        // Waits for the loading dialog to close, so the school popup opened next lists the new
        // city's schools and not the old ones.
        waitUntil("the city's schools", () -> !ShadowDialog.getLatestDialog().isShowing());
        school = choose(reg, R.id.chooseSchoolLayout, city);
        // The wheel is left on its first item, which gives the university the password screen must
        // carry over.
        click(school.getContentView().findViewById(R.id.sureTv));
        assertEquals("示例科技大学", ((TextView) reg.findViewById(R.id.schoolText)).getText().toString());

        type(reg, R.id.phoneEt, "13800000009");
        // This captcha is refused before any screen opens; the correct one is typed by
        // `toSetPassword` just below.
        type(reg, R.id.letterCodeEt, "0000");
        click(reg, R.id.nextBtn);
        assertEquals("请输入正确的图形验证码", toast());
        RegisterSetPasswordActivity set = toSetPassword(reg, "13800000009");
        // The chosen school is passed on to the password screen and shown there.
        assertTrue(texts(set.getWindow().getDecorView()).contains("示例科技大学"));
        smsAndPasswords(set, "13800000009", "abc123");
        ((CheckBox) set.findViewById(R.id.selceterChk)).setChecked(true);
        click(set, R.id.submitBtn);
        // `peek` leaves the started intent in place so that `next` can still take it.
        waitUntil("the register reply", () -> shadowOf(set).peekNextStartedActivity() != null);
        RegisterCompleteActivity done = next(set, RegisterCompleteActivity.class);
        UserInfoBean user = BaseConfig.getUserInfo(RuntimeEnvironment.getApplication());
        assertEquals("13800000009", user.getPhone());
        assertEquals("示例科技大学", user.getSchoolName());

        // The back arrow of the completion screen finishes it with `RESULT_OK`.
        click(done, R.id.tv_left);
        assertEquals(Activity.RESULT_OK, shadowOf(done).getResultCode());
        // Each parent gets `RESULT_OK` for the intent it started, in order: set-password, then
        // register, then login; the first two finish on it.
        shadowOf(set).receiveResult(shadowOf(set).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertTrue(set.isFinishing());
        shadowOf(reg).receiveResult(shadowOf(reg).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertTrue(reg.isFinishing());
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        // On the OK result the login screen goes on to the home page.
        next(login, HomePageActivity.class);

        // the device was added: the next login on it needs no SMS check
        BaseConfig.deleteLoginInfo(RuntimeEnvironment.getApplication());
        // The stored login is cleared first, so this screen starts as a fresh login.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(again, R.id.nameEt, "13800000009");
        type(again, R.id.pwdEt, "abc123");
        click(again, R.id.loginBtn);
        // The login finishes with `RESULT_OK` without asking for an SMS check, because
        // registration added this device.
        waitUntil("the login", again::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
    }

    /** The form's checks in order, a taken phone and a wrong SMS code refused by the server. */
    @Test
    public void registerChecks() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.registerTv);
        RegisterActivity reg = next(login, RegisterActivity.class);
        // The default city and school are confirmed, so validation gets past the school and
        // reaches the phone checks.
        click(choose(reg, R.id.chooseCityLayout, null).getContentView().findViewById(R.id.sureTv));
        PopupWindow school = choose(reg, R.id.chooseSchoolLayout, null);
        click(school.getContentView().findViewById(R.id.sureTv));
        click(reg, R.id.nextBtn);
        // The refusals come in this order: empty phone, then a malformed phone, then a missing
        // captcha.
        assertEquals("请输入手机号", toast());
        type(reg, R.id.phoneEt, "12345");
        click(reg, R.id.nextBtn);
        assertEquals("请输入正确格式的手机号", toast());
        type(reg, R.id.phoneEt, "13800000001");
        click(reg, R.id.nextBtn);
        assertEquals("请输入图形验证码", toast());

        // This phone already has an account, so the SMS request on the next screen is refused by
        // the server.
        RegisterSetPasswordActivity taken = toSetPassword(reg, "13800000001");
        click(taken, R.id.getCodeTv);
        // `waitToast` is used because the refusal comes back from the server asynchronously.
        waitToast("该手机号已注册");

        // A second password screen is opened from the same registration screen with a phone that
        // is free.
        RegisterSetPasswordActivity set = toSetPassword(reg, "13800000008");
        // Each row holds the SMS code, the first password, the second password and the expected
        // toast, in the order the form checks them; the last row is valid except that the
        // agreement is unchecked.
        String[][] cases = {
                {"", "", "", "请输入验证码"},
                {"123456", "", "", "请输入密码"},
                {"123456", "abc", "abc", "密码格式非法"},
                {"123456", "abc123", "", "请再次确认密码"},
                {"123456", "abc123", "abc124", "两次输入密码不一致，请重新输入"},
                {"123456", "abc123", "abc123", "请选择同意《服务协议》"},
        };
        // The fields are retyped on each pass, so each row stands alone, independent of the row
        // before it.
        for (String[] c : cases) {
            type(set, R.id.codeEt, c[0]);
            type(set, R.id.pwdFirstEt, c[1]);
            type(set, R.id.pwdSecondEt, c[2]);
            click(set, R.id.submitBtn);
            assertEquals(c[3], toast());
        }
        ((CheckBox) set.findViewById(R.id.selceterChk)).setChecked(true);
        click(set, R.id.getCodeTv);
        smsSent("13800000008");
        // Types a code that is sure to differ from the one sent: if the sent code is 000000,
        // 111111 is typed, otherwise 000000.
        type(set, R.id.codeEt, "000000".equals(smsCode("13800000008")) ? "111111" : "000000");
        click(set, R.id.submitBtn);
        waitToast("验证码错误或已过期");
        // Because the server refused, no user info is stored.
        assertEquals(null, BaseConfig.getUserInfo(RuntimeEnvironment.getApplication()));
    }
}
