/*
 * Runs a paged store search. Each request combines a page number with the view's store type,
 * keyword and category id, runs on the io scheduler, and returns on the main thread through the
 * OnDataCallbackListener callbacks. One subscription is reused, so a new page or refresh request
 * cancels a response that is still pending. pageNum is the only paging state kept between calls:
 * it goes up after a full page and is reset by a refresh response.
 */
package com.evdarex.smartcampus.mvp.presenter.store;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.basehttp.BaseObserver;
import com.evdarex.smartcampus.listener.OnDataCallbackListener;
import com.evdarex.smartcampus.mvp.model.resonse.BaseResponseBean;
import com.evdarex.smartcampus.mvp.model.resonse.StoreInfoBean;
import com.evdarex.smartcampus.mvp.model.resonse.StoreListBean;
import com.evdarex.smartcampus.mvp.presenter.Presenter;
import com.evdarex.smartcampus.mvp.view.store.StoreSearchListView;
import com.evdarex.smartcampus.util.JListKit;
import com.evdarex.smartcampus.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StoreSearchListPresenter implements Presenter<StoreSearchListView>, OnDataCallbackListener {

    /**
     * These codes are also the request codes given to BaseObserver, so each response tells the
     * success handler which list mode produced it.
     */
    public static final int POST_TYPE_READLIST = 1;
    public static final int POST_TYPE_READLIST_LOADMORE = 2;
    public static final int POST_TYPE_READLIST_REFRESH = 3;

    @Inject
    ReceptionApi mApi;
    @Inject
    ToastUtils mToastUtils;
    @Inject
    Gson mGson;
    private StoreSearchListView mMvpView;
    private Subscription mSubscription;

    /**
     * Next page for a load-more: it starts at 1, goes up after each full page of 20, and is reset
     * to 1 by a refresh response.
     */
    private int pageNum = 1;

    @Inject
    public StoreSearchListPresenter() {

    }

    @Override
    public void attachView(StoreSearchListView mvpView) {
        mMvpView = mvpView;
    }

    @Override
    public void detachView() {
        mMvpView = null;
        if (mSubscription != null)
            mSubscription.unsubscribe();
    }

    public void loadData() {
        // No progress dialog is opened here or in getStoreList, and neither callback closes one.
        mMvpView.showLoading();
        readData(POST_TYPE_READLIST);
    }

    public void readData(int type) {
        getStoreList(type);
    }

    private void getStoreList(int type) {
        // Cancels the earlier search request, so only the latest page or refresh reaches the
        // callbacks.
        if (mSubscription != null)
            mSubscription.unsubscribe();
        mSubscription = mApi.searchStoreList(getParam(type))
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeOn(Schedulers.io())
          .subscribe(new BaseObserver(type, this, null));
    }

    private Map<String, String> getParam(int get_type) {
        Map<String, String> params = new HashMap<>();
        // A refresh asks for page 1 without changing pageNum; getStoreListSuccess resets it once
        // the refresh response arrives.
        if (get_type == POST_TYPE_READLIST_REFRESH) {
            params.put("pageNo", "1");
        } else {
            params.put("pageNo", pageNum + "");
        }
        // A store type of -1 leaves out the type key; any other value, including 0, is sent as
        // text.
        if (mMvpView.getStoreType() != -1){
            params.put("type", mMvpView.getStoreType() + "");
        }
        // The keyword and typeId are each sent only when they are non-null and non-empty, so
        // either filter can be absent.
        if (!TextUtils.isEmpty(mMvpView.getKeyWord()))
            params.put("keyWord", mMvpView.getKeyWord());
        if (!TextUtils.isEmpty(mMvpView.getTypeId()))
            params.put("typeId", mMvpView.getTypeId());
        // This page size must match the list.size() < 20 test in getStoreListSuccess.
        params.put("pageSize", "20");
        Log.d("入参-->", params.toString());
        return params;
    }

    @Override
    public void loadFail(String msg, int data_type_code, int code, Object obj) {
        // Every failure goes to the load-fail state, because this presenter sends only list
        // requests.
        mMvpView.setRefreshFalse();
        mMvpView.showToast(msg);
        mMvpView.showLoadFail(msg);
    }

    @Override
    public <T extends BaseResponseBean> void loadSuccessBackData(T baseResponseBean, int code, Object obj) {
        // The refresh indicator is cleared before the code is checked, so it stops for every
        // response.
        mMvpView.setRefreshFalse();
        if (code == POST_TYPE_READLIST || code == POST_TYPE_READLIST_LOADMORE
                || code == POST_TYPE_READLIST_REFRESH) {
            getStoreListSuccess(baseResponseBean, code);
        }

    }

    private void getStoreListSuccess(BaseResponseBean<StoreListBean> baseResponseBean, int type) {
        StoreListBean bean = baseResponseBean.getData();
        List<StoreInfoBean> list = bean.getStores();
        // A refresh clears the view's list before the new page is handed over.
        if (type == POST_TYPE_READLIST_REFRESH) {
            pageNum = 1;
            mMvpView.clearRecyclerView();
        }
        // An empty page turns load-more off. The no-data state appears only for a first or
        // refreshed page, not for an empty load-more page.
        if (JListKit.isEmpty(list)) {
            mMvpView.setRecyclerViewLoadmore(false);
            if (type == POST_TYPE_READLIST || type == POST_TYPE_READLIST_REFRESH) {
                mMvpView.showNoData();
            }
        } else {
            mMvpView.showLoadSuccess();
            // For example, a first page of 20 stores sets pageNum to 2 for the next load-more,
            // while 12 stores end paging and leave pageNum at 1.
            if (list.size() < 20) {
                mMvpView.setRecyclerViewLoadmore(false);
            } else {
                pageNum++;
                mMvpView.setRecyclerViewLoadmore(true);
            }
        }
        // Runs in every branch, so the view also receives a page with no stores.
        mMvpView.loadDataSucc(list);
    }
}
