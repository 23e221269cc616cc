/*
 * Tests the material form that a user without a wallet gets from the wallet tab. Page 0 opens a
 * wallet without a card; page 1 verifies a one-card and moves its balance in. Field checks are
 * driven by pressing submit with one more field filled each time and asserting the toast raised.
 * On success the form starts SubmitSuccessfulActivity for a result. The test builds that screen
 * from the captured intent, closes it and hands its result back so the form finishes, and the
 * wallet tab then shows the new balance.
 */
package com.evdarex.smartcampus.wallet1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.ui.activity.home.HomePageActivity;
import com.evdarex.smartcampus.ui.activity.userinfo.CompleteMaterialActivity;
import com.evdarex.smartcampus.ui.activity.userinfo.SubmitSuccessfulActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class CompleteMaterialTest extends WalletTestBase {

    /** The user without a wallet taps the wallet tab and lands on the material form. */
    static CompleteMaterialActivity materialFromWalletTab(HomePageActivity home) {
        click(home, R.id.three_clicklayout);
        // For a user without a wallet, the wallet tab starts this form instead of showing a
        // balance.
        return next(home, CompleteMaterialActivity.class);
    }

    /**
     * Asserts the toast right after the click, so it fits only checks the screen makes without
     * waiting for the server.
     */
    static void toast(Activity a, int button, String message) {
        click(a, button);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    /** Hands the success screen's result back; the material form then closes too. */
    static void backFromSuccess(CompleteMaterialActivity material, SubmitSuccessfulActivity done) {
        // Robolectric doesn't pass results between activities, so the finished success screen's
        // result code is read and delivered to the form by hand.
        assertTrue(done.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(done).getResultCode());
        // receiveResult matches the form's pending request by the intent that started the success
        // screen, which is why done.getIntent() is passed.
        shadowOf(material).receiveResult(done.getIntent(), Activity.RESULT_OK, null);
        assertTrue(material.isFinishing());
    }

    /** Opens a wallet without a card, each field checked; the toolbar back arrow ends the flow. */
    @Test
    public void opensWalletWithoutCard() {
        login("13800000004", "abc123");
        HomePageActivity home = home();
        CompleteMaterialActivity m = materialFromWalletTab(home);
        // The no-card option is checked by default, so the form opens on page 0.
        assertTrue(((RadioButton) m.findViewById(R.id.negativeButton)).isChecked());
        // Each click raises the first failing check in order: name, ID number, ID format,
        // password, password length, then the two passwords matching.
        toast(m, R.id.confirmButton1, "请输入您的姓名");
        type(m, R.id.inputNameEditText1, "赵新");
        toast(m, R.id.confirmButton1, "请输入您的身份证号码");
        // A short, malformed number passes the empty check but fails the format check.
        type(m, R.id.inputIDNumEditText1, "4401-01");
        toast(m, R.id.confirmButton1, "身份证格式不正确，请重新输入");
        type(m, R.id.inputIDNumEditText1, "440101200007071234");
        toast(m, R.id.confirmButton1, "请输入支付密码");
        // Five digits in both fields trip the length rule before the match rule is reached.
        type(m, R.id.inputPasswordEditText, "12345");
        type(m, R.id.confirmPasswordEditText, "12345");
        toast(m, R.id.confirmButton1, "支付密码最少要6位");
        // Only the first field changes to six digits, so the two passwords now differ.
        type(m, R.id.inputPasswordEditText, "246810");
        toast(m, R.id.confirmButton1, "两次输入的密码不一致，请重新确认");
        type(m, R.id.confirmPasswordEditText, "246810");
        click(m, R.id.confirmButton1);
        SubmitSuccessfulActivity done = open(startedForResult(m, SubmitSuccessfulActivity.class).intent, SubmitSuccessfulActivity.class);
        assertEquals("电子钱包已开启", text(done, R.id.contentMsg));
        // Without a card no balance moves, so the balance block is hidden.
        assertEquals(View.GONE, done.findViewById(R.id.balanceLayout).getVisibility());
        // tv_left is the toolbar back arrow. backFromSuccess then checks that it too finished the
        // screen with RESULT_OK.
        click(done, R.id.tv_left);
        backFromSuccess(m, done);

        click(home, R.id.three_clicklayout);
        // A wallet opened without a card starts at 0.00.
        waitUntil("the new wallet's balance", () -> text(home, R.id.moneyTV).equals("0.00"));
    }

    /** Verifies a free card and moves its balance into a new wallet; the emptied card then switches to the no-card page. */
    @Test
    public void movesCardBalanceIntoWallet() {
        login("13800000004", "abc123");
        HomePageActivity home = home();
        CompleteMaterialActivity m = materialFromWalletTab(home);
        // The card option switches the form to page 1.
        click(m, R.id.positiveButton);
        assertEquals(1, ((ViewPager) m.findViewById(R.id.noScrollViewPager)).getCurrentItem());
        toast(m, R.id.verifyPwd, "请输入一卡通卡号");
        type(m, R.id.inputCardNumEditText, "20190002");
        type(m, R.id.inputCardPswEditText, "000000");
        click(m, R.id.verifyPwd);
        // The wrong card password is refused only after the server answers, hence the wait.
        waitUntil("the password refused", () -> "一卡通密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(m, R.id.inputCardPswEditText, "654321");
        click(m, R.id.verifyPwd);
        // The right password brings the card's 88.00 balance and enables the submit button.
        waitUntil("the card balance", () -> text(m, R.id.balanceMoney).equals("88.00"));
        assertTrue(m.findViewById(R.id.confirmButton2).isEnabled());
        type(m, R.id.inputNameEditText2, "赵同学");
        // The name is filled, so the ID number is the first missing field.
        toast(m, R.id.confirmButton2, "请输入您的身份证号码");
        type(m, R.id.inputIDNumEditText2, "440101200005051234");
        click(m, R.id.confirmButton2);
        SubmitSuccessfulActivity done = open(startedForResult(m, SubmitSuccessfulActivity.class).intent, SubmitSuccessfulActivity.class);
        assertEquals("一卡通余额已转入电子钱包", text(done, R.id.contentMsg));
        assertEquals("88.00", text(done, R.id.balanceText));
        // Here confirmBtn closes the success screen, where the no-card test used the back arrow.
        click(done, R.id.confirmBtn);
        backFromSuccess(m, done);
        click(home, R.id.three_clicklayout);
        // All 88.00 from the card is now the wallet balance.
        waitUntil("the wallet balance", () -> text(home, R.id.moneyTV).equals("88.00"));

        // the card is now empty: verifying it again turns to the no-card page
        CompleteMaterialActivity again = Robolectric.buildActivity(CompleteMaterialActivity.class).setup().get();
        click(again, R.id.positiveButton);
        type(again, R.id.inputCardNumEditText, "20190002");
        type(again, R.id.inputCardPswEditText, "654321");
        click(again, R.id.verifyPwd);
        // Verifying the emptied card shows 0.00 and sends the form back to the no-card option with
        // a toast, unlike the 88.00 case.
        waitUntil("the zero balance", () -> text(again, R.id.balanceMoney).equals("0.00"));
        assertEquals("一卡通余额为0.00,请选择无卡升级", ShadowToast.getTextOfLatestToast());
        assertTrue(((RadioButton) again.findViewById(R.id.negativeButton)).isChecked());
        // The pager is back on page 0, the no-card form.
        assertEquals(0, ((ViewPager) again.findViewById(R.id.noScrollViewPager)).getCurrentItem());
    }
}
