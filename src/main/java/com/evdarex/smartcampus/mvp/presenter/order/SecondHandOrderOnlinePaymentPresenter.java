/*
 * Confirms payment for a second-hand order. submitOrder first checks that the view holds a
 * password, then shows a progress dialog and sends the user's token, the order id and the password
 * through the API on an IO thread. The result returns on the main thread, where the dialog closes
 * and the view gets either the error text or submitOrderSucc. attachView must come before
 * submitOrder, and detachView clears the view and cancels the request.
 */
package com.evdarex.smartcampus.mvp.presenter.order;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.basehttp.BaseObserver;
import com.evdarex.smartcampus.listener.OnDataCallbackListener;
import com.evdarex.smartcampus.mvp.model.resonse.BaseResponseBean;
import com.evdarex.smartcampus.mvp.presenter.Presenter;
import com.evdarex.smartcampus.mvp.view.order.SecondHandOrderOnlinePaymentView;
import com.evdarex.smartcampus.util.BaseConfig;
import com.evdarex.smartcampus.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description：确认支付
 */
public class SecondHandOrderOnlinePaymentPresenter implements Presenter<SecondHandOrderOnlinePaymentView>, OnDataCallbackListener {

    @Inject
    ReceptionApi mApi;

    /**
     * Equals 1; the only type code, matched in loadSuccessBackData.
     */
    private static final int TYPE_SUBMIT_ORDER = 0x1 << 0;
    //网络请求subscription
    private Subscription mSubscription;
    //view层接口对象
    private SecondHandOrderOnlinePaymentView mMvpView;

    @Inject
    ToastUtils mToastUtils;
    @Inject
    Gson mGson;

    @Inject
    public SecondHandOrderOnlinePaymentPresenter() {
    }

    @Override
    public void attachView(SecondHandOrderOnlinePaymentView baseView) {
        mMvpView = baseView;
    }

    @Override
    public void detachView() {
        mMvpView = null;
        if (mSubscription != null) mSubscription.unsubscribe();
    }

    @Override
    public void loadFail(String errorMsg, int type, int statusCode, Object object) {
        mMvpView.dismissProgressDialog();
        mMvpView.showToast(errorMsg);
    }

    @Override
    public <T extends BaseResponseBean> void loadSuccessBackData(T baseResponseBean, int type, Object object) {
        mMvpView.dismissProgressDialog();
        // Any other type code only closes the dialog.
        switch (type) {
            case TYPE_SUBMIT_ORDER:
                mMvpView.submitOrderSucc();
                break;
        }
    }

    public void submitOrder() {//提交订单
        // An empty or null password shows a prompt and returns before the dialog opens or a
        // running request is cancelled.
        if (TextUtils.isEmpty(mMvpView.getPassword())) {
            mMvpView.showToast("请输入密码");
            return;
        }
        mMvpView.showProgressDialog("支付中...");
        // A repeated tap cancels the earlier payment request, so only the newest one reports back.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mSubscription = mApi.submitSecondhandOrder(getSubmitParam())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_SUBMIT_ORDER, this,null));

    }

    private Map<String, Object> getSubmitParam() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", BaseConfig.getUserInfo(mMvpView.getContext()).getToken());
        map.put("orderId", mMvpView.getOrderId());
        // The password goes into the request map as read; only the logged copy drops it.
        map.put("password", mMvpView.getPassword());
        //日志中不输出token和密码
        Map<String, Object> logMap = new HashMap<>(map);
        logMap.remove("token");
        logMap.remove("password");
        Log.d("入参-->", logMap.toString());
        return map;
    }
}
