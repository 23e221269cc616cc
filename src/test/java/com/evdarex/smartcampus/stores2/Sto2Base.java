package com.evdarex.smartcampus.stores2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.evdarex.smartcampus.AppTestBase;
import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.ui.activity.home.HomePageActivity;
import com.evdarex.smartcampus.util.BaseConfig;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Shared steps of the order tests: the logged-in home page, the order tab, and the server's side. */
abstract class Sto2Base extends AppTestBase {

    /** The home page's controller, to hand it the intents it is brought back with. */
    static ActivityController<HomePageActivity> homeController;

    /** User 13800000001 logged in through the real screens, on the home page. */
    static HomePageActivity home() {
        login("13800000001", "abc123");
        homeController = Robolectric.buildActivity(HomePageActivity.class).setup();
        return homeController.get();
    }

    /** The row at a position of a list, laid out. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Types into the latest dialog's field and presses its button. */
    static void dialog(int field, String text, int button) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(field)).setText(text);
        d.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The food-order list of the order tab, after its first page has arrived. */
    static RecyclerView orderTab(HomePageActivity home) {
        home.findViewById(R.id.two_clicklayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment tab = home.getSupportFragmentManager().findFragmentByTag("flag2");
        RecyclerView list = tab.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_orderList);
        waitUntil("the order list", () -> texts(list).contains("奶茶小铺"));
        return list;
    }

    /** Calls a route of the backend replacement as the logged-in user; returns the reply envelope. */
    static JsonObject api(String route, String... kv) {
        StringBuilder b = new StringBuilder("token=" + BaseConfig.getUserInfo(RuntimeEnvironment.getApplication()).getToken());
        for (int i = 0; i < kv.length; i += 2) {
            b.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], StandardCharsets.UTF_8));
        }
        return http("http://127.0.0.1:8080/SmartCampus/appservice/" + route, b.toString());
    }

    /** A shop moving an order on (the replacement's hook). */
    static void advance(String orderId, int status) {
        http("http://127.0.0.1:8080/stub/orders/advance?orderId=" + orderId + "&status=" + status, "");
    }

    /** A new unpaid order of one bowl of noodles (12 yuan + 1 box + 2 delivery), made as the cart would. */
    static String newOrder() {
        return api("change/confirm", "goods", "[{\"goodsId\":\"d1002\",\"number\":1}]")
                .getAsJsonObject("data").get("orderId").getAsString();
    }

    static JsonObject order(String orderId) {
        return api("change/orderInfo", "orderId", orderId).getAsJsonObject("data");
    }

    static String balance() {
        return api("wallet/walletInfo").getAsJsonObject("data").get("balance").getAsString();
    }

    private static JsonObject http(String url, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
