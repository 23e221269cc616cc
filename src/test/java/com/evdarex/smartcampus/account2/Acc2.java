package com.evdarex.smartcampus.account2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.evdarex.smartcampus.AppTestBase;
import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.ui.activity.home.HomePageActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Shared steps of the account tests: typing, clicking through ButterKnife's debouncing, the "my" tab. */
public abstract class Acc2 extends AppTestBase {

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
