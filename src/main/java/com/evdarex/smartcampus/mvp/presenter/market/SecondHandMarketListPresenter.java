/*
 * Loads a paged list of second-hand products and feeds it into the list view. loadData or readData
 * choose a request type, and getProductList builds query parameters from the page counter and the
 * view's title and category filters. It then subscribes on the IO scheduler, delivers on the main
 * thread, and passes this presenter to BaseObserver as the listener for loadSuccessBackData or
 * loadFail. The pageNum counter links request building and result handling. attachView must come
 * before any load, since every step reads mMvpView.
 */
package com.evdarex.smartcampus.mvp.presenter.market;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.basehttp.BaseObserver;
import com.evdarex.smartcampus.listener.OnDataCallbackListener;
import com.evdarex.smartcampus.mvp.model.resonse.BaseResponseBean;
import com.evdarex.smartcampus.mvp.model.resonse.ProductBean;
import com.evdarex.smartcampus.mvp.presenter.Presenter;
import com.evdarex.smartcampus.mvp.view.market.SecondHandMarketListView;
import com.evdarex.smartcampus.util.JListKit;
import com.evdarex.smartcampus.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description 二手市场列表
 */
public class SecondHandMarketListPresenter implements Presenter<SecondHandMarketListView>, OnDataCallbackListener {
    private SecondHandMarketListView mMvpView;
    @Inject ReceptionApi mApi;
    @Inject Gson mGson;
    /**
     * Holds only the newest list request, so a new request or detachView can unsubscribe it.
     */
    private Subscription mSubscription;
    @Inject ToastUtils mToastUtils;

    /**
     * Type codes go to BaseObserver and come back in the callbacks; the three share one handler
     * except for the page reset and the empty state.
     */
    public static final int POST_TYPE_READLIST = 0x01;

    public static final int POST_TYPE_READLIST_LOADMORE = 0x02;

    public static final int POST_TYPE_READLIST_REFRESH = 0x03;

    /**
     * Next page to ask for, starting at 1.
     */
    private int pageNum = 1;


    @Inject
    public SecondHandMarketListPresenter() {
    }


    @Override
    public void attachView(SecondHandMarketListView mvpView) {
        this.mMvpView = mvpView;
    }

    @Override
    public void detachView() {
        this.mMvpView = null;
        if (mSubscription != null)
            mSubscription.unsubscribe();
    }

    @Override
    public void loadFail(String error, int type, int resultCode, Object object) {
        // A failure stops the refresh indicator and shows the error both as a toast and as the
        // view's fail state.
        mMvpView.setRefreshFalse();
        mMvpView.showToast(error);
        mMvpView.showLoadFail(error);
    }

    @Override
    public <T extends BaseResponseBean> void loadSuccessBackData(T bean, int type, Object o) {
        mMvpView.setRefreshFalse();
        // Other type codes are ignored once the refresh indicator is cleared.
        if (type == POST_TYPE_READLIST || type == POST_TYPE_READLIST_LOADMORE ||
                type == POST_TYPE_READLIST_REFRESH) {
            getProductListSuccess((BaseResponseBean<ProductBean>) bean, type);
        }
    }

    /**
     * Only the first load shows the loading state; readData is called directly for load-more or
     * refresh.
     */
    public void loadData() {
        mMvpView.showLoading();
        readData(POST_TYPE_READLIST);
    }


    public void readData(int type) {
        getProductList(type);
    }


    private void getProductList(int type) {
        if (mSubscription != null)
            mSubscription.unsubscribe();
        mSubscription = mApi.getProductListData(getParam(type))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(type, this, null));
    }

    private Map<String, Object> getParam(int type) {
        Map<String, Object> params = new HashMap<>();
        // A refresh sends page 1 without touching pageNum, which is reset only when the refresh
        // response arrives. For example, after two full pages pageNum is 3, a refresh sends "1",
        // and a full reply sets it to 1 and then 2.
        if (type == POST_TYPE_READLIST_REFRESH)
            params.put("pageNo", "1");
        else
            params.put("pageNo", "" + pageNum);
        // This must match the 20 checked in getProductListSuccess, or the last-page test is wrong.
        params.put("pageSize", 20);
        // Empty or null filters are left out of the request.
        if (!TextUtils.isEmpty(mMvpView.getProductTitle()))
            params.put("productTitle", mMvpView.getProductTitle());
        if (!TextUtils.isEmpty(mMvpView.getCategoryId()))
            params.put("categoryId", mMvpView.getCategoryId());
        Log.d("传参-->",params.toString());
        return params;
    }

    private void getProductListSuccess(BaseResponseBean<ProductBean> bean, int type) {
        List<ProductBean> productList = bean.getData().getProductList();
        // A refresh clears the old rows before the new page is added.
        if (type == POST_TYPE_READLIST_REFRESH) {
            pageNum = 1;
            mMvpView.clearRecyclerView();
        }
        // The empty state is shown only for the first load and refresh, so a load-more past the
        // end keeps the rows already on screen.
        if (JListKit.isEmpty(productList)) {
            mMvpView.setRecyclerViewLoadmore(false);
            if (type == POST_TYPE_READLIST || type == POST_TYPE_READLIST_REFRESH)
                mMvpView.showNoData();
        } else {
            mMvpView.showLoadSuccess();
            // A short page is the last page. With 20 items pageNum goes from 1 to 2 and load-more
            // stays on; with 7 items pageNum stays the same and load-more turns off.
            if (productList.size() < 20) {
                mMvpView.setRecyclerViewLoadmore(false);
            } else {
                pageNum++;
                mMvpView.setRecyclerViewLoadmore(true);
            }
        }
        // The list is passed to the view even when it is empty.
        mMvpView.loadDataSucc(productList);
    }
}
