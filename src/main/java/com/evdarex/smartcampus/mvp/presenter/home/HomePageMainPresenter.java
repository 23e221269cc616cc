/*
 * Drives the home screen: loadData requests the header data, and the listener callbacks then start
 * the paged store list whether that request succeeded or failed, so the two run one after the
 * other. Requests run on the io scheduler, are observed on the main thread and come back through
 * loadSuccessBackData or loadFail, which branch on the type given to BaseObserver. All requests
 * share mSubscription, so starting one cancels any pending one. attachView must come before any
 * request, since every step calls the view.
 */
package com.evdarex.smartcampus.mvp.presenter.home;

import android.util.Log;

import com.google.gson.Gson;
import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.basehttp.BaseObserver;
import com.evdarex.smartcampus.listener.OnDataCallbackListener;
import com.evdarex.smartcampus.mvp.model.resonse.BaseResponseBean;
import com.evdarex.smartcampus.mvp.model.resonse.HomeDataBean;
import com.evdarex.smartcampus.mvp.model.resonse.StoreInfoBean;
import com.evdarex.smartcampus.mvp.model.resonse.StoreListBean;
import com.evdarex.smartcampus.mvp.presenter.Presenter;
import com.evdarex.smartcampus.mvp.view.home.HomePageMianView;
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
 * 首页
 */

public class HomePageMainPresenter implements Presenter<HomePageMianView>,OnDataCallbackListener {

    @Inject
    ReceptionApi mApi;
    @Inject
    ToastUtils mToastUtils;
    @Inject
    Gson mGson;

    private Subscription mSubscription;
    private HomePageMianView mMvpView;
    /**
     * Next store page to request; it starts at 1, is reset to 1 by a refresh response and rises by
     * one after each full page of 20.
     */
    public int pageNum = 1;
    /**
     * Request types given to BaseObserver and branched on in the callbacks: 1 to 3 are store list
     * loads, and 4 is the header load.
     */
    public static final int POST_TYPE_READLIST = 1;
    public static final int POST_TYPE_READLIST_LOADMORE = 2;
    public static final int POST_TYPE_READLIST_REFRESH = 3;
    public static final int TYPE_HEAD_INFO = 4;


    @Inject
    public HomePageMainPresenter() {
    }

    @Override
    public void attachView(HomePageMianView view) {
        mMvpView = view;
    }

    @Override
    public void detachView() {
        mMvpView = null;
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }


    @Override
    public void loadFail(String errorMsg, int type, int code, Object mods) {
        mMvpView.dismissProgressDialog();
        mMvpView.showToast(errorMsg);
        // A failed header load still starts the store list, so stores show even without header
        // data.
        if (type==TYPE_HEAD_INFO) {
            readData(POST_TYPE_READLIST);
        }else {
            mMvpView.dismissProgressDialog();
            mMvpView.setRefreshFalse();
        }
    }

    @Override
    public <T extends BaseResponseBean> void loadSuccessBackData(T data, int type, Object mods) {
        mMvpView.dismissProgressDialog();
        // The store list starts only after the header result reaches the view; both requests use
        // mSubscription, so starting the list sooner would cancel the header request.
        if (type==TYPE_HEAD_INFO) {
            getHeadInfoSucc((BaseResponseBean<HomeDataBean>)data);
            readData(POST_TYPE_READLIST);
        }else {
            mMvpView.dismissProgressDialog();
            mMvpView.setRefreshFalse();
            getStoreListSuccess((BaseResponseBean<StoreListBean>)data,type);
        }
    }
    //获取首页头部数据
    private void getHomeHeadInfo() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mMvpView.showProgressDialog("");
        mSubscription = mApi.getHomeHeadInfo(getHomeHeadParam())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_HEAD_INFO, this,null));
    }
    /**
     * The header request sends no parameters; the map is only built and logged.
     */
    private Map<String, String> getHomeHeadParam() {
        Map<String,String> map=new HashMap<>();
        Log.d("入参-->",map.toString());
        return map;
    }

    public void loadData() {
        mMvpView.showProgressDialog("获取中...");
        getHomeHeadInfo();
    }

    public void readData(int type) {
        getStoreList(type);
    }


    /**
     * @Method  getStoreList
     * @Desc    获取店铺列表
     */
    private void getStoreList(final int type) {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mMvpView.showProgressDialog("");
        mSubscription = mApi.getStoreList(getStoreListParam(type))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(type, this, null));
    }
    private Map<String, String> getStoreListParam(int type) {
        Map<String,String> map=new HashMap<>();
        // A refresh asks for page 1 without touching pageNum; pageNum is reset only when the
        // refresh response arrives.
        if (type==POST_TYPE_READLIST_REFRESH) {
            map.put("pageNo","1");
        }else {
            map.put("pageNo",pageNum+"");
        }
        // Page size 20 must match the size check in getStoreListSuccess that decides whether more
        // pages exist.
        map.put("pageSize","20");
        Log.d("入参-->",map.toString());
        return map;
    }



    //填充头部数据
    private void getHeadInfoSucc(BaseResponseBean<HomeDataBean> data) {
        mMvpView.getIndexInfoSucc(data.getData());
    }

    //填充店铺列表数据
    private void getStoreListSuccess(BaseResponseBean<StoreListBean> data,int type) {
        List<StoreInfoBean> list = data.getData().getStores();
        if (type==POST_TYPE_READLIST_REFRESH) {
            pageNum=1;
            mMvpView.clearRecyclerView();
        }
        if (JListKit.isEmpty(list)) {
            mMvpView.setRecyclerViewLoadmore(false);
        } else {
            // Example: a refresh returning 20 stores sets pageNum to 1, then 2, and enables
            // load-more; the next load-more sends pageNo 2 and, if 7 stores return, disables
            // load-more and leaves pageNum at 2.
            if (list.size()<20) {
                //不到一页，不显示加载更多
                mMvpView.setRecyclerViewLoadmore(false);
            } else {
                //滚动到最后有加载更多
                pageNum++;
                mMvpView.setRecyclerViewLoadmore(true);
            }
        }
        mMvpView.addListData(list);
    }

}
