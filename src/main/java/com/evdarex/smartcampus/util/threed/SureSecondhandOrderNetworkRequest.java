package com.evdarex.smartcampus.util.threed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.reflect.TypeToken;
import com.evdarex.smartcampus.di.basehttp.BaseObserver;
import com.evdarex.smartcampus.mvp.model.resonse.BaseResponseBean;
import com.evdarex.smartcampus.mvp.model.resonse.EmptyResponseBean;
import com.evdarex.smartcampus.mvp.view.order.SureSecondhandOrderView;
import com.evdarex.smartcampus.util.BaseConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * The two second-hand order calls with no ReceptionApi method, on the market server:
 * kind 0 sets the order's address (→ updateOrderAddressSucc), kind 1 confirms the order and starts
 * its pay countdown (→ countDownSucc). Each start() runs once more on a new thread, so it can be
 * started again after a failure; results and failure toasts arrive on the main thread.
 */
public class SureSecondhandOrderNetworkRequest {
    public static final String MARKET_URL = "http://www.campus-market.example:8081/appservice/secondary/";
    public static final int UPDATE_ADDRESS = 0;
    public static final int COUNT_DOWN = 1;

    private final Context context;
    private final int kind;
    private final SureSecondhandOrderView view;
    private final Handler main = new Handler(Looper.getMainLooper());

    public SureSecondhandOrderNetworkRequest(Context context, int kind, SureSecondhandOrderView view) {
        this.context = context.getApplicationContext();
        this.kind = kind;
        this.view = view;
    }

    public void start() {
        // read the view on the calling (main) thread
        final Map<String, String> form = new HashMap<>();
        form.put("token", BaseConfig.getSingleInfo(context, BaseConfig.PRE_TOKEN));
        form.put("orderId", view.getOrderId());
        if (kind == UPDATE_ADDRESS) {
            form.put("addressId", view.getAddressId());
            form.put("updateType", view.getUpdateType());
        } else {
            form.put("remark", view.getRemark());
        }
        final String url = MARKET_URL + (kind == UPDATE_ADDRESS ? "updateOrderAddress" : "countDown");
        new Thread(new Runnable() {
            @Override
            public void run() {
                String error;
                try {
                    BaseResponseBean<EmptyResponseBean> reply = FormPost.post(url, form,
                            new TypeToken<BaseResponseBean<EmptyResponseBean>>() { });
                    error = reply.getCode() == BaseObserver.SUCCESS ? null : reply.getMsg();
                } catch (Exception e) {
                    error = "网络异常，请稍后重试";
                }
                final String message = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (message != null) {
                            view.showToast(message);
                        } else if (kind == UPDATE_ADDRESS) {
                            view.updateOrderAddressSucc();
                        } else {
                            view.countDownSucc();
                        }
                    }
                });
            }
        }).start();
    }
}
