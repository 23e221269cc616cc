/*
 * Shared helpers for the wallet1 tests. They build the home screen under Robolectric, read and
 * type into views by id, and click with a main-looper idle. They also find screens started for a
 * result and call the local server directly over HTTP. The home controller is kept in a field so
 * the @After step can tear down the home screen a test built; if home() is called twice, only the
 * latest is destroyed.
 */
package com.evdarex.smartcampus.wallet1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import com.evdarex.smartcampus.AppTestBase;
import com.evdarex.smartcampus.ui.activity.home.HomePageActivity;

import com.evdarex.smartcampus.util.BaseConfig;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** Helpers of the wallet1 tests. */
public abstract class WalletTestBase extends AppTestBase {

    /**
     * Null until home() runs; holds only the most recently built controller.
     */
    private ActivityController<HomePageActivity> home;

    /** Destroys the home screen so its tabs leave the app-wide EventBus. */
    @After
    public void destroyHome() {
        if (home != null) home.pause().stop().destroy();
    }

    HomePageActivity home() {
        home = Robolectric.buildActivity(HomePageActivity.class).setup();
        return home.get();
    }

    static String text(Activity a, int id) {
        // Throws ClassCastException if the view is not a TextView. An EditText is a TextView, so
        // input fields read back too.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** Clicks a view, then idles so that the next debounced click counts. */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling runs the tasks posted to the main looper, including any the click queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the given screen to be started for a result (other started screens are passed over). */
    static IntentForResult startedForResult(Activity from, Class<?> type) {
        // A one-slot array lets the lambda store its find, since a local captured by a lambda must
        // be effectively final.
        IntentForResult[] got = new IntentForResult[1];
        waitUntil(type.getSimpleName() + " started", () -> {
            // Each poll drains the shadow's queue of started intents until a match is found.
            // Entries taken before the match are consumed, so a later call can no longer see them.
            for (IntentForResult r; got[0] == null && (r = shadowOf(from).getNextStartedActivityForResult()) != null; )
                if (r.requestCode >= 0 && type.getName().equals(r.intent.getComponent().getClassName())) got[0] = r;
            return got[0] != null;
        });
        return got[0];
    }

    static <T extends Activity> T open(Intent intent, Class<T> type) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Calls a server route as the logged-in user (setup that the screens under test don't do); returns data. */
    static JsonObject api(String route, String... fields) {
        // The token always goes first, then the fields in name/value pairs: api("r", "a", "1")
        // posts token=…&a=1. An odd count of fields throws ArrayIndexOutOfBoundsException on the
        // last name.
        Uri.Builder form = new Uri.Builder().appendQueryParameter("token",
                BaseConfig.getUserInfo(RuntimeEnvironment.getApplication()).getToken());
        for (int i = 0; i < fields.length; i += 2) form.appendQueryParameter(fields[i], fields[i + 1]);
        try {
            // setDoOutput makes this a POST carrying the form as its body. The read timeout is 15
            // seconds.
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8080/SmartCampus/appservice/" + route).openConnection();
            c.setDoOutput(true);
            c.setReadTimeout(15000);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.build().getEncodedQuery().getBytes(StandardCharsets.UTF_8));
            }
            // The reply must be a JSON object with a numeric "code". Any non-zero code fails the
            // test with the whole reply, and only the "data" member is returned.
            JsonObject reply = JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
            if (reply.get("code").getAsInt() != 0) throw new AssertionError(route + ": " + reply);
            return reply.getAsJsonObject("data");
        } catch (java.io.IOException e) {
            // I/O failures are rethrown unchecked so that callers need not declare them.
            throw new RuntimeException(e);
        }
    }
}
