/*
 * Pages through one store's comments, 20 per request. loadData shows the loading state and fetches
 * the first load; readData lets the view ask for a refresh or the next page by tag. BaseObserver
 * echoes the tag back, so getListSuccess knows whether to reset paging, clear the list, or show
 * the empty state. pageNum holds the next page to request and advances only when a full page
 * arrives. A single Subscription means each new request cancels the one still pending.
 */
package com.evdarex.smartcampus.mvp.presenter.store;

import android.util.Log;

import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.basehttp.BaseObserver;
import com.evdarex.smartcampus.listener.OnDataCallbackListener;
import com.evdarex.smartcampus.mvp.model.resonse.BaseResponseBean;
import com.evdarex.smartcampus.mvp.model.resonse.CommentDetailBean;
import com.evdarex.smartcampus.mvp.model.resonse.CommentDetailListBean;
import com.evdarex.smartcampus.mvp.presenter.Presenter;
import com.evdarex.smartcampus.mvp.view.store.StoreCommentView;
import com.evdarex.smartcampus.util.JListKit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StoreCommentPresenter implements Presenter<StoreCommentView>,OnDataCallbackListener {

    private StoreCommentView mMvpView;


    /**
     * Next page number, starting at 1; set back to 1 when a refresh result arrives and raised by
     * one after each full page of 20.
     */
    private int pageNum = 1;

    /**
     * Used both as the request kind and as BaseObserver's postType, so getParam and getListSuccess
     * branch on the same values.
     */
    public static final int POST_TYPE_READLIST = 1;
    public static final int POST_TYPE_READLIST_LOADMORE = 2;
    public static final int POST_TYPE_READLIST_REFRESH = 3;

    @Inject
    ReceptionApi mApi;
    private Subscription mSubscription;

    @Inject
    public StoreCommentPresenter() {
    }


    @Override
    public void attachView(StoreCommentView mvpView) {
        this.mMvpView = mvpView;
    }

    @Override
    public void detachView() {
        mMvpView = null;
        if (null != mSubscription){
            mSubscription.unsubscribe();
        }
    }

    /**
     *   初始化数据
     */
    public void loadData() {
        mMvpView.showLoading();
        readData(POST_TYPE_READLIST);
    }

    /**
     *   刷新
     */
    public void readData(int type) {
        // Any tag other than REFRESH sends the current pageNum, so load-more depends on pageNum
        // having been advanced by the last full page.
        getCommentList(type);
    }

    /**
     *  评论列表
     */
    private void getCommentList(int type){
        if (null != mSubscription){
            mSubscription.unsubscribe();
        }
        mSubscription = mApi.getStoreComment(getParam(type))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<CommentDetailListBean>(type, this, null));
    }

    private Map<String, String> getParam(int type) {
        Map<String, String> map = new HashMap<>();
        // A refresh always asks for page 1 and leaves pageNum alone until its result arrives. For
        // example, after two full pages pageNum is 3; a refresh still sends pageNo 1, and its
        // success sets pageNum to 1, then to 2 if that page is full.
        if (type == POST_TYPE_READLIST_REFRESH) {
            map.put("pageNo", "" + 1);
        } else {
            map.put("pageNo", "" + this.pageNum);
        }
        map.put("storeId", mMvpView.getStoreId());
        // Must match the 20 in getListSuccess that decides whether another page exists.
        map.put("pageSize", "20");
        Log.d("入参-->", map.toString());
        return map;
    }


    @Override
    public void loadFail(String errorMsg, int postType,int code, Object extraData) {
        // The refresh indicator is also stopped on failure, as it is on success.
        mMvpView.showToast(errorMsg);
        mMvpView.showLoadFail(errorMsg);
        mMvpView.setRefreshFalse();
    }

    @Override
    public <T extends BaseResponseBean> void loadSuccessBackData(T model, int postType, Object extraData) {
        mMvpView.setRefreshFalse();
        getListSuccess((BaseResponseBean<CommentDetailListBean>)model, postType);
    }

    private void getListSuccess(BaseResponseBean<CommentDetailListBean> bean, int type) {
        List<CommentDetailBean> list = bean.getData().getComments();
        // A refresh result resets paging and clears the view before the new page is handed over.
        if (type == POST_TYPE_READLIST_REFRESH){
            pageNum = 1;
            mMvpView.clearRecyclerView();
        }
        // An empty page ends paging; the no-data state appears only for the first load or a
        // refresh, so an empty load-more leaves the view's state as it was.
        if (JListKit.isEmpty(list)) {
            mMvpView.setRecyclerViewLoadmore(false);
            if (type == StoreCommentPresenter.POST_TYPE_READLIST) {
                mMvpView.showNoData();
            } else if (type == StoreCommentPresenter.POST_TYPE_READLIST_REFRESH) {
                mMvpView.showNoData();
            }
        } else {
            mMvpView.showLoadSuccess();
            // A short page, say 7 items, is the last one: load-more turns off and pageNum stays
            // put. A page of exactly 20 may be followed by more, so pageNum advances and load-more
            // stays on.
            if (list.size() < 20){
                mMvpView.setRecyclerViewLoadmore(false);
            }else {
                pageNum ++;
                mMvpView.setRecyclerViewLoadmore(true);
            }
        }
        // Called on every successful result, including an empty page.
        mMvpView.getStoreCommentSucc(list);
    }




}
