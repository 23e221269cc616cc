/*
 * Loads the signed-in user's products for a MyProductView, 20 per page, for a first load, a
 * load-more and a pull-to-refresh. Every request goes through getOwnProducts and reports back on
 * the main thread through a BaseObserver tagged with its type. All three types reach
 * getOwnProductsSucc. pageNum is shared state: requests send it as pageNo, and responses advance
 * it or reset it.
 */
package com.evdarex.smartcampus.mvp.presenter.market;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.basehttp.BaseObserver;
import com.evdarex.smartcampus.listener.OnDataCallbackListener;
import com.evdarex.smartcampus.mvp.model.resonse.BaseResponseBean;
import com.evdarex.smartcampus.mvp.model.resonse.ProductBean;
import com.evdarex.smartcampus.mvp.presenter.Presenter;
import com.evdarex.smartcampus.mvp.view.market.MyProductView;
import com.evdarex.smartcampus.util.BaseConfig;
import com.evdarex.smartcampus.util.JListKit;
import com.evdarex.smartcampus.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyProductPresenter implements Presenter<MyProductView>, OnDataCallbackListener {
    /**
     * Request types. Each is also the BaseObserver tag, so the response handler knows which kind
     * of load it is answering.
     */
    public static final  int POST_TYPE_READLIST        = 1;
    public static final  int POST_TYPE_READLIST_LOADMORE  = 2;   //加载更多
    public static final  int POST_TYPE_READLIST_REFRESH  = 3;   //手动刷新

    private Subscription mSubscription;
    @Inject
    ReceptionApi mApi;
    @Inject
    Gson mGson;
    @Inject
    ToastUtils mToastUtils;
    private MyProductView mMvpView;

    /**
     * Page sent by a first load or a load-more. It advances only when a full page of 20 arrives,
     * and returns to 1 after a refresh succeeds.
     */
    private int pageNum = 1;

    @Inject
    public MyProductPresenter(){}

    @Override
    public void attachView(MyProductView mvpView) {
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
        mMvpView.dismissProgressDialog();
        mMvpView.setRefreshFalse();
        mMvpView.showToast(s);
    }

    @Override
    public <T extends BaseResponseBean> void loadSuccessBackData(T data, int type, Object obj) {
        mMvpView.dismissProgressDialog();
        mMvpView.setRefreshFalse();
        switch (type){
            case POST_TYPE_READLIST:
            case POST_TYPE_READLIST_LOADMORE:
            case POST_TYPE_READLIST_REFRESH:
                getOwnProductsSucc((BaseResponseBean<ProductBean>)data,type);
                break;
        }
    }

    public void loadData(){
        mMvpView.showLoading();
        readData(POST_TYPE_READLIST);
    }
    public void readData(int postType) {
        getOwnProducts(postType);
    }


    private void getOwnProducts(int postType) {
        // Only one request runs at a time. Starting any load cancels the previous one, whatever
        // its type.
        if(mSubscription != null){
            mSubscription.unsubscribe();
        }
        mSubscription = mApi.getOwnProduct(setParams(postType))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<>(postType, this, null));
    }
    //设置请求参数
    private Map<String,Object> setParams(int postType){
        Map<String,Object> params = new HashMap<>();
        // A refresh always asks for page 1 without touching pageNum. pageNum is reset only when
        // the refresh succeeds.
        if(postType == POST_TYPE_READLIST_REFRESH){
            params.put("pageNo","1");
        }else{
            params.put("pageNo",pageNum+"");
        }
        // Must stay equal to the 20 compared in getOwnProductsSucc, or load-more detection goes
        // out of step.
        params.put("pageSize",20);
        params.put("productType",mMvpView.getProductType());
        params.put("token",BaseConfig.getUserInfo(mMvpView.getContext()).getToken());
        Logger.t("setOwnParams").d(params.keySet());
        return params;
    }
    private void getOwnProductsSucc(BaseResponseBean<ProductBean> responseBean,int postType){
        List<ProductBean> products = responseBean.getData().getProducts();
        // Example: pageNum is 1 and a first load returns 20 items, so pageNum becomes 2 and
        // load-more turns on. A load-more then sends pageNo 2 and gets 12 items, so load-more
        // turns off and pageNum stays 2. A refresh sends pageNo 1, resets pageNum to 1 and clears
        // the list first.
        if (postType == POST_TYPE_READLIST_REFRESH){//下拉刷新
            pageNum = 1;
            mMvpView.clearRecyclerView();
        }
        // An empty page shows the no-data state only for a first load or a refresh. An empty
        // load-more keeps the existing rows and just turns load-more off.
        if(JListKit.isEmpty(products)){
            mMvpView.setRecyclerViewLoadmore(false);//禁止加载更多
            if(postType == POST_TYPE_READLIST ||postType == POST_TYPE_READLIST_REFRESH){
                mMvpView.showNoData();
            }
        }else {
            mMvpView.showLoadSuccess();
            if(products.size() < 20) {
                mMvpView.setRecyclerViewLoadmore(false);
            }else {
                pageNum++;
                mMvpView.setRecyclerViewLoadmore(true);
            }
        }
        mMvpView.loadDataSucc(products);

    }
}
