/*
 * Pays for an order and loads its details. submitOrder needs a non-empty password and then posts
 * token, orderId, password and remark; getOrderDetail posts token and orderId. Both share
 * mSubscription, so starting one cancels the other if it is still in flight. Results arrive on the
 * main thread through BaseObserver, tagged with a private type code, and loadSuccessBackData
 * dispatches on that code. The token is read from BaseConfig's user info for the view's context at
 * each request.
 */
package com.evdarex.smartcampus.mvp.presenter.order;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.basehttp.BaseObserver;
import com.evdarex.smartcampus.listener.OnDataCallbackListener;
import com.evdarex.smartcampus.mvp.model.resonse.BaseResponseBean;
import com.evdarex.smartcampus.mvp.model.resonse.OrderInfoBean;
import com.evdarex.smartcampus.mvp.presenter.Presenter;
import com.evdarex.smartcampus.mvp.view.order.OnlinePaymentView;
import com.evdarex.smartcampus.util.BaseConfig;
import com.evdarex.smartcampus.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OnlinePaymentPresenter implements Presenter<OnlinePaymentView>, OnDataCallbackListener {
    /**
     * Codes passed to BaseObserver and matched again in loadSuccessBackData.
     */
    private static final int TYPE_SUBMIT_ORDER = 1;
    private static final int TYPE_GET_ORDER_DETAIL = 2;

    private OnlinePaymentView mMvpView;
    private Subscription mSubscription;

    @Inject
    ReceptionApi mApi;
    @Inject
    ToastUtils mToastUtils;
    @Inject
    Gson mGson;

    @Inject
    public OnlinePaymentPresenter() {
    }

    @Override
    public void attachView(OnlinePaymentView mvpView) {
        mMvpView = mvpView;
    }

    @Override
    public void detachView() {
        mMvpView = null;
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    /**
     * Failure of either request is handled the same way: the dialog is closed and the message is
     * shown as a toast.
     */
    @Override
    public void loadFail(String message,int type,int code,Object otherMsg) {
        mMvpView.dismissProgressDialog();
        mMvpView.showToast(message);
    }

    @Override
    public <T extends BaseResponseBean> void loadSuccessBackData(T response,int type,Object RequestPram) {
        mMvpView.dismissProgressDialog();
        // A payment success only notifies the view; the response body is not read.
        if (type == TYPE_SUBMIT_ORDER) {
            mMvpView.submitOrderSucc();
        } else if (type == TYPE_GET_ORDER_DETAIL) {
            getOrderDetailSuccess((BaseResponseBean<OrderInfoBean>) response);
        }
    }

    /**
     * With an empty password, only a toast is shown. No dialog opens, no request is sent, and any
     * running request is left alone.
     */
    public void submitOrder() {
        if (TextUtils.isEmpty(mMvpView.getPassword())) {
            mMvpView.showToast("请输入密码");
        } else {
            mMvpView.showProgressDialog("支付中...");
            if (mSubscription != null) {
                mSubscription.unsubscribe();                //取消上一次请求
            }
            mSubscription = mApi.submitOrder(getSubmitParam())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver(TYPE_SUBMIT_ORDER,this,null));
        }
    }

    private Map<String, String> getSubmitParam() {
        Map<String,String> map =new HashMap<>();
        // getUserInfo's result is dereferenced directly, so stored user info is required before
        // paying.
        map.put("token", BaseConfig.getUserInfo(mMvpView.getContext()).getToken());
        map.put("orderId",mMvpView.getOrderId());
        map.put("password",mMvpView.getPassword());
        // A null remark goes as "" (Retrofit refuses a null map value).
        map.put("remark",mMvpView.getRemark() == null ? "" : mMvpView.getRemark());
        // only the keys are logged, token and password stay out of the log
        Log.d("入参-->",map.keySet().toString());
        return map;
    }

    /**
     * orderId is sent as the view returns it, with no empty check.
     */
    public void getOrderDetail() {
        mMvpView.showProgressDialog("请稍后...");
        if (mSubscription != null) {
            mSubscription.unsubscribe();                //取消上一次请求
        }
        mSubscription = mApi.getOrderDetail(getOrderParam())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_GET_ORDER_DETAIL,this,null));
    }

    /**
     * Same keys as the detail request in OrderDetailPresenter. Only the key names are logged.
     */
    private Map<String, String> getOrderParam() {
        Map<String,String> map =new HashMap<>();
        map.put("token", BaseConfig.getUserInfo(mMvpView.getContext()).getToken());
        map.put("orderId",mMvpView.getOrderId());
        Log.d("入参-->",map.keySet().toString());
        return map;
    }

    /**
     * The data is passed to the view unchecked.
     */
    private void getOrderDetailSuccess(BaseResponseBean<OrderInfoBean> entity) {
        OrderInfoBean data = entity.getData();
        mMvpView.loadOrderDetailSucc(data);
    }
}
