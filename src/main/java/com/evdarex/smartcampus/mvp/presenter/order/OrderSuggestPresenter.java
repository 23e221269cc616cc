/*
 * Submits a review of an order. suggestOrder shows a progress dialog, reads the order id and the
 * delivery and store scores and texts from the attached view, and posts them with the user's token
 * through the API on an IO thread. The result comes back on the main thread to loadFail or
 * loadSuccessBackData, which close the dialog and either show the error or tell the view the
 * review succeeded. attachView must run before suggestOrder, and detachView clears the view and
 * cancels the request.
 */
package com.evdarex.smartcampus.mvp.presenter.order;

import android.util.Log;

import com.google.gson.Gson;
import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.basehttp.BaseObserver;
import com.evdarex.smartcampus.listener.OnDataCallbackListener;
import com.evdarex.smartcampus.mvp.model.resonse.BaseResponseBean;
import com.evdarex.smartcampus.mvp.model.resonse.EmptyResponseBean;
import com.evdarex.smartcampus.mvp.presenter.Presenter;
import com.evdarex.smartcampus.mvp.view.order.OrderSuggestView;
import com.evdarex.smartcampus.util.BaseConfig;
import com.evdarex.smartcampus.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description：订单评价
 */
public class OrderSuggestPresenter implements Presenter<OrderSuggestView>, OnDataCallbackListener {

    @Inject
    ReceptionApi mApi;

    /**
     * Equals 1; passed to BaseObserver as the request type, though the callbacks here do not look
     * at it.
     */
    public static final int TYPE_ORDER_SUGGEST = 0x1 << 0;
    //网络请求subscription
    private Subscription mSubscription;
    //view层接口对象
    private OrderSuggestView mMvpView;
    //默认页码
    private int pageNum = 1;

    @Inject
    ToastUtils mToastUtils;
    @Inject
    Gson mGson;

    @Inject
    public OrderSuggestPresenter() {
    }

    @Override
    public void attachView(OrderSuggestView baseView) {
        mMvpView = baseView;
    }

    @Override
    public void detachView() {
        mMvpView = null;
        // Cancelling the request here keeps its callbacks, which all call the view, from running
        // after the view is gone.
        if (mSubscription != null) mSubscription.unsubscribe();
    }

    public void suggestOrder() {//提交评价
        mMvpView.showProgressDialog("提交中...");
        // A second submit cancels the one still in flight, so only the latest request reports
        // back.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mSubscription = mApi.orderSuggest(getParam())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_ORDER_SUGGEST, this,null));

    }

    private Map<String, String> getParam() {
        Map<String, String> map = new HashMap<>();
        map.put("token", BaseConfig.getUserInfo(mMvpView.getContext()).getToken());
        map.put("orderId", mMvpView.getOrderId());
        // Values are built with "" + so numbers become text, and a null content is sent as the
        // string "null".
        map.put("deliveryScore", ""+mMvpView.getDeliveryScore());
        map.put("deliveryContent", ""+mMvpView.getDeliveryContent());
        map.put("storeScore", ""+mMvpView.getStoreScore());
        map.put("storeContent", ""+mMvpView.getStoreContent());
        //日志中不输出token
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Log.d("入参-->", logMap.toString());
        return map;
    }


    @Override //失败/异常
    public void loadFail(String errorMsg, int type, int statusCode, Object object) {
        mMvpView.dismissProgressDialog();
        mMvpView.showToast(errorMsg);
    }

    @Override  //成功回调
    public <T extends BaseResponseBean> void loadSuccessBackData(T baseResponseBean, int type, Object object) {
        mMvpView.dismissProgressDialog();
        suggestOrderSuccess(baseResponseBean);
    }

    private void suggestOrderSuccess(BaseResponseBean<EmptyResponseBean> emptyBean) {
        mMvpView.suggestSucc();
    }

}
