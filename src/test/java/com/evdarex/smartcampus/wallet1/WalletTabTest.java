package com.evdarex.smartcampus.wallet1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.ui.activity.home.HomePageActivity;
import com.evdarex.smartcampus.ui.activity.userinfo.CompleteMaterialActivity;

import org.junit.Test;

public class WalletTabTest extends WalletTestBase {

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
        assertEquals(View.GONE, home.findViewById(R.id.upgradeAccountImg).getVisibility());
    }

    /** A card account sees the card balance and upgrades through the card-first material page. */
    @Test
    public void cardAccountUpgradesWithItsCard() {
        HomePageActivity home = walletTab("13800000002");
        waitUntil("the card balance", () -> text(home, R.id.moneyTV).equals("50.00"));
        assertEquals("一卡通", text(home, R.id.three_tv));
        home.findViewById(R.id.upgradeAccountImg).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        while (next != null && !next.getComponent().getClassName().equals(CompleteMaterialActivity.class.getName()))
            next = shadowOf(home).getNextStartedActivity();
        assertEquals("20190001", next.getStringExtra("cardId"));
        assertTrue(next.hasExtra("noTitleLayout"));
    }
}
