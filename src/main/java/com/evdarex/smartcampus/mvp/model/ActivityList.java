package com.evdarex.smartcampus.mvp.model;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Open activities (BaseActivity adds/removes itself); exit() finishes them all.
 */
public class ActivityList {
    private static final ActivityList INSTANCE = new ActivityList();
    private final List<Activity> activityList = new CopyOnWriteArrayList<>();

    public static ActivityList getInstance() {
        return INSTANCE;
    }

    public List<Activity> getActivityList() {
        return activityList;
    }

    /** Safe from any thread (SaveCookiesInterceptor calls it on an OkHttp thread). */
    public void exit() {
        final List<Activity> open = new ArrayList<>(activityList);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (Activity activity : open) {
                    activity.finish();
                }
            }
        });
    }
}
