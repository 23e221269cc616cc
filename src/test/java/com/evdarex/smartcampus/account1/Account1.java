package com.evdarex.smartcampus.account1;

import static com.evdarex.smartcampus.AppTestBase.next;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.evdarex.smartcampus.AppTestBase;
import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.ui.activity.StartActivity;
import com.evdarex.smartcampus.ui.activity.home.HomePageActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import stubserver.StubServer;

/** Helpers of the account1 tests. */
final class Account1 {
    private Account1() {
    }

    /** From the app's start: the splash, skipped, then the home screen. */
    static HomePageActivity home() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.countDownTv).performClick();
        return next(start, HomePageActivity.class);
    }

    /** waitUntil, letting the main looper's clock run on (for work posted with a delay). */
    static void waitTicking(String what, BooleanSupplier condition) {
        AppTestBase.waitUntil(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** Waits for a dialog of the type to be shown and returns it. */
    static <T extends Dialog> T dialog(Class<T> type) {
        AppTestBase.waitUntil("a " + type.getSimpleName(), () -> ShadowDialog.getShownDialogs().stream().anyMatch(type::isInstance));
        return ShadowDialog.getShownDialogs().stream().filter(type::isInstance).map(type::cast).findFirst().get();
    }

    /** Resets the server to the seed changed by edit (the next test's reset brings the plain seed back). */
    static void reseed(Consumer<JsonObject> edit) {
        try {
            JsonObject seed = JsonParser.parseString(Files.readString(Paths.get("stubs/server/seed.json"))).getAsJsonObject();
            edit.accept(seed);
            Path file = Files.createTempFile("acc1-seed", ".json");
            file.toFile().deleteOnExit();
            Files.writeString(file, seed.toString());
            System.setProperty("stub.seed", file.toString());
            StubServer.reset();
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            System.clearProperty("stub.seed");
        }
    }
}
