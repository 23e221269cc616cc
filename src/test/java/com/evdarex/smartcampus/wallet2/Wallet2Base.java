package com.evdarex.smartcampus.wallet2;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evdarex.smartcampus.AppTestBase;
import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.ui.activity.home.HomePageActivity;
import com.evdarex.smartcampus.util.BaseConfig;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Wallet screens: logs in and opens the home page's wallet tab. */
public abstract class Wallet2Base extends AppTestBase {

    @Before
    public void freshState() {
        BaseConfig.cardStatus = -1; // a static: kept across tests in one JVM
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
    }

    static HomePageActivity home(String phone) {
        login(phone, "abc123");
        return Robolectric.buildActivity(HomePageActivity.class).setup().get();
    }

    /** The wallet tab, once the balance arrived; returns the balance text. */
    static String walletTab(HomePageActivity home) {
        home.findViewById(R.id.three_clicklayout).performClick();
        waitUntil("the balance", () -> balance(home).matches("[0-9.]+"));
        return balance(home);
    }

    static String balance(HomePageActivity home) {
        TextView money = home.findViewById(R.id.moneyTV);
        return money == null ? "" : money.getText().toString();
    }

    static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
