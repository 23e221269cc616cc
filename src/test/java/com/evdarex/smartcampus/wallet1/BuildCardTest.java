/*
 * Tests the one-card screen reached from the account-type image on the wallet tab. A card is
 * unbound by confirming its password in a dialog, then another card is bound by number and
 * password. A user whose card balance is 50.00 is used. Each BuildCardActivity is built from the
 * intent the home page started for a result, and the home page's balance label shows the effect of
 * binding.
 */
package com.evdarex.smartcampus.wallet1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.ui.activity.home.HomePageActivity;
import com.evdarex.smartcampus.ui.activity.wallet.BuildCardActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class BuildCardTest extends WalletTestBase {

    /**
     * Logs in before building the home page, then waits for this account's 50.00 card balance, so
     * the tab is known to show this user's card.
     */
    HomePageActivity cardTab() {
        login("13800000002", "abc123");
        HomePageActivity home = home();
        click(home, R.id.three_clicklayout);
        waitUntil("the card balance", () -> text(home, R.id.moneyTV).equals("50.00"));
        return home;
    }

    static BuildCardActivity cardScreen(HomePageActivity home) {
        click(home, R.id.accountTypeImg);
        // The card screen is started for a result, so it is built from the captured intent instead
        // of being started by Robolectric.
        return open(startedForResult(home, BuildCardActivity.class).intent, BuildCardActivity.class);
    }

    /**
     * Opens the unbind dialog, types the password and confirms; each caller waits for the outcome
     * itself.
     */
    static void unbind(BuildCardActivity b, String password) {
        click(b, R.id.unbuildBtn);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.payPsdEt)).setText(password);
        d.findViewById(R.id.sureUnbuildBtn).performClick();
    }

    static void waitToast(String message) {
        // Polls rather than asserting at once, because these toasts follow a server reply.
        waitUntil(message, () -> message.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The card account taps its card, unbinds it, then binds another card from the wallet tab. */
    @Test
    public void unbindsAndBindsACard() {
        HomePageActivity home = cardTab();
        BuildCardActivity b = cardScreen(home);
        assertEquals("解绑一卡通", text(b, R.id.tv_title));
        assertEquals("20190001", text(b, R.id.cardNoTv));
        unbind(b, "123456");
        waitUntil("unbound", b::isFinishing);
        // After the unbind, the same image opens the screen in bind mode, as the title check below
        // shows.
        waitToast("未绑定一卡通");

        BuildCardActivity bind = cardScreen(home);
        assertEquals("绑定一卡通", text(bind, R.id.tv_title));
        type(bind, R.id.cardNoEt, "20190002");
        type(bind, R.id.cardPwdEt, "654321");
        click(bind, R.id.buildBtn);
        waitUntil("bound", bind::isFinishing);
        // 88.00 is the balance of card 20190002, the same figure the material test reads after
        // verifying it.
        waitUntil("the new card's balance", () -> text(home, R.id.moneyTV).equals("88.00"));
    }

    /** Bind and unbind refuse what the code or the server checks, and the screen stays. */
    @Test
    public void refusesWrongInput() {
        HomePageActivity home = cardTab();
        BuildCardActivity b = cardScreen(home);
        unbind(b, "000000");
        waitToast("一卡通密码错误");
        // A wrong password leaves the screen open, so the correct one can be tried on the same
        // activity.
        assertTrue(!b.isFinishing());
        unbind(b, "123456");
        waitUntil("unbound", b::isFinishing);

        BuildCardActivity bind = cardScreen(home);
        // These empty-field checks run on the phone, the password before the card number, so their
        // toasts are asserted without waiting.
        click(bind, R.id.buildBtn);
        assertEquals("请输入一卡通的密码", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.cardPwdEt, "111111");
        click(bind, R.id.buildBtn);
        assertEquals("请输入一卡通账号", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.cardNoEt, "20190003");
        click(bind, R.id.buildBtn);
        // A filled-in card can still be refused after the server answers, and the screen then
        // stays open.
        waitToast("该卡状态异常");
        assertTrue(!bind.isFinishing());
    }
}
