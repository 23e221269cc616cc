package com.evdarex.smartcampus.di.basehttp;

import com.google.gson.JsonParseException;
import com.evdarex.smartcampus.listener.OnDataCallbackListener;
import com.evdarex.smartcampus.mvp.model.Constant;
import com.evdarex.smartcampus.mvp.model.resonse.BaseResponseBean;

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
            // a 401 has already cleared the stored login (AppModule's client)
            code = ((HttpException) e).code();
        }
        listener.loadFail(e instanceof JsonParseException ? Constant.JSON_EXCEPTION : Constant.UNKNOWN_NERROR,
                requestType, code, extra);
    }

    @Override
    public void onCompleted() {
    }
}
