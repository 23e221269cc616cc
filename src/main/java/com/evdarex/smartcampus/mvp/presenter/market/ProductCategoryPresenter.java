/*
 * Fetches the product categories for a ProductCategoryView with a single request that sends only
 * the token. getProductCategory shows a waiting dialog, cancels any earlier request and subscribes
 * a BaseObserver tagged TYPE_GET_CATEGORY. On the main thread the result reaches
 * loadSuccessBackData, which closes the dialog and passes the data to the view, or loadFail, which
 * closes it and shows the message. The view must be attached first, and detachView cancels the
 * pending request.
 */
package com.evdarex.smartcampus.mvp.presenter.market;

import com.google.gson.Gson;
import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.basehttp.BaseObserver;
import com.evdarex.smartcampus.listener.OnDataCallbackListener;
import com.evdarex.smartcampus.mvp.model.resonse.BaseResponseBean;
import com.evdarex.smartcampus.mvp.model.resonse.ProductCategoryBean;
import com.evdarex.smartcampus.mvp.presenter.Presenter;
import com.evdarex.smartcampus.mvp.view.market.ProductCategoryView;
import com.evdarex.smartcampus.util.BaseConfig;
import com.evdarex.smartcampus.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProductCategoryPresenter implements Presenter<ProductCategoryView>, OnDataCallbackListener {
    /**
     * The only request type. BaseObserver hands it back so the success switch can route the
     * response.
     */
    private static final  int TYPE_GET_CATEGORY          = 1;

    private Subscription mSubscription;
    @Inject
    ReceptionApi mApi;
    @Inject
    Gson mGson;
    @Inject
    ToastUtils mToastUtils;
    private ProductCategoryView mMvpView;

    @Inject
    public ProductCategoryPresenter(){}

    @Override
    public void attachView(ProductCategoryView mvpView) {
        mMvpView = mvpView;
    }

    @Override
    public void detachView() {
        mMvpView = null;
        if(mSubscription!=null){
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void loadFail(String s, int type, int errCode, Object data) {
        // Closes the dialog opened by getProductCategory before the message is shown.
        mMvpView.dismissProgressDialog();
        mMvpView.showToast(s);
    }

    @Override
    public <T extends BaseResponseBean> void loadSuccessBackData(T data, int type, Object obj) {
        mMvpView.dismissProgressDialog();
        switch (type){
            case TYPE_GET_CATEGORY:
                getCategorySucc((BaseResponseBean<ProductCategoryBean>)data);
                break;
        }
    }
    public void getProductCategory(){
        // Repeated calls cancel the earlier request, so only the latest one reports back.
        if(mSubscription != null){
            mSubscription.unsubscribe();
        }
        mMvpView.showProgressDialog("请稍后。。。");
        mSubscription = mApi.getProductCategory(setParams())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<>(TYPE_GET_CATEGORY, this, null));

    }
    private Map<String,Object> setParams(){
        Map<String,Object> params = new HashMap<>();
        // The token comes from the stored user info and needs the attached view's context.
        params.put("token",BaseConfig.getUserInfo(mMvpView.getContext()).getToken());
        return params;
    }
    private void getCategorySucc(BaseResponseBean<ProductCategoryBean> responseBean){
        mMvpView.getCategorySucc(responseBean.getData());
    }
}
