package com.evdarex.smartcampus.market2;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.app.Activity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evdarex.smartcampus.AppTestBase;
import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.util.BaseConfig;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** Shared steps of the market2 tests. */
abstract class Market2 extends AppTestBase {

    /** Clicks a view, then idles the main looper (ButterKnife's debouncing listener). */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page at index of the screen's pager (R.id.detailPager). */
    static View pageView(Activity a, int index) {
        ViewPager pager = a.findViewById(R.id.detailPager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    static List<String> page(Activity a, int index) {
        return texts(pageView(a, index));
    }

    /** The "data" of a route ("secondary/orderInfo") called with the logged-in user's token; fails on a non-zero code. */
    static JsonObject api(String route, String... kv) {
        StringBuilder form = new StringBuilder("token=" + BaseConfig.getUserInfo(RuntimeEnvironment.getApplication()).getToken());
        for (int i = 0; i < kv.length; i += 2) {
            form.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], StandardCharsets.UTF_8));
        }
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8081/appservice/" + route).openConnection();
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            JsonObject env = JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
            if (env.get("code").getAsInt() != 0) {
                throw new AssertionError(route + ": " + env.get("msg"));
            }
            return env.getAsJsonObject("data");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** The order's status as the server holds it. */
    static int status(String orderId) {
        return api("secondary/orderInfo", "orderId", orderId).getAsJsonObject("order").get("orderStatus").getAsInt();
    }

    /** Clicks the nearest clickable view around the first visible text equal to text. */
    static void clickText(View root, String text) {
        View v = find(root, text);
        while (v != null && !v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        if (v == null) {
            throw new AssertionError("nothing clickable shows " + text);
        }
        click(v);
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
                View hit = find(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** Types into the EditText with the id inside root. */
    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The view tree of the dialog shown last. */
    static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }
}
