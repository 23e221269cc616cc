/*
 * Runs one change-and-retrieve flow of the pay password for a wallet account and for a campus-card
 * account, both through run. The change and the retrieval both use RegisterSetPasswordActivity,
 * filled through set and sent through submit. Local checks such as an empty old password, a
 * mismatch or a missing code toast at once; server refusals are polled for. The flow ends with the
 * password set to 123456 again, the value it accepted as the old password at the start.
 */
package com.evdarex.smartcampus.wallet2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.ui.activity.home.HomePageActivity;
import com.evdarex.smartcampus.ui.activity.userinfo.RegisterSetPasswordActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PayPasswordTest extends Wallet2Base {

    /** Changes the pay password from the wallet tab, then retrieves it by SMS code and ID card. */
    @Test
    public void changeAndRetrieveWalletPayPassword() {
        run("13800000001", "440101200001011234");
    }

    /** The same for a campus-card account: the card's routes (ykt/changePwd, basic/resetPayPwd). */
    @Test
    public void changeAndRetrieveCardPayPassword() {
        run("13800000002", "440101200002021234");
    }

    private void run(String phone, String idCard) {
        HomePageActivity home = home(phone);
        walletTab(home);
        click(home.findViewById(R.id.changePasswordLayout));
        RegisterSetPasswordActivity change = next(home, RegisterSetPasswordActivity.class);
        // An empty old password is caught on the screen itself, so the toast is checked without
        // waiting.
        submit(change, "", "654321", "654321");
        assertEquals("请输入原密码", ShadowToast.getTextOfLatestToast());
        submit(change, "123456", "654321", "654322");
        assertEquals("两次输入密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        // A wrong old password goes to the server; after the refusal the screen must stay open.
        submit(change, "000000", "654321", "654321");
        waitUntil("the refusal", () -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());
        submit(change, "123456", "654321", "654321");
        waitUntil("the change", change::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        click(home.findViewById(R.id.retrievePasswordLayout));
        RegisterSetPasswordActivity retrieve = next(home, RegisterSetPasswordActivity.class);
        set(retrieve, R.id.cardNOEt, idCard);
        // null leaves the old-password field alone, since retrieval does not use it. With no code
        // typed, the screen stops here with a toast.
        submit(retrieve, null, "112233", "112233");
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(retrieve.findViewById(R.id.getCodeTv));
        smsSent(phone);
        set(retrieve, R.id.codeEt, "000000".equals(smsCode(phone)) ? "111111" : "000000");
        submit(retrieve, null, "112233", "112233");
        waitUntil("the refusal", () -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        set(retrieve, R.id.codeEt, smsCode(phone));
        submit(retrieve, null, "112233", "112233");
        waitUntil("the retrieval", retrieve::isFinishing);
        assertEquals("支付密码找回成功", ShadowToast.getTextOfLatestToast());

        // the retrieved password is the one in force now: the one set before is refused
        click(home.findViewById(R.id.changePasswordLayout));
        RegisterSetPasswordActivity again = next(home, RegisterSetPasswordActivity.class);
        // After the retrieval the password is 112233, so 654321 from the earlier change is
        // refused. Changing back to 123456 leaves the account as later tests expect.
        submit(again, "654321", "123456", "123456");
        waitUntil("the refusal", () -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        submit(again, "112233", "123456", "123456");
        waitUntil("the change", again::isFinishing);
        assertTrue(again.isFinishing());
    }

    private static void set(RegisterSetPasswordActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void submit(RegisterSetPasswordActivity a, String old, String first, String second) {
        // Toasts are cleared first so that a stale toast from an earlier submit cannot satisfy a
        // check.
        ShadowToast.reset();
        // A null old password skips that field.
        if (old != null) set(a, R.id.pwdOlderEt, old);
        set(a, R.id.pwdFirstEt, first);
        set(a, R.id.pwdSecondEt, second);
        click(a.findViewById(R.id.submitBtn));
    }
}
