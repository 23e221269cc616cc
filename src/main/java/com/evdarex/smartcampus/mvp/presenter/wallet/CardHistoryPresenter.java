/*
 * Loads a paged list of card records for the attached view, with first load, load-more and
 * refresh. Every entry point funnels into getHistoryList, which cancels the previous request and
 * builds parameters from the view's time filter and record type. It tags the request with its type
 * so that the success callback can tell the three apart. pageNum is shared state: first load and
 * load-more request that page, and it advances only when a full page of 20 arrives. A successful
 * refresh resets pageNum to 1 and clears the list before rows are added.
 */
package com.evdarex.smartcampus.mvp.presenter.wallet;

import com.google.gson.Gson;
import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.basehttp.BaseObserver;
import com.evdarex.smartcampus.listener.OnDataCallbackListener;
import com.evdarex.smartcampus.mvp.model.resonse.BaseResponseBean;
import com.evdarex.smartcampus.mvp.model.resonse.CardDetailBean;
import com.evdarex.smartcampus.mvp.model.resonse.CardHistoryListBean;
import com.evdarex.smartcampus.mvp.presenter.Presenter;
import com.evdarex.smartcampus.mvp.view.wallet.CardHistoryView;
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

/**
 * 卡片记录
 */

public class CardHistoryPresenter implements Presenter<CardHistoryView>,OnDataCallbackListener {
    /**
     * Request types, also used as BaseObserver tags; getParam and getCardHistorySuccess treat
     * refresh apart from the other two.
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

    private CardHistoryView mMvpView;
    private Subscription mSubscription;

    @Inject
    public CardHistoryPresenter(){}

    @Override
    public void attachView(CardHistoryView view) {
        mMvpView = view;
    }

    @Override
    public void detachView() {
        mMvpView = null;
        if(mSubscription != null){
            mSubscription.unsubscribe();
        }
    }

    public void loadData(){
        mMvpView.showLoading();
        // The first load always uses POST_TYPE_READLIST and shows the loading state. Load more and
        // refresh call readData directly.
        readData(POST_TYPE_READLIST);
    }

    public void readData(int type){
        getHistoryList(type);
    }

    private void getHistoryList(int type){
        if (mSubscription!=null){
            mSubscription.unsubscribe();
        }

        mSubscription = mApi.getCardHistory(getParam(type))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<>(type, this, null));
    }

    /**
     * Next page to request for first load and load-more; starts at 1.
     */
    private int pageNum = 1;
    private Map<String,String> getParam(int type){
        Map<String,String> param = new HashMap<>();
        param.put("token", BaseConfig.getUserInfo(mMvpView.getContext()).getToken());

        if(type == POST_TYPE_READLIST_REFRESH){//刷新
            // A refresh always asks for page 1 without touching pageNum here; the reset happens
            // only on success.
            param.put("pageNo","1");
        }else {//第一次加载和加载更多
            param.put("pageNo",pageNum+"");
        }
        param.put("time",mMvpView.getTimeStr());
        // Must match the 20 checked in getCardHistorySuccess, which decides from a short page that
        // the list has ended.
        param.put("pageSize","20");
        param.put("type",""+mMvpView.getHistoryType());
        return param;
    }

    @Override
    public void loadFail(String msg, int requestType, int errorType, Object extra) {
        // A failure leaves pageNum unchanged, so a later load-more asks for the same page again.
        mMvpView.showToast(msg);
        mMvpView.showLoadFail(msg);
        mMvpView.setRefreshFalse();
    }

    @Override
    public <T extends BaseResponseBean> void loadSuccessBackData(T data, int requestType, Object extra) {
        mMvpView.setRefreshFalse();
        if(requestType == POST_TYPE_READLIST
                || requestType == POST_TYPE_READLIST_LOADMORE
                || requestType == POST_TYPE_READLIST_REFRESH){
            getCardHistorySuccess((BaseResponseBean<CardHistoryListBean>)data,requestType);
        }
    }

    private void getCardHistorySuccess(BaseResponseBean<CardHistoryListBean> data,int requestType){
        List<CardDetailBean> infos = data.getData().getDetails();
        // The reset comes before the page-size check, so that a full refreshed page advances
        // pageNum from 1 to 2.
        if(requestType == POST_TYPE_READLIST_REFRESH){
            pageNum = 1;
            mMvpView.clearRecyclerView();
        }
        // An empty page turns off load-more. Only first load and refresh switch to the no-data
        // state; an empty load-more page keeps the rows already shown.
        if(JListKit.isEmpty(infos)){//没有记录
            mMvpView.setRecyclerViewLoadmore(false);
            if(requestType == POST_TYPE_READLIST
                    || requestType == POST_TYPE_READLIST_REFRESH){//第一次加载和刷新 显示缺省页
                mMvpView.showNoData();
            }
        }else {
            mMvpView.showLoadSuccess();
            // For example, with pageNum 3, a page of 20 moves it to 4 and keeps load-more on,
            // while a page of 12 leaves it at 3 and turns load-more off.
            if(infos.size() < 20){//加载更多完成，不在加载更多
                mMvpView.setRecyclerViewLoadmore(false);
            }else {
                pageNum++;
                mMvpView.setRecyclerViewLoadmore(true);
            }
        }
        // The list is passed on even when empty, and after the clear for a refresh.
        mMvpView.loadDataSucc(infos);
    }


}
