/*
 * Drives the second-hand order detail screen: loading the order, buyer actions, seller actions and
 * cancelling. Each public request shows a progress dialog, builds a parameter map from the user's
 * token and the attached view's order id, and sends it through the API on an IO thread, tagging
 * the observer with a type code. Responses arrive on the main thread in loadSuccessBackData, which
 * closes the dialog and uses the type code to pick the view callback, or in loadFail, which closes
 * it and shows the error. All four requests share one subscription, so starting one cancels
 * whichever is still running.
 */
package com.evdarex.smartcampus.mvp.presenter.order;

import android.util.Log;

import com.google.gson.Gson;
import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.basehttp.BaseObserver;
import com.evdarex.smartcampus.listener.OnDataCallbackListener;
import com.evdarex.smartcampus.mvp.model.resonse.BaseResponseBean;
import com.evdarex.smartcampus.mvp.model.resonse.SecondHandOrderDetailBean;
import com.evdarex.smartcampus.mvp.presenter.Presenter;
import com.evdarex.smartcampus.mvp.view.order.SecondHandOrderDetailView;
import com.evdarex.smartcampus.util.BaseConfig;
import com.evdarex.smartcampus.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description：二手物品订单详情
 */
public class SecondHandOrderDetailPresenter implements Presenter<SecondHandOrderDetailView>, OnDataCallbackListener {

    @Inject
    ReceptionApi mApi;

    /**
     * Type codes tie each response to its request; they must stay distinct, since
     * loadSuccessBackData switches on them.
     */
    private static final int TYPE_GET_ORDER_DETAIL = 1;
    private static final int TYPE_BUY_ORDER_OPERATION = 2;
    private static final int TYPE_SELL_ORDER_OPERATION = 3;
    private static final int TYPE_CANCEL_ORDER = 4;
    //网络请求subscription
    private Subscription mSubscription;
    //view层接口对象
    private SecondHandOrderDetailView mMvpView;

    @Inject
    ToastUtils mToastUtils;
    @Inject
    Gson mGson;

    @Inject
    public SecondHandOrderDetailPresenter() {
    }

    @Override
    public void attachView(SecondHandOrderDetailView baseView) {
        mMvpView = baseView;
    }

    @Override
    public void detachView() {
        mMvpView = null;
        // Cancelling here keeps late responses from reaching callbacks that all call the
        // now-cleared view.
        if (mSubscription != null) mSubscription.unsubscribe();
    }

    @Override
    public void loadFail(String errorMsg, int type, int statusCode, Object object) {
        // Shared by all four requests: whatever failed, the dialog closes and the error text is
        // shown.
        mMvpView.dismissProgressDialog();
        mMvpView.showToast(errorMsg);
    }

    @Override
    public <T extends BaseResponseBean> void loadSuccessBackData(T baseResponseBean, int type, Object object) {
        mMvpView.dismissProgressDialog();
        // A type code outside the four cases only closes the dialog.
        switch (type) {
            case TYPE_GET_ORDER_DETAIL:
                getOrderDetailSuccess(baseResponseBean);
                break;
            case TYPE_BUY_ORDER_OPERATION:
                buyOrderOperationSuccess();
                break;
            case TYPE_SELL_ORDER_OPERATION:
                sellOrderOperationSuccess();
                break;
            case TYPE_CANCEL_ORDER:
                cancelOrderSuccess();
                break;
        }
    }

    //获取二手订单详情
    public void getOrderDetail() {
        mMvpView.showProgressDialog("请稍后...");
        // Cancels any request still running, for example a buyer action started before the detail
        // finished loading, so its result never arrives.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mSubscription = mApi.getSecondHandOrderInfo(setParams())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_GET_ORDER_DETAIL, this,null));

    }

    private Map<String, Object> setParams() {
        Map<String, Object> map = new HashMap<>();
        // Reads the saved user's token through the view's context, so the view must be attached
        // first.
        map.put("token", BaseConfig.getUserInfo(mMvpView.getContext()).getToken());
        map.put("orderId", mMvpView.getOrderId());
        //日志中不输出token
        Map<String, Object> logMap = new HashMap<>(map);
        logMap.remove("token");
        Log.d("入参-->", logMap.toString());
        return map;
    }

    private void getOrderDetailSuccess(BaseResponseBean<SecondHandOrderDetailBean> response) {
        // Unwraps the response payload and hands it to the view.
        SecondHandOrderDetailBean data = response.getData();
        mMvpView.getOrderDetailSucc(data);
    }

    //买家订单操作
    public void buyOrderOperation(String operationType) {
        mMvpView.showProgressDialog("请稍后...");
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        // As with every request here, the parameters are built before subscribing, so the view's
        // getters are read on the calling thread.
        mSubscription = mApi.buyOrderOperation(setBuyOperationParams(operationType))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_BUY_ORDER_OPERATION, this,null));

    }

    private Map<String, Object> setBuyOperationParams(String operationType) {
        //2.退款
        Map<String, Object> map = new HashMap<>();
        map.put("token", BaseConfig.getUserInfo(mMvpView.getContext()).getToken());
        map.put("orderId", mMvpView.getOrderId());
        map.put("operationType", operationType);
        // Value "2" adds the refund type, cause and refund amount read from the view; any other
        // value sends only token, orderId and operationType. Calling equals on operationType means
        // a null value throws NullPointerException.
        if(operationType.equals("2")){
            map.put("refundType", mMvpView.getRefundType());
            map.put("cause", mMvpView.getCause());
            map.put("refundAmount", mMvpView.getRefundAmount());
        }
        //日志中不输出token
        Map<String, Object> logMap = new HashMap<>(map);
        logMap.remove("token");
        Log.d("入参-->", logMap.toString());
        return map;
    }

    private void buyOrderOperationSuccess() {
        mMvpView.buyOrderOperationSucc();
    }

    //卖家订单操作
    public void sellOrderOperation(String operationType) {
        // Same flow as buyOrderOperation, but through the seller endpoint and tagged
        // TYPE_SELL_ORDER_OPERATION.
        mMvpView.showProgressDialog("请稍后...");
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mSubscription = mApi.sellOrderOperation(setSellOperationParams(operationType))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_SELL_ORDER_OPERATION, this,null));

    }

    private Map<String, Object> setSellOperationParams(String operationType) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", BaseConfig.getUserInfo(mMvpView.getContext()).getToken());
        map.put("orderId", mMvpView.getOrderId());
        map.put("operationType", operationType);
        // For sellers, "2" adds only the cause; no refund type or amount is sent.
        if (operationType.equals("2")){
            map.put("cause", mMvpView.getCause());
        }
        //日志中不输出token
        Map<String, Object> logMap = new HashMap<>(map);
        logMap.remove("token");
        Log.d("入参-->", logMap.toString());
        return map;
    }

    private void sellOrderOperationSuccess() {
        // Reuses the view's buyOrderOperationSucc callback, as cancelOrderSuccess does, so the
        // view reacts the same way to buyer, seller and cancel successes.
        mMvpView.buyOrderOperationSucc();
    }

    //取消订单
    public void cancelOrder() {
        mMvpView.showProgressDialog("请稍后...");
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mSubscription = mApi.cancelOrder(setCancelOrderParams())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_CANCEL_ORDER, this,null));

    }

    private Map<String, Object> setCancelOrderParams() {
        // Cancelling sends only the token and order id.
        Map<String, Object> map = new HashMap<>();
        map.put("token", BaseConfig.getUserInfo(mMvpView.getContext()).getToken());
        map.put("orderId", mMvpView.getOrderId());
        //日志中不输出token
        Map<String, Object> logMap = new HashMap<>(map);
        logMap.remove("token");
        Log.d("入参-->", logMap.toString());
        return map;
    }

    private void cancelOrderSuccess() {
        mMvpView.buyOrderOperationSucc();
    }



}
