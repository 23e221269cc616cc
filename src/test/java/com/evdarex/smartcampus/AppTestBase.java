package com.evdarex.smartcampus;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evdarex.smartcampus.ui.activity.LoginActivity;
import com.evdarex.smartcampus.ui.activity.userinfo.VerifyIdentityActivity;
import com.evdarex.smartcampus.util.ComUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Runs the app's real screens against the backend replacement, started in the test JVM, on a tall
 * screen so that lists lay out every row, with a clock whose sleep off the main thread is real.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp", shadows = RealSleepClock.class)
public abstract class AppTestBase {

    @Before
    public void startServer() {
        StubServer.start();
        StubServer.reset();
    }

    /** Lets the last click's queued work run: ButterKnife re-enables clicks, for every screen, with a post. */
    @After
    public void releaseClicks() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether an image button shows a picture (its placeholder with a word), not a plain shape or nothing. */
    public static boolean picture(View v) {
        return ((android.widget.ImageView) v).getDrawable() instanceof android.graphics.drawable.BitmapDrawable;
    }

    /** Idles the main looper until the condition holds; replies arrive from OkHttp's threads. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Logs in through the real login screen, and the SMS identity check for a new device. */
    public static void login(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.nameEt)).setText(phone);
        ((EditText) login.findViewById(R.id.pwdEt)).setText(password);
        login.findViewById(R.id.loginBtn).performClick();
        waitUntil("the login reply", () -> login.isFinishing() || shadowOf(login).peekNextStartedActivity() != null);
        if (!login.isFinishing()) {
            VerifyIdentityActivity verify = next(login, VerifyIdentityActivity.class);
            verify.findViewById(R.id.getCodeTv).performClick();
            ((EditText) verify.findViewById(R.id.codeEt)).setText(smsSent(phone));
            shadowOf(Looper.getMainLooper()).idle();
            verify.findViewById(R.id.submitBtn).performClick();
            waitUntil("the identity check", verify::isFinishing);
        }
        assertTrue(ComUtils.isLogin(RuntimeEnvironment.getApplication()));
    }

    /** Waits until the SMS code is sent and the app has shown its reply; returns the code. */
    public static String smsSent(String phone) {
        String tail = "尾号" + phone.substring(phone.length() - 4);
        waitUntil("the SMS reply", () -> smsCode(phone) != null
                && String.valueOf(ShadowToast.getTextOfLatestToast()).contains(tail));
        return smsCode(phone);
    }

    /** The last SMS code the backend replacement sent to the phone, or null. */
    public static String smsCode(String phone) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8080/stub/sms?phone=" + phone).openConnection();
            try (InputStream in = c.getResponseCode() == 200 ? c.getInputStream() : null) {
                if (in == null) {
                    return null;
                }
                JsonElement code = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().get("code");
                return code == null || code.isJsonNull() ? null : code.getAsString();
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Starts the activity that the given one asked for, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + type.getSimpleName() + " to be started, got " + intent);
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /** Every text a person would see in the view tree, in order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
