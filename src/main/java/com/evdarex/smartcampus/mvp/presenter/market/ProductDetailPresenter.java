/*
 * Drives a product detail screen: it loads one product, confirms an order for it and changes its
 * status, each through a ReceptionApi call that runs on an IO thread and reports back on the main
 * thread. Each request is tagged with a TYPE_ constant, and loadSuccessBackData uses that tag to
 * pick the matching view callback. All three requests share one subscription, so starting any of
 * them cancels whichever is still pending. attachView must come before any request, because every
 * request reads the context and product code from the view.
 */
package com.evdarex.smartcampus.mvp.presenter.market;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.basehttp.BaseObserver;
import com.evdarex.smartcampus.listener.OnDataCallbackListener;
import com.evdarex.smartcampus.mvp.model.resonse.BaseResponseBean;
import com.evdarex.smartcampus.mvp.model.resonse.ProductBean;
import com.evdarex.smartcampus.mvp.model.resonse.SecondhandConfirmOrderBean;
import com.evdarex.smartcampus.mvp.presenter.Presenter;
import com.evdarex.smartcampus.mvp.view.market.ProductDetailView;
import com.evdarex.smartcampus.util.BaseConfig;
import com.evdarex.smartcampus.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProductDetailPresenter implements Presenter<ProductDetailView>,OnDataCallbackListener {
    /**
     * Request codes handed to BaseObserver and compared in loadSuccessBackData, so each must stay
     * distinct within this class.
     */
    private static final int TYPE_GET_PRODUCT_DETAIL=1;
    private static final int TYPE_UPDATE_PRODUCT_STATUS=2;
    private static final int TYPE_CONFIRM_ORDER=3;

    private ProductDetailView mMvpView;
    @Inject
    Gson mGson;
    @Inject
    ReceptionApi mApi;
    @Inject
    ToastUtils mToastUtils;
    /**
     * Tracks only the latest request, and each public request method unsubscribes it before
     * replacing it.
     */
    private Subscription mSubscription;

    @Inject
    public ProductDetailPresenter(){}

    @Override
    public void attachView(ProductDetailView mvpView) {
        mMvpView=mvpView;
    }

    @Override
    public void detachView() {
        mMvpView=null;
        // Cancels the pending request, if any, so its reply is not delivered once the view is
        // gone.
        if (mSubscription!=null){
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void loadFail(String msg, int requestCode, int resultCode, Object extra) {
        // The dialog is closed for every failed request, whatever its tag, and the message is
        // shown unchanged.
        mMvpView.dismissProgressDialog();
        mMvpView.showToast(msg);
    }

    @Override
    public <T extends BaseResponseBean> void loadSuccessBackData(T response, int requestCode, Object extra) {
        mMvpView.dismissProgressDialog();
        // Example: a reply tagged 2 calls updateProductStatusSucc and ignores the response body,
        // while a tag matching none of the three only closes the dialog.
        if (requestCode==TYPE_GET_PRODUCT_DETAIL){
            getProductDetailSucc(response);
        }else if (requestCode==TYPE_UPDATE_PRODUCT_STATUS){
            updateProductStatusSucc();
        }else if (requestCode==TYPE_CONFIRM_ORDER){
            confirmOrderSucc(response);
        }
    }

    /**
     * get product detail
     * */
    public void getProductDetail(){
        // A detail load started while a confirm or status update is pending drops that other
        // request's reply, and only this request's callback closes the dialog shown next.
        if (mSubscription!=null){
            mSubscription.unsubscribe();
        }
        mMvpView.showProgressDialog("请稍后...");
        // subscribeOn puts the network call on an IO thread, and observeOn delivers the callbacks
        // on the main thread, where the view can be touched.
        mSubscription=mApi.getProductDetail(setParams())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_GET_PRODUCT_DETAIL,this,null));
    }

    private Map<String,Object> setParams(){
        Map<String,Object> params=new HashMap();
        // The token comes from the stored user info, read through the view's context.
        params.put("token", BaseConfig.getUserInfo(mMvpView.getContext()).getToken());
        params.put("productCode",mMvpView.getProductCode());
        // keep the token out of the log
        Map<String,Object> logParams=new HashMap<>(params);
        logParams.remove("token");
        // Example: with a token and product code P1, both keys are sent but only {productCode=P1}
        // is logged.
        Logger.d("传参=》"+logParams.toString());
        return params;
    }

    private void getProductDetailSucc(BaseResponseBean<ProductBean> response){
        // Hands the payload to the view as getData returns it, with no check.
        mMvpView.getProductDetailSucc(response.getData());
    }

    /**
     *  confirm order
     * */
    public void confirmOrder(){
        // Also cancels a pending detail load or status update, since all three requests share
        // mSubscription.
        if (mSubscription!=null){
            mSubscription.unsubscribe();
        }
        mMvpView.showProgressDialog("请稍后...");
        mSubscription=mApi.confirmSecondhandOrder(setConfirmParams())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_CONFIRM_ORDER,this,null));
    }

    private Map<String,Object> setConfirmParams(){
        Map<String,Object> params=new HashMap<>();
        // Same two keys as setParams, but nothing is logged here.
        params.put("token",BaseConfig.getUserInfo(mMvpView.getContext()).getToken());
        params.put("productCode",mMvpView.getProductCode());
        return params;
    }

    private void confirmOrderSucc(BaseResponseBean<SecondhandConfirmOrderBean> response){
        mMvpView.confirmOrderSucc(response.getData());
    }

     /**
     *  update product status
     * */
    public void updateProductStatus(int status){
        if (mSubscription!=null){
            mSubscription.unsubscribe();
        }
        mMvpView.showProgressDialog("请稍后...");
        mSubscription=mApi.updateProductStatus(setUpdateParams(status))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_UPDATE_PRODUCT_STATUS,this,null));
    }

    private Map<String,Object> setUpdateParams(int status){
        Map<String,Object> params=new HashMap<>();
        params.put("token",BaseConfig.getUserInfo(mMvpView.getContext()).getToken());
        params.put("productCode",mMvpView.getProductCode());
        // The status is sent as the caller's int, with no range check here. Example: status 2 for
        // product P1 sends token, productCode=P1 and status=2, and logs only {productCode=P1,
        // status=2}.
        params.put("status",status);
        // keep the token out of the log
        Map<String,Object> logParams=new HashMap<>(params);
        logParams.remove("token");
        Logger.t("updateProductStatusParams").d(logParams);
        return params;
    }

    private void updateProductStatusSucc(){
        // The view learns only that the update succeeded, because the response body is not passed
        // on.
        mMvpView.updateProductStatusSucc();
    }
}
