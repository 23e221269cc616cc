package com.evdarex.smartcampus.market1;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evdarex.smartcampus.AppTestBase;

import org.junit.After;

/**
 * Base of these tests: lets the last click's queued work run, so ButterKnife's shared debounce flag
 * is released before the next test clicks (its re-enable is a post on the main looper).
 */
public abstract class Market1Test extends AppTestBase {
    @After
    public void releaseClicks() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
