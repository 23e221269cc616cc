/*
 * Fetches the ads of one position on its own daemon thread and delivers them on the main thread.
 * run builds a form with the position and the stored token, makes one blocking FormPost call, and
 * posts the result to the view through a Handler on the main looper. Only a success code with a
 * non-null bean and list reaches the view; any other reply or exception ends the thread with no
 * callback.
 */
package com.evdarex.smartcampus.util.threed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.evdarex.smartcampus.di.basehttp.BaseObserver;
import com.evdarex.smartcampus.mvp.model.resonse.AdvPositionListBean;
import com.evdarex.smartcampus.mvp.model.resonse.BaseResponseBean;
import com.evdarex.smartcampus.mvp.view.advertisement.AdvInfoView;
import com.evdarex.smartcampus.util.BaseConfig;
import com.evdarex.smartcampus.util.UrlConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the ads of one position ("1" start, "2" home banner, "3" wallet, "5" home pop-up) and
 * hands them to the view on the main thread, only with a non-null list; silent on failure.
 */
public class GetAdsThread extends Thread {
    private final Context context;
    private final AdvInfoView view;
    private final String position;

    public GetAdsThread(Context context, AdvInfoView view, String position) {
        this.context = context.getApplicationContext();
        this.view = view;
        this.position = position;
        // A daemon thread does not keep the process from exiting while the request is pending.
        setDaemon(true);
    }

    @Override
    public void run() {
        Map<String, String> form = new HashMap<>();
        form.put("position", position);
        String token = BaseConfig.getSingleInfo(context, BaseConfig.PRE_TOKEN);
        // The token is left out when empty, so logged-out users still get the position's ads.
        if (!TextUtils.isEmpty(token)) {
            form.put("token", token);
        }
        try {
            BaseResponseBean<AdvPositionListBean> reply = FormPost.post(UrlConfig.ADS_INFO, form,
                    new TypeToken<BaseResponseBean<AdvPositionListBean>>() { });
            final AdvPositionListBean bean = reply.getData();
            // A successful reply whose bean or list is null is treated like a failure and shows
            // nothing.
            if (reply.getCode() == BaseObserver.SUCCESS && bean != null && bean.getAdvPositionList() != null) {
                // The view's callback updates the UI, so it must run on the main looper rather
                // than on this worker thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        view.getAdvInfoSucc(bean);
                    }
                });
            }
        } catch (Exception ignored) {
            // no ads this time
        }
    }
}
