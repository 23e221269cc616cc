/*
 * Shows one order and lets the user cancel it. loadData opens a progress dialog and calls
 * readData, which fetches the details; cancelOrder posts a cancel request. Both use the one
 * mSubscription, so starting either cancels the other if it is still running. BaseObserver calls
 * back on the main thread with TYPE_ORDER_DETAIL or TYPE_ORDER_CANAEL, and loadSuccessBackData
 * routes on that code.
 */
package com.evdarex.smartcampus.mvp.presenter.order;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.basehttp.BaseObserver;
import com.evdarex.smartcampus.listener.OnDataCallbackListener;
import com.evdarex.smartcampus.mvp.model.resonse.BaseResponseBean;
import com.evdarex.smartcampus.mvp.model.resonse.EmptyResponseBean;
import com.evdarex.smartcampus.mvp.model.resonse.OrderInfoBean;
import com.evdarex.smartcampus.mvp.presenter.Presenter;
import com.evdarex.smartcampus.mvp.view.order.OrderDetailView;
import com.evdarex.smartcampus.util.BaseConfig;
import com.evdarex.smartcampus.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderDetailPresenter implements Presenter<OrderDetailView>, OnDataCallbackListener {
    /**
     * Request codes carried by BaseObserver and matched in loadSuccessBackData.
     */
    public static final int TYPE_ORDER_DETAIL = 1;
    public static final int TYPE_ORDER_CANAEL = 2;

    private OrderDetailView mMvpView;

    @Inject
    ReceptionApi mApi;
    @Inject
    ToastUtils mToastUtils;
    @Inject
    Gson mGson;
    private Subscription mSubscription;

    @Inject
    public OrderDetailPresenter() {
    }

    @Override
    public void attachView(OrderDetailView mvpView) {
        mMvpView = mvpView;
    }

    @Override
    public void detachView() {
        mMvpView = null;
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    public void loadData() {
        mMvpView.showProgressDialog("获取中...");
        readData();
    }

    /**
     * Fetches without opening the dialog, though both callbacks still call dismissProgressDialog.
     */
    public void readData() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();                //取消上一次请求
        }
        mSubscription = mApi.getOrderDetail(getParam())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_ORDER_DETAIL,this,null));
    }

    /**
     * Here orderId is optional: an empty or null id leaves the key out, so only the token is sent.
     * getCancelOrderParam, by contrast, always puts orderId.
     */
    private Map<String, String> getParam() {
        Map<String,String> map =new HashMap<>();
        // getUserInfo's result is dereferenced directly, so stored user info is required.
        map.put("token", BaseConfig.getUserInfo(mMvpView.getContext()).getToken());
        if (!TextUtils.isEmpty(mMvpView.getOrderId())) {
            map.put("orderId",mMvpView.getOrderId());
        }
        // only the keys are logged, the token stays out of the log
        Log.d("入参-->",map.keySet().toString());
        return map;
    }


    /**
     * Starting a cancel drops a detail request still in flight, and a later readData drops a
     * running cancel the same way.
     */
    public void cancelOrder() {
        mMvpView.showProgressDialog("取消中...");
        if (mSubscription != null) {
            mSubscription.unsubscribe();                //取消上一次请求
        }
        mSubscription = mApi.oredrCancel(getCancelOrderParam())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_ORDER_CANAEL,this,null));
    }

    /**
     * orderId is put unconditionally, even when the view returns an empty value. Only the key
     * names are logged.
     */
    private Map<String, String> getCancelOrderParam() {
        Map<String,String> map =new HashMap<>();
        map.put("token", BaseConfig.getUserInfo(mMvpView.getContext()).getToken());
        map.put("orderId",mMvpView.getOrderId());
        Log.d("入参-->",map.keySet().toString());
        return map;
    }


    /**
     * Both request kinds fail the same way: the dialog is dismissed and the message is shown as a
     * toast.
     */
    @Override
    public void loadFail(String message,int type,int code,Object otherMsg) {
        mMvpView.dismissProgressDialog();
        mMvpView.showToast(message);
    }

    @Override
    public <T extends BaseResponseBean> void loadSuccessBackData(T response,int type,Object RequestPram) {
        mMvpView.dismissProgressDialog();
        // Two separate checks; since the codes differ, at most one branch runs.
        if(type == TYPE_ORDER_DETAIL){
            getOrderDetailSuccess((BaseResponseBean<OrderInfoBean>) response);
        }
        if(type == TYPE_ORDER_CANAEL){
            cancleOrderSucc((BaseResponseBean<EmptyResponseBean>) response);
        }
    }

    private void getOrderDetailSuccess(BaseResponseBean<OrderInfoBean> entity) {
        OrderInfoBean data = entity.getData();
        mMvpView.loadOrderDetailSucc(data);
    }

    /**
     * The response body is not read; the view is only told that the cancel succeeded.
     */
    private void cancleOrderSucc(BaseResponseBean<EmptyResponseBean> entityBaseResponseBean) {
        mMvpView.cancleOrderSucc();
    }

}
