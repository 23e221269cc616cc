package com.evdarex.smartcampus.util.threed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.reflect.TypeToken;
import com.evdarex.smartcampus.di.basehttp.BaseObserver;
import com.evdarex.smartcampus.mvp.model.resonse.BaseResponseBean;
import com.evdarex.smartcampus.mvp.model.resonse.DetectionPassiveOrderBean;
import com.evdarex.smartcampus.util.BaseConfig;
import com.evdarex.smartcampus.util.UrlConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Polls for the passive (merchant-scanned) order while isDetection is true. The first order it
 * finds goes to the handler as Message.obj and the thread ends (the screen starts a new poller
 * when it needs one).
 */
public class CheckOrderThread extends Thread {
    public static final long INTERVAL_MS = 2000;

    public volatile boolean isDetection;
    private final Context context;
    private final Handler handler;

    public CheckOrderThread(Context context, Handler handler) {
        this.context = context.getApplicationContext();
        this.handler = handler;
        setDaemon(true);
    }

    @Override
    public void run() {
        Map<String, String> form = new HashMap<>();
        form.put("token", BaseConfig.getSingleInfo(context, BaseConfig.PRE_TOKEN));
        while (isDetection) {
            try {
                BaseResponseBean<DetectionPassiveOrderBean> reply = FormPost.post(UrlConfig.PASSIVE_ORDER, form,
                        new TypeToken<BaseResponseBean<DetectionPassiveOrderBean>>() { });
                if (reply.getCode() == BaseObserver.SUCCESS && reply.getData() != null && isDetection) {
                    handler.sendMessage(Message.obtain(handler, 0, reply.getData()));
                    return;
                }
            } catch (Exception ignored) {
                // try again on the next round
            }
            try {
                Thread.sleep(INTERVAL_MS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
