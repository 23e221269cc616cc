package com.evdarex.smartcampus.stores1;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.evdarex.smartcampus.AppTestBase;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Shared steps of the stores1 tests. */
abstract class Stores1 extends AppTestBase {

    /** Clicks a view and idles the main looper, so ButterKnife's debouncing lets the next click through. */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags a list upwards with the finger, as a person scrolls to its end. */
    static void drag(View list) {
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 400, 0));
        for (int y = 350; y >= 100; y -= 50)
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 400 - y, android.view.MotionEvent.ACTION_MOVE, 100, y, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 400, android.view.MotionEvent.ACTION_UP, 100, 100, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every visible view under root with the given id, in layout order. */
    static List<View> all(View root, int id) {
        List<View> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static void collect(View v, int id, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
    }

    /** The server's live state (stubserver.Api.D), for setting up and checking what it holds. */
    static JsonObject state(String key, int index) {
        return state(key).get(index).getAsJsonObject();
    }

    static JsonArray state(String key) {
        try {
            java.lang.reflect.Field f = Class.forName("stubserver.Api").getDeclaredField("D");
            f.setAccessible(true);
            return ((JsonObject) f.get(null)).getAsJsonArray(key);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
