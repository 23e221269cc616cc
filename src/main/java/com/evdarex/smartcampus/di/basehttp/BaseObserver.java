package com.evdarex.smartcampus.di.basehttp;

import android.app.Activity;

import com.google.gson.JsonParseException;
import com.evdarex.smartcampus.listener.OnDataCallbackListener;
import com.evdarex.smartcampus.mvp.model.ActivityList;
import com.evdarex.smartcampus.mvp.model.Constant;
import com.evdarex.smartcampus.mvp.model.resonse.BaseResponseBean;
import com.evdarex.smartcampus.util.BaseConfig;

import java.util.List;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * Hands a reply to the presenter: code 0 ⇒ loadSuccessBackData(reply, requestType, extra);
 * other codes ⇒ loadFail(msg, requestType, code, extra) (the order every presenter reads,
 * not the interface's parameter names); transport/parse errors ⇒ loadFail with
 * Constant.JSON_EXCEPTION or UNKNOWN_NERROR and the HTTP status (-1 when there is none).
 */
public class BaseObserver<T> extends Subscriber<BaseResponseBean<T>> {
    public static final int SUCCESS = 0;
    public static final int ERROR_CODE = -1;

    private final int requestType;
    private final OnDataCallbackListener listener;
    private final Object extra;

    public BaseObserver(int requestType, OnDataCallbackListener listener, Object extra) {
        this.requestType = requestType;
        this.listener = listener;
        this.extra = extra;
    }

    @Override
    public void onNext(BaseResponseBean<T> response) {
        if (response.getCode() == SUCCESS) {
            listener.loadSuccessBackData(response, requestType, extra);
        } else {
            listener.loadFail(response.getMsg(), requestType, response.getCode(), extra);
        }
    }

    @Override
    public void onError(Throwable e) {
        int code = ERROR_CODE;
        if (e instanceof HttpException) {
            code = ((HttpException) e).code();
            if (code == 401) {
                clearLogin();
            }
        }
        listener.loadFail(e instanceof JsonParseException ? Constant.JSON_EXCEPTION : Constant.UNKNOWN_NERROR,
                requestType, code, extra);
    }

    @Override
    public void onCompleted() {
    }

    /** The token is dead: forget the stored login (SaveCookiesInterceptor closes the screens). */
    private static void clearLogin() {
        List<Activity> open = ActivityList.getInstance().getActivityList();
        if (!open.isEmpty()) {
            BaseConfig.deleteLoginInfo(open.get(0).getApplicationContext());
        }
    }
}
