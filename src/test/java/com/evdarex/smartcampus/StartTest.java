package com.evdarex.smartcampus;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.evdarex.smartcampus.ui.activity.StartActivity;
import com.evdarex.smartcampus.ui.activity.home.HomePageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class StartTest extends AppTestBase {

    /** The splash's countdown runs out and the home tab shows the stores the server sent. */
    @Test
    public void countdownLeadsToHomeWithServerStores() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(start.isFinishing());
        HomePageActivity home = next(start, HomePageActivity.class);
        View stores = home.findViewById(R.id.rv_shopList);
        waitUntil("the store list", () -> texts(stores).contains("第一食堂"));
        assertTrue(texts(stores).contains("奶茶小铺"));
    }
}
