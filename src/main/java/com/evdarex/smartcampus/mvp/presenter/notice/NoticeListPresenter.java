/*
 * Drives a paged notice list screen. Each request builds query parameters from the view's type and
 * keyword plus a page number, sends them through ReceptionApi on an io thread, and reports back on
 * the Android main thread through BaseObserver, tagged with a post-type code. The success path
 * uses that code to decide whether to clear the list and whether to show the empty state, and it
 * advances pageNum only when a full page of 20 arrives. attachView must come first because every
 * request path calls the view. Starting a request cancels the previous one, and detachView cancels
 * the one in flight.
 */
package com.evdarex.smartcampus.mvp.presenter.notice;

import android.text.TextUtils;
import android.util.Log;

import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.basehttp.BaseObserver;
import com.evdarex.smartcampus.listener.OnDataCallbackListener;
import com.evdarex.smartcampus.mvp.model.resonse.BaseResponseBean;
import com.evdarex.smartcampus.mvp.model.resonse.NoticesBean;
import com.evdarex.smartcampus.mvp.presenter.Presenter;
import com.evdarex.smartcampus.mvp.view.notice.NoticeListView;
import com.evdarex.smartcampus.util.JListKit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NoticeListPresenter implements Presenter<NoticeListView>, OnDataCallbackListener {

    /**
     * Post-type codes handed to BaseObserver and returned as `type` in the callbacks. READLIST is
     * the first load, LOADMORE fetches the next page, and REFRESH and SELECT both restart at page
     * 1.
     */
    public static final int POST_TYPE_READLIST = 1;
    public static final int POST_TYPE_READLIST_LOADMORE = 2;
    public static final int POST_TYPE_READLIST_REFRESH = 3;
    public static final int POST_TYPE_SELECT = 4;

    private NoticeListView mMvpView;

    @Inject
    ReceptionApi mApi;

    /**
     * The single outstanding request, replaced each time a new one starts.
     */
    private Subscription mSubscription;
    /**
     * Next page to request for READLIST and LOADMORE. It starts at 1, is reset to 1 by a REFRESH
     * or SELECT result, and goes up by one after each full page. For example, a first load that
     * returns 20 items leaves it at 2, so the next LOADMORE sends pageNo=2.
     */
    private int pageNum = 1;

    @Inject
    public NoticeListPresenter() {
    }

    @Override
    public void attachView(NoticeListView mvpView) {
        mMvpView = mvpView;
    }

    @Override
    public void detachView() {
        mMvpView = null;
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    /**
     * First load: shows the full loading state, then requests with READLIST, which also shows a
     * progress dialog.
     */
    public void loadData() {
        mMvpView.showLoading();
        readData(POST_TYPE_READLIST);
    }

    /**
     * Lets the view start a LOADMORE or REFRESH directly, without the full loading state.
     */
    public void readData(int postType) {
        getNoticeList(postType);
    }

    private void getNoticeList(int postType) {
        // Both callbacks dismiss this dialog.
        mMvpView.showProgressDialog("");
        // Unsubscribing first keeps a late response from an earlier request out of the callbacks,
        // so it cannot move pageNum after this one.
        if(mSubscription != null){
            mSubscription.unsubscribe();
        }
        // subscribeOn(io) keeps the network call off the main thread. observeOn(mainThread) lets
        // the callbacks touch the view.
        mSubscription = mApi.getNoticeList(getParam(postType))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(postType,this,null));
    }

    /**
     * Search. An empty or null keyword only shows a toast and sends nothing. Otherwise it sends a
     * SELECT query, which starts at page 1 and clears the list on success. Unlike getNoticeList,
     * it shows the loading state rather than the progress dialog.
     */
    public void selectNoticeList() {
        if (TextUtils.isEmpty(mMvpView.getKeyWord())) {
            mMvpView.showToast("请输入搜索内容...");
        } else {
            mMvpView.showLoading();
            if(mSubscription != null){
                mSubscription.unsubscribe();
            }
            mSubscription = mApi.getNoticeList(getParam(POST_TYPE_SELECT))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver(POST_TYPE_SELECT,this,null));
        }
    }

    /**
     * SELECT and REFRESH always send pageNo "1", whatever pageNum holds. READLIST and LOADMORE
     * send the current pageNum. keyWord is added whenever the view returns one, for every post
     * type. The page size of 20 matches the threshold in getNoticeListSuccess.
     */
    private Map<String, String> getParam(int postType) {
        Map<String, String> map = new HashMap<>();
        if(postType == POST_TYPE_SELECT || postType == POST_TYPE_READLIST_REFRESH){
            map.put("pageNo","1");
        }else{
            map.put("pageNo",""+ pageNum);
        }
        map.put("type","" + mMvpView.getType());
        if (!TextUtils.isEmpty(mMvpView.getKeyWord())) {
            map.put("keyWord", mMvpView.getKeyWord());
        }
        map.put("pageSize","20");
        Log.d("入参-->",map.toString());
        return map;
    }


    /**
     * Stops the refresh indicator, dismisses the dialog, and shows the message both as a toast and
     * in the failure state. pageNum is unchanged, so a retry asks for the same page.
     */
    @Override
    public void loadFail(String message,int type,int code,Object otherMsg) {
        mMvpView.setRefreshFalse();
        mMvpView.dismissProgressDialog();
        mMvpView.showToast(message);
        mMvpView.showLoadFail(message);
    }

    /**
     * Every one of the four list codes is handled as a notice list. Any other code is ignored once
     * the dialog is dismissed. The unchecked cast relies on the request having come from this
     * class.
     */
    @Override
    public <T extends BaseResponseBean> void loadSuccessBackData(T response,int type,Object RequestPram) {

        mMvpView.dismissProgressDialog();
        mMvpView.setRefreshFalse();
        if(POST_TYPE_READLIST == type || POST_TYPE_READLIST_LOADMORE == type || POST_TYPE_READLIST_REFRESH == type|| POST_TYPE_SELECT == type){
            getNoticeListSuccess((BaseResponseBean<NoticesBean>) response,type);
        }
    }

    private void getNoticeListSuccess(BaseResponseBean<NoticesBean> entity,int type) {
        List<NoticesBean.NoticesInfoBean> list = entity.getData().getNotices();

        // Clearing the list and resetting pageNum before appending means a full first page below
        // moves pageNum from 1 to 2.
        if(POST_TYPE_READLIST_REFRESH == type || POST_TYPE_SELECT == type){
            pageNum = 1;
            mMvpView.clearRecyclerView();
        }

        //判断是否为空数据
        if(JListKit.isEmpty(list)){
            mMvpView.setRecyclerViewLoadmore(false);
            // An empty LOADMORE page only turns load-more off and keeps the items already shown.
            // The no-data state is shown only for requests that began at page 1.
            if(POST_TYPE_READLIST == type || POST_TYPE_READLIST_REFRESH == type || POST_TYPE_SELECT == type){
                mMvpView.showNoData();
            }
        }else{
            mMvpView.showLoadSuccess();
            //判断是否还有下一页
            if(list.size() < 20){
                mMvpView.setRecyclerViewLoadmore(false);
            }else{
                pageNum++;
                mMvpView.setRecyclerViewLoadmore(true);
            }
        }
        // Runs in every case, including an empty result, so the view always receives the list.
        mMvpView.loadDataSucc(list);
    }
}
