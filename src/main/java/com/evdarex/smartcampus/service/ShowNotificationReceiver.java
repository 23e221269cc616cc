/*
 * Brings the app forward when a broadcast arrives. If the app process is alive, it opens
 * HomePageActivity in a new task with a "type" extra of 0. Otherwise it starts the package's
 * launcher intent so the app starts normally.
 */
package com.evdarex.smartcampus.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.evdarex.smartcampus.ui.activity.home.HomePageActivity;
import com.evdarex.smartcampus.util.SystemUtils;

public class ShowNotificationReceiver extends BroadcastReceiver {

    private static final String TAG = "RepeatReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("onReceive", "the app process is alive");
        Bundle bundle = new Bundle();
        // The bundle goes only on the alive branch, so a cold start through the launch intent
        // carries no "type" extra.
        bundle.putInt("type", 0);
        if (SystemUtils.isAppAlive(context, "com.evdarex.smartcampus")) {
            Log.i("NotificationReceiver", "the app process is alive");
            Intent startIntent = new Intent(context, HomePageActivity.class);
            // A receiver's context is not an activity, so Android requires FLAG_ACTIVITY_NEW_TASK
            // for startActivity here.
            startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startIntent.putExtras(bundle);
            context.startActivity(startIntent);
        } else {
            Log.i("NotificationReceiver", "the app process is dead");
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage("com.evdarex.smartcampus");
            // NEW_TASK together with RESET_TASK_IF_NEEDED brings an existing app task to the front
            // the way a launcher tap would.
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(launchIntent);
        }


    }
}
