/*
 * Fetches the second-hand market home page data and passes it to the main view. getMainPageData
 * shows a progress dialog and builds parameters holding the user's token. It subscribes on the IO
 * scheduler, delivers on the main thread, and passes this presenter to BaseObserver as the
 * listener. Both callbacks close the dialog and stop the refresh indicator. The view must be
 * attached first, since every step reads mMvpView.
 */
package com.evdarex.smartcampus.mvp.presenter.market;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.basehttp.BaseObserver;
import com.evdarex.smartcampus.listener.OnDataCallbackListener;
import com.evdarex.smartcampus.mvp.model.resonse.BaseResponseBean;
import com.evdarex.smartcampus.mvp.model.resonse.SecondHandMarketMainBean;
import com.evdarex.smartcampus.mvp.presenter.Presenter;
import com.evdarex.smartcampus.mvp.view.market.SecondHandMarketMainView;
import com.evdarex.smartcampus.util.BaseConfig;
import com.evdarex.smartcampus.util.ComUtils;
import com.evdarex.smartcampus.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description 二手市场主页
 */
public class SecondHandMarketMainPresenter implements Presenter<SecondHandMarketMainView>, OnDataCallbackListener {
    private SecondHandMarketMainView mMvpView;
    @Inject ReceptionApi mApi;
    @Inject Gson mGson;
    /**
     * Holds only the latest home-page request; detachView and each new call unsubscribe it.
     */
    private Subscription mSubscription;
    /**
     * This tag is passed to BaseObserver and checked in loadSuccessBackData, so only replies with
     * this type reach getMainDataSucc.
     */
    private static final int TYPE_GET_MAIN_DATA = 0x01;
    @Inject ToastUtils mToastUtils;
    public int pageNum = 1;


    @Inject
    public SecondHandMarketMainPresenter() {
    }


    @Override
    public void attachView(SecondHandMarketMainView mvpView) {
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
        mMvpView.setRefreshFalse();
        // The dialog opened in getMainPageData is closed here too, or it would stay on screen
        // after an error.
        mMvpView.dismissProgressDialog();
        mMvpView.showToast(error);
    }

    @Override
    public <T extends BaseResponseBean> void loadSuccessBackData(T bean, int type, Object o) {
        mMvpView.dismissProgressDialog();
        mMvpView.setRefreshFalse();
        if (type == TYPE_GET_MAIN_DATA) {
            getMainDataSucc((BaseResponseBean<SecondHandMarketMainBean>) bean);
        }
    }



    public void getMainPageData() {
        // Cancelling first means a repeated call leaves only one response that can reach the view.
        if (mSubscription != null)
            mSubscription.unsubscribe();

        mMvpView.showProgressDialog("请稍后...");
        mSubscription = mApi.getHomePageData(setMainParams())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_GET_MAIN_DATA, this, null));
    }

    private Map<String, Object> setMainParams() {
        Map<String, Object> params = new HashMap<>();
        // When the user is not logged in, the token key is still sent but holds an empty string.
        params.put("token", ComUtils.isLogin(mMvpView.getContext()) ? BaseConfig.getUserInfo(mMvpView.getContext()).getToken() : "");
        // only the keys are logged so the token stays out of the log
        Logger.d("传参=》"+params.keySet());
        return params;
    }


    private void getMainDataSucc(BaseResponseBean<SecondHandMarketMainBean> bean) {
        mMvpView.getMainDataSucc(bean.getData());
    }
}
