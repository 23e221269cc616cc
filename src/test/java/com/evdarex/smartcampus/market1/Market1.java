package com.evdarex.smartcampus.market1;

import static com.evdarex.smartcampus.AppTestBase.login;
import static com.evdarex.smartcampus.AppTestBase.next;
import static com.evdarex.smartcampus.AppTestBase.texts;
import static com.evdarex.smartcampus.AppTestBase.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.ui.activity.home.HomePageActivity;
import com.evdarex.smartcampus.ui.activity.market.ProductDetailActivity;
import com.evdarex.smartcampus.ui.activity.market.SecondHandMarketMainActivity;
import com.evdarex.smartcampus.util.BaseConfig;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** The market's way in for these tests, and a few look-ups on the screens and the server. */
final class Market1 {
    private Market1() {
    }

    /** Logs in (when phone is given), opens home and taps its market tile. */
    static SecondHandMarketMainActivity openMarket(String phone) {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens asked for earlier in the test are left behind
        }
        if (phone != null) {
            login(phone, "abc123");
        }
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        waitUntil("the home header", () -> home.findViewById(R.id.marketLayout) != null);
        home.findViewById(R.id.marketLayout).performClick();
        return next(home, SecondHandMarketMainActivity.class);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps once the last tap has settled (ButterKnife drops taps until then). */
    static void click(Activity screen, int id) {
        idle();
        screen.findViewById(id).performClick();
    }

    /** Opens a product's detail as the list rows do. */
    static ProductDetailActivity detail(int code) {
        return Robolectric.buildActivity(ProductDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ProductDetailActivity.class).putExtra("productCode", code)).setup().get();
    }

    /** The screen the activity asked for, checked to be of the type. */
    static Intent started(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static void waitForText(View root, String text) {
        waitUntil("\"" + text + "\" on screen", () -> texts(root).contains(text));
    }

    /** Taps the nearest clickable view around the visible text. */
    static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            fail("no \"" + text + "\" in " + texts(root));
        }
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Picks the list row that shows the text. */
    static void pickRow(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                list.performItemClick(list.getChildAt(i), list.getFirstVisiblePosition() + i, 0);
                return;
            }
        }
        fail("no row \"" + text + "\" in " + texts(list));
    }

    /** Hands the finished child's result back to the screen that asked for it. */
    static void giveBack(Activity parent, Intent request, Activity child) {
        shadowOf(parent).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** Plays the device (camera, album, crop): writes a picture to path, answers the screen's intent. */
    static void device(Activity from, String action, String path, Intent data) throws IOException {
        Intent request = shadowOf(from).getNextStartedActivity();
        assertEquals(action, request.getAction());
        if (path != null) {
            Bitmap picture = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.rgb(200, 120, 40));
            try (FileOutputStream out = new FileOutputStream(path)) {
                picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        shadowOf(from).receiveResult(request, Activity.RESULT_OK, data);
        idle();
    }

    /** Presses keys of the price keyboard with a finger. */
    static void press(KeyboardView keyboard, String... labels) {
        for (String label : labels) {
            Keyboard.Key k = keyboard.getKeyboard().getKeys().stream().filter(key -> label.equals(String.valueOf(key.label))).findFirst().get();
            float x = k.x + k.width / 2f + keyboard.getPaddingLeft(), y = k.y + k.height / 2f + keyboard.getPaddingTop();
            long t = SystemClock.uptimeMillis();
            keyboard.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            keyboard.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
            idle();
        }
    }

    /** Posts a form to the server as the logged-in user; the reply's data, or the reply on failure. */
    static JsonObject call(String route, String... kv) {
        try {
            StringBuilder form = new StringBuilder("token=" + BaseConfig.getUserInfo(RuntimeEnvironment.getApplication()).getToken());
            for (int i = 0; i < kv.length; i += 2) {
                form.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8081/appservice/" + route).openConnection();
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            JsonObject reply = JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
            return reply.get("code").getAsInt() == 0 ? reply.getAsJsonObject("data") : reply;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** The product as the server now holds it, seen by its owner. */
    static JsonObject product(int code) {
        return call("secondary/productDetail", "productCode", "" + code);
    }
}
