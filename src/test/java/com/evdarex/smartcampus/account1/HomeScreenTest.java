package com.evdarex.smartcampus.account1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.evdarex.smartcampus.AppTestBase;
import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.ui.activity.LoginActivity;
import com.evdarex.smartcampus.ui.activity.home.HomePageActivity;
import com.evdarex.smartcampus.ui.activity.store.StoreDetailActivity;
import com.evdarex.smartcampus.ui.activity.userinfo.CompleteMaterialActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class HomeScreenTest extends AppTestBase {

    /** Logged in, the four tabs switch: each shows its own fragment and only that one; tab 2 reads "钱包" for a wallet account. */
    @Test
    public void tabsSwitchWhenLoggedIn() {
        login("13800000001", "abc123");
        HomePageActivity home = Account1.home();
        assertEquals("钱包", ((TextView) home.findViewById(R.id.three_tv)).getText().toString());
        int[] tabs = {R.id.two_clicklayout, R.id.three_clicklayout, R.id.four_clicklayout, R.id.one_clicklayout};
        for (int tab : tabs) {
            home.findViewById(tab).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowOf(home).getNextStartedActivity());
        }
        assertTrue(home.tab0Fragment.isVisible());
        assertTrue(home.tab1Fragment.isHidden() && home.tab2Fragment.isHidden() && home.tab3Fragment.isHidden());
        home.findViewById(R.id.three_clicklayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.tab2Fragment.isVisible() && home.tab0Fragment.isHidden());
        assertTrue(texts(home.tab2Fragment.getView()).toString(), texts(home.tab2Fragment.getView()).contains("100.00"));
    }

    /** Logged out, the order, wallet and my tabs and the scan button each ask for a login; the home tab stays. */
    @Test
    public void loggedOutTabsAndScanAskForLogin() {
        HomePageActivity home = Account1.home();
        for (int id : new int[]{R.id.two_clicklayout, R.id.three_clicklayout, R.id.four_clicklayout, R.id.scanImage}) {
            home.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            next(home, LoginActivity.class);
        }
        assertTrue(home.tab0Fragment.isVisible());
        assertNull(home.tab1Fragment);
    }

    /** Recreated (a setting changed, or the process came back), the home screen keeps one fragment per tab, and the old notice ticker stops. */
    @Test
    public void recreatedHomeKeepsOneFragmentPerTab() throws InterruptedException {
        ActivityController<HomePageActivity> home = Robolectric.buildActivity(HomePageActivity.class).setup();
        TextSwitcher ticker = home.get().findViewById(R.id.ggMessageTv);
        Account1.waitTicking("the ticker", () -> ticker.getDisplayedChild() == 1);
        home.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, home.get().getSupportFragmentManager().getFragments().stream().filter(f -> "flag1".equals(f.getTag())).count());
        Thread.sleep(3500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ticker.getDisplayedChild());
    }

    /** A wallet account without a wallet yet is sent to complete its material by the wallet tab. */
    @Test
    public void walletTabWithoutWalletAsksForMaterial() {
        login("13800000004", "abc123");
        HomePageActivity home = Account1.home();
        home.findViewById(R.id.three_clicklayout).performClick();
        next(home, CompleteMaterialActivity.class);
        assertNull(home.tab2Fragment);
    }

    /** The home ad (position 5) shows once a day over the screen: closing hides it, a tap opens its store. */
    @Test
    public void homeAdOverlayClosesOrOpensItsStore() {
        HomePageActivity home = Account1.home();
        View overlay = home.findViewById(R.id.adLayout);
        waitUntil("the home ad", () -> overlay.getVisibility() == View.VISIBLE);
        assertTrue(picture(home.findViewById(R.id.closeAdImg)) && picture(home.findViewById(R.id.negativeImg)));
        home.findViewById(R.id.closeAdImg).performClick();
        assertEquals(View.GONE, overlay.getVisibility());

        HomePageActivity again = Account1.home();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, again.findViewById(R.id.adLayout).getVisibility());
        home.findViewById(R.id.adImg).performClick();
        assertEquals("s4", next(home, StoreDetailActivity.class).getIntent().getStringExtra("storeId"));
    }

    /** Back asks for a second press, and asks again when the second comes more than 2 s later (one within 2 s ends the JVM: System.exit). */
    @Test
    public void backAsksForASecondPress() throws InterruptedException {
        HomePageActivity home = Account1.home();
        back(home);
        assertEquals("再按一次退出智园", ShadowToast.getTextOfLatestToast());
        Thread.sleep(2100); // the app reads System.currentTimeMillis, which runs for real in the host
        ShadowToast.reset();
        back(home);
        assertEquals("再按一次退出智园", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
    }

    private static void back(HomePageActivity home) {
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
