package com.evdarex.smartcampus.wallet1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.evdarex.smartcampus.AppTestBase;

import org.junit.After;

/** Helpers of the wallet1 tests. */
public abstract class WalletTestBase extends AppTestBase {

    /** Lets ButterKnife's click debouncer re-enable itself before the next test's looper reset. */
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** Clicks a view, then idles so that the next debounced click counts. */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
