/*
 * Of the five push SDK callbacks, only onReceiveMessageData does any work; the other four are
 * empty. Each payload becomes its own auto-cancelling notification on the app's channel, titled
 * with the app name, and the channel is created first on Android 8 and later.
 */
package com.evdarex.smartcampus.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.mvp.model.Constant;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import java.nio.charset.Charset;

/**
 * Push receiver: a pass-through message (UTF-8 text) becomes a notification whose tap broadcasts
 * to ShowNotificationReceiver, which opens the app.
 */
public class MCGeTuiIntentService extends GTIntentService {

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // A message with no payload posts nothing.
        byte[] payload = msg.getPayload();
        if (payload == null) {
            return;
        }
        String text = new String(payload, Charset.forName("UTF-8"));
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels are required from API 26; creating a channel that already exists with the
            // same id adds nothing, so calling this for every message is harmless.
            nm.createNotificationChannel(new NotificationChannel(Constant.NOTIFICATION_CHANEL,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The same value serves as both the request code and the notification id, so each message
        // gets its own notification and tap intent. The millisecond clock is cut to its low 32
        // bits, and two messages in the same millisecond share an id, with the later one replacing
        // the earlier.
        int id = (int) System.currentTimeMillis();
        // FLAG_IMMUTABLE exists only from API 23, so older versions get FLAG_UPDATE_CURRENT alone.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
        PendingIntent tap = PendingIntent.getBroadcast(context, id,
                new Intent(context, ShowNotificationReceiver.class), flags);
        nm.notify(id, new NotificationCompat.Builder(context, Constant.NOTIFICATION_CHANEL)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(text)
                .setContentIntent(tap)
                .setAutoCancel(true)
                .build());
    }

    /**
     * Process id, client id, online state and command results are all ignored.
     */
    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
    }
}
