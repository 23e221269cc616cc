/*
 * Sends a transmitted push message through the app and follows it to the screen a tap opens.
 * push() hands the bytes to PushManager, checks that MCGeTuiIntentService was started, runs that
 * service through Robolectric and returns the single notification it posted. Each test then fires
 * the notification's contentIntent and idles the main looper before reading the started activity
 * from the application shadow. The ActivityManager shadow's process list decides which screen is
 * expected: HomePageActivity by default, or StartActivity once the second test empties that list
 * before the tap.
 */
package com.evdarex.smartcampus.account1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.evdarex.smartcampus.AppTestBase;
import com.evdarex.smartcampus.service.MCGeTuiIntentService;
import com.evdarex.smartcampus.ui.activity.StartActivity;
import com.evdarex.smartcampus.ui.activity.home.HomePageActivity;
import com.igexin.sdk.PushManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

public class PushTest extends AppTestBase {

    /** A pushed message becomes a notification; its tap opens the home screen of the running app. */
    @Test
    public void pushedMessageNotifiesAndOpensHome() throws Exception {
        Account1.home();
        Notification notification = push("您的订单已送达");
        // The payload must come back unchanged as the notification's EXTRA_TEXT.
        assertEquals("您的订单已送达", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        notification.contentIntent.send();
        // Idling the main looper after send() lets anything the PendingIntent posted run before
        // the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(0, open.getIntExtra("type", -1));
        // Masking checks that NEW_TASK is set while allowing other flags, e.g. 0x10008000 &
        // 0x10000000 = 0x10000000, which passes.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, open.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        // Building the home activity from the received intent checks that setup succeeds with
        // those extras.
        Robolectric.buildActivity(HomePageActivity.class, open).setup();
    }

    /** When the app's process is not running, the tap starts the app from its launcher screen. */
    @Test
    public void tapWithoutRunningAppStartsTheLauncher() throws Exception {
        Account1.home();
        Notification notification = push("新公告");
        Application app = RuntimeEnvironment.getApplication();
        // The process list is emptied before send(), because the expected target depends on it at
        // tap time.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.emptyList());
        notification.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(StartActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** Hands the message to the push stand-in, runs the intent service it starts, returns the one notification. */
    private static Notification push(String text) {
        Application app = RuntimeEnvironment.getApplication();
        // The text is encoded as UTF-8 bytes, which is how the assertion on EXTRA_TEXT expects to
        // read it back.
        PushManager.getInstance().sendTransmitMessage(app, text.getBytes(StandardCharsets.UTF_8));
        Intent started = shadowOf(app).getNextStartedService();
        // The component check fails at once if the push started some other service.
        assertEquals(MCGeTuiIntentService.class.getName(), started.getComponent().getClassName());
        // create() and then startCommand(0, 1) run onCreate and one start with flags 0 and start
        // id 1, after which the notification manager shadow is read.
        Robolectric.buildService(MCGeTuiIntentService.class, started).create().startCommand(0, 1);
        List<Notification> all = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Exactly one notification is required, so a leftover notification from an earlier push in
        // the same test would fail here.
        assertEquals(1, all.size());
        return all.get(0);
    }
}
