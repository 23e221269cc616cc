package com.evdarex.smartcampus;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evdarex.smartcampus.ui.activity.StartActivity;
import com.evdarex.smartcampus.ui.activity.home.HomePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * Starts the app in its host against the backend replacement started by the README's command:
 * the launcher activity, its countdown, then the home screen, printing what each screen shows.
 * Not part of the test run (README: mvn -q test -Dtest=RunApp ...).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp", shadows = RealSleepClock.class)
public class RunApp {

    @Test
    public void run() throws InterruptedException {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== StartActivity: " + AppTestBase.texts(start.getWindow().getDecorView()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        HomePageActivity home = AppTestBase.next(start, HomePageActivity.class);
        AppTestBase.waitUntil("the home screen's stores", () -> home.findViewById(R.id.rv_shopList) != null
                && AppTestBase.texts(home.findViewById(R.id.rv_shopList)).size() > 3);
        System.out.println("== HomePageActivity: " + AppTestBase.texts(home.getWindow().getDecorView()));
    }
}
