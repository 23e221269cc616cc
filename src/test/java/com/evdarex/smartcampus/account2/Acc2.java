package com.evdarex.smartcampus.account2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;

import com.evdarex.smartcampus.AppTestBase;
import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.ui.activity.home.HomePageActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;
import org.robolectric.shadows.ShadowToast;

/** Shared steps of the account tests: typing, clicking through ButterKnife's debouncing, the "my" tab. */
@Config(shadows = Acc2.Clock.class)
public abstract class Acc2 extends AppTestBase {

    /**
     * SystemClock whose sleep off the main thread really waits, as on a device: the home tab's notice
     * ticker thread sleeps 3 s between messages, and with the paused clock it would flood the main looper.
     */
    @Implements(value = SystemClock.class, isInAndroidSdk = false)
    public static class Clock extends ShadowPausedSystemClock {
        @Implementation
        protected static void sleep(long millis) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                ShadowPausedSystemClock.sleep(millis);
            } else {
                try {
                    Thread.sleep(millis);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks, then idles the main looper (ButterKnife re-enables clicks with a posted runnable). */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast with this text (a reply from the server). */
    static void waitToast(String text) {
        waitUntil("toast " + text, () -> text.equals(toast()));
    }

    /** The confirm button of the latest simple popup (ComUtils.getSimplePopupWindow). */
    static View popup(int id) {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    /** Logs in, opens the home screen and its "my" tab. */
    static HomePageActivity myTab(String phone) {
        login(phone, "abc123");
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        click(home, R.id.four_clicklayout);
        return home;
    }
}
