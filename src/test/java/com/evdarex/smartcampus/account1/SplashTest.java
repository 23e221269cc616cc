/*
 * Drives the launch screen. StartActivity is set up and the test waits until the ad ImageView has
 * a drawable, then clicks either the countdown label or the ad itself. Both paths must finish
 * StartActivity and go on to HomePageActivity; the ad tap must also lead from home to a
 * WebActivity with the expected title.
 */
package com.evdarex.smartcampus.account1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdarex.smartcampus.AppTestBase;
import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.ui.activity.StartActivity;
import com.evdarex.smartcampus.ui.activity.WebActivity;
import com.evdarex.smartcampus.ui.activity.home.HomePageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class SplashTest extends AppTestBase {

    /** The start ad (position 1) and its countdown show; "跳过" goes on to the home screen. */
    @Test
    public void adAndCountdownThenSkipReachesHome() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ImageView ad = start.findViewById(R.id.activity_start_adimage);
        // waitUntil polls because the drawable is set only later, and a click before that would
        // test nothing.
        waitUntil("the start ad", () -> ad.getDrawable() != null);
        TextView countDown = start.findViewById(R.id.countDownTv);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The regex accepts 6 or 7, so the check holds whichever of two adjacent ticks the two
        // seconds of idled time land on.
        assertTrue(countDown.getText().toString(), countDown.getText().toString().matches("跳过[67]"));
        countDown.performClick();
        // isFinishing is checked straight after the click, so StartActivity must call finish
        // inside the click handler.
        assertTrue(start.isFinishing());
        next(start, HomePageActivity.class);
    }

    /** A tap on the start ad reaches the home screen, which opens the ad's web page. */
    @Test
    public void tapOnAdReachesHomeAndOpensItsPage() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ImageView ad = start.findViewById(R.id.activity_start_adimage);
        waitUntil("the start ad", () -> ad.getDrawable() != null);
        ad.performClick();
        assertTrue(start.isFinishing());
        HomePageActivity home = next(start, HomePageActivity.class);
        // The web page is started by the home screen, not by StartActivity, for the ad tapped on
        // the previous screen.
        WebActivity web = next(home, WebActivity.class);
        assertEquals("欢迎使用", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
    }
}
