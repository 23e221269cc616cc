/*
 * Drives the home screen's third tab against the local server for two seeded accounts. walletTab
 * logs in, builds the home screen through the base class and clicks the tab. Each test then polls
 * the tab's views until the values arrive. The card-account test walks the upgrade flow through
 * two more screens and then returns to the tab to check that the balance has moved.
 */
package com.evdarex.smartcampus.wallet1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.ui.activity.home.HomePageActivity;
import com.evdarex.smartcampus.ui.activity.userinfo.CompleteMaterialActivity;
import com.evdarex.smartcampus.ui.activity.userinfo.SubmitSuccessfulActivity;

import org.junit.Test;

public class WalletTabTest extends WalletTestBase {

    /**
     * The login must come before home() so the screen is built for that user. The tab's values
     * arrive after the click, so every check on them polls with waitUntil instead of reading once.
     */
    HomePageActivity walletTab(String phone) {
        login(phone, "abc123");
        HomePageActivity home = home();
        home.findViewById(R.id.three_clicklayout).performClick();
        return home;
    }

    /** A wallet account sees its balance, the card notice and the wallet ad; no upgrade button. */
    @Test
    public void walletAccountSeesBalanceNoticeAndAd() {
        HomePageActivity home = walletTab("13800000001");
        waitUntil("the balance", () -> text(home, R.id.moneyTV).equals("100.00"));
        waitUntil("the notice", () -> text(home, R.id.attentionTv).startsWith("一卡通如有遗失"));
        waitUntil("the wallet ad", () -> home.findViewById(R.id.adImg).getVisibility() == View.VISIBLE);
        assertEquals("钱包", text(home, R.id.three_tv));
        // The upgrade image shows only for a card account, which the next test asserts from the
        // other side.
        assertEquals(View.GONE, home.findViewById(R.id.upgradeAccountImg).getVisibility());
    }

    /** A card account sees the card balance and upgrades with its card: the balance moves into a wallet. */
    @Test
    public void cardAccountUpgradesWithItsCard() {
        HomePageActivity home = walletTab("13800000002");
        waitUntil("the card balance", () -> text(home, R.id.moneyTV).equals("50.00"));
        assertEquals("一卡通", text(home, R.id.three_tv));
        assertTrue(picture(home.findViewById(R.id.upgradeAccountImg)));
        click(home, R.id.upgradeAccountImg);
        CompleteMaterialActivity m = next(home, CompleteMaterialActivity.class);
        assertEquals(View.GONE, m.findViewById(R.id.titleLayout).getVisibility());
        assertEquals("20190001", text(m, R.id.inputCardNumEditText));
        type(m, R.id.inputCardPswEditText, "123456");
        click(m, R.id.verifyPwd);
        waitUntil("the card balance", () -> text(m, R.id.balanceMoney).equals("50.00"));
        type(m, R.id.inputNameEditText2, "李小红");
        type(m, R.id.inputIDNumEditText2, "440101200002021234");
        click(m, R.id.confirmButton2);
        // The success screen is started for a result, so it is found with startedForResult and
        // built from its intent instead of with next.
        SubmitSuccessfulActivity done = open(startedForResult(m, SubmitSuccessfulActivity.class).intent, SubmitSuccessfulActivity.class);
        assertEquals("50.00", text(done, R.id.balanceText));

        // Leaving for the first tab and coming back makes the third tab show fresh values. The
        // poll waits for both the moved balance and the hidden upgrade image.
        click(home, R.id.one_clicklayout);
        click(home, R.id.three_clicklayout);
        waitUntil("the wallet balance", () -> text(home, R.id.moneyTV).equals("50.00")
                && home.findViewById(R.id.upgradeAccountImg).getVisibility() == View.GONE);
    }
}
