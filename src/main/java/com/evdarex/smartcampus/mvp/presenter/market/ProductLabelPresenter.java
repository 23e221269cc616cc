/*
 * Loads the labels for one product category. getProductLabel sends the view's category id and the
 * user's token to ReceptionApi on an IO thread. The reply comes back on the main thread to
 * loadSuccessBackData, which hands the payload to the view. The view must be attached first,
 * because building the request reads from it.
 */
package com.evdarex.smartcampus.mvp.presenter.market;

import com.google.gson.Gson;
import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.basehttp.BaseObserver;
import com.evdarex.smartcampus.listener.OnDataCallbackListener;
import com.evdarex.smartcampus.mvp.model.resonse.BaseResponseBean;
import com.evdarex.smartcampus.mvp.model.resonse.ProductLabelBean;
import com.evdarex.smartcampus.mvp.presenter.Presenter;
import com.evdarex.smartcampus.mvp.view.market.ProductLabelView;
import com.evdarex.smartcampus.util.BaseConfig;
import com.evdarex.smartcampus.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProductLabelPresenter implements Presenter<ProductLabelView>,OnDataCallbackListener {
    /**
     * The only request code here, given to BaseObserver and checked in loadSuccessBackData.
     */
    private static final int TYPE_GET_LABEL=1;

    private ProductLabelView mMvpView;
    @Inject
    Gson mGson;
    @Inject
    ReceptionApi mApi;
    @Inject
    ToastUtils mToastUtils;
    /**
     * Only one label request is tracked, and a new one cancels the previous, so only the latest
     * reply reaches the view.
     */
    private Subscription mSubscription;

    @Inject
    public ProductLabelPresenter(){}

    @Override
    public void attachView(ProductLabelView mvpView) {
        mMvpView=mvpView;
    }

    @Override
    public void detachView() {
        mMvpView=null;
        // Cancels a pending label load so its reply does not arrive after detach.
        if (mSubscription!=null){
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void loadFail(String msg, int requestCode, int resultCode, Object extra) {
        // Any failure closes the dialog and shows the message unchanged.
        mMvpView.dismissProgressDialog();
        mMvpView.showToast(msg);
    }

    @Override
    public <T extends BaseResponseBean> void loadSuccessBackData(T response, int requestCode, Object extra) {
        mMvpView.dismissProgressDialog();
        // Only TYPE_GET_LABEL is handled, and any other tag just closes the dialog.
        if (requestCode==TYPE_GET_LABEL){
            getLabelSucc(response);
        }
    }

    /**
     * get product label
     * */
    public void getProductLabel(){
        if (mSubscription!=null){
            mSubscription.unsubscribe();
        }
        mMvpView.showProgressDialog("请稍后。。。");
        mSubscription=mApi.getProductCategoryLabel(setParams())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_GET_LABEL,this,null));
    }

    private Map<String,Object> setParams(){
        Map<String,Object> params=new HashMap<>();
        // The category id is sent as the view returns it, with no check for an empty or missing
        // value.
        params.put("categoryId",mMvpView.getCategoryId());
        params.put("token",BaseConfig.getUserInfo(mMvpView.getContext()).getToken());
        return params;
    }

    private void getLabelSucc(BaseResponseBean<ProductLabelBean> response){
        // Passes the label payload to the view unchecked.
        mMvpView.getLabelSucc(response.getData());
    }
}
