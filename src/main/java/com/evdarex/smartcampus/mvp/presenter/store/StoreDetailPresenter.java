/*
 * Loads one store's details and checks whether the user's next order at that store would be a
 * first order. Each check is its own ReceptionApi request: it runs on the io scheduler, is
 * observed on the Android main thread, and is tagged with a type code given to BaseObserver. Both
 * results come back through the OnDataCallbackListener callbacks, which route on that code. The
 * view must be attached before loadData, readData or isFirstOrder, because the request parameters
 * read the store id, store type and context from it. detachView drops the view and cancels both
 * pending requests.
 */
package com.evdarex.smartcampus.mvp.presenter.store;

import android.util.Log;

import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.basehttp.BaseObserver;
import com.evdarex.smartcampus.listener.OnDataCallbackListener;
import com.evdarex.smartcampus.mvp.model.resonse.BaseResponseBean;
import com.evdarex.smartcampus.mvp.model.resonse.OrderDetailsBean;
import com.evdarex.smartcampus.mvp.model.resonse.StoreInfoBean;
import com.evdarex.smartcampus.mvp.presenter.Presenter;
import com.evdarex.smartcampus.mvp.view.store.StoreDetailView;
import com.evdarex.smartcampus.util.BaseConfig;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StoreDetailPresenter implements Presenter<StoreDetailView>, OnDataCallbackListener {

    @Inject
    ReceptionApi mApi;
    private StoreDetailView mMvpView;
    /**
     * The detail request and the first-order check keep separate subscriptions, so they can run at
     * the same time and each new call cancels only its own earlier request.
     */
    private Subscription mSubscription;
    private Subscription mFirstOrderSubscription;

    /**
     * These request codes are handed to BaseObserver and come back as the code argument of
     * loadSuccessBackData, which uses them to pick the handler.
     */
    private static final int TYPE_STORE_DETAIL = 1;
    private static final int TYPE_FIRST_ORDER = 2;

    @Inject
    public StoreDetailPresenter() {

    }

    @Override
    public void attachView(StoreDetailView mvpView) {
        mMvpView = mvpView;
    }

    @Override
    public void detachView() {
        mMvpView = null;
        if (mSubscription != null)
            mSubscription.unsubscribe();
        if (mFirstOrderSubscription != null)
            mFirstOrderSubscription.unsubscribe();
    }


    public void loadData() {
        // Both callbacks close this dialog. readData on its own never opens it, so calling
        // readData directly refreshes without a dialog.
        mMvpView.showProgressDialog("获取中...");
        readData();
    }

    public void readData() {
        // Cancels a detail request still in flight so an older response cannot arrive after a
        // newer one.
        if (mSubscription != null)
            mSubscription.unsubscribe();
        mSubscription = mApi.getStoreDetail(getParam())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeOn(Schedulers.io())
          .subscribe(new BaseObserver(TYPE_STORE_DETAIL, this, null));
    }

    @Override
    public void loadFail(String msg, int data_type_code, int code, Object obj) {
        // This callback does not branch on the request code, so a failed first-order check also
        // closes the dialog and shows its message as a toast.
        mMvpView.dismissProgressDialog();
        mMvpView.showToast(msg);
    }

    @Override
    public <T extends BaseResponseBean> void loadSuccessBackData(T baseResponseBean, int code, Object obj) {
        // The dialog is closed for both request codes, even though only loadData opens it.
        mMvpView.dismissProgressDialog();
        if (code == TYPE_STORE_DETAIL)
            getStoreDetailSuccess(baseResponseBean);
        else if (code == TYPE_FIRST_ORDER)
            getFirstOrderStatusSucc(baseResponseBean);

    }

    private Map<String, String> getParam() {
        Map<String, String> params = new HashMap<>();
        // Store type 1 sends no storeId. Any other type sends both fields, e.g. type 2 sends
        // storeId plus Integral="2".
        if (mMvpView.getStoreType() != 1)
            params.put("storeId", mMvpView.getStoreId());
        params.put("Integral", mMvpView.getStoreType() + "");

        Log.d("入参-->", params.toString());
        return params;
    }


    //以下为调用api判断是否首次下单所用
    public void isFirstOrder() {
        if (mFirstOrderSubscription != null)
            mFirstOrderSubscription.unsubscribe();
        mFirstOrderSubscription = mApi.isFirstOrder(checkOrderParam())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeOn(Schedulers.io())
          .subscribe(new BaseObserver(TYPE_FIRST_ORDER, this, null));
    }

    private Map<String, String> checkOrderParam() {
        Map<String, String> params = new HashMap<>();
        params.put("storeId", mMvpView.getStoreId());
        params.put("token", BaseConfig.getSingleInfo(mMvpView.getContext(), BaseConfig.PRE_TOKEN));

        // Logs a copy with the token removed, so the token stays out of logcat while the request
        // itself still carries it.
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        Log.d("入参-->", logParams.toString());
        return params;
    }


    private void getStoreDetailSuccess(BaseResponseBean<StoreInfoBean> baseResponseBean) {
        StoreInfoBean storeInfoBean = baseResponseBean.getData();
        mMvpView.getStoreDetailSucc(storeInfoBean);
    }

    private void getFirstOrderStatusSucc(BaseResponseBean<OrderDetailsBean> baseResponseBean) {
        mMvpView.getFirstOrderStatusSucc(baseResponseBean.getData().getIsFirstOrder());
    }
}
