/*
 * Handles logging out from the personal page: loginOut sends the stored token through the API on
 * the io scheduler and observes the result on the main thread, and BaseObserver reports back
 * through loadFail or loadSuccessBackData. On success the push alias is unbound, the local login
 * data is deleted and the view is told; on failure only a toast appears and the login data stays.
 * The attached view supplies the Context used to read user data, so attachView must come first.
 */
package com.evdarex.smartcampus.mvp.presenter.home;

import android.util.Log;

import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.basehttp.BaseObserver;
import com.evdarex.smartcampus.listener.OnDataCallbackListener;
import com.evdarex.smartcampus.mvp.model.resonse.BaseResponseBean;
import com.evdarex.smartcampus.mvp.model.resonse.EmptyResponseBean;
import com.evdarex.smartcampus.mvp.presenter.Presenter;
import com.evdarex.smartcampus.mvp.view.home.HomePageMyView;
import com.evdarex.smartcampus.util.BaseConfig;
import com.evdarex.smartcampus.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomePageMyPresenter implements Presenter<HomePageMyView>, OnDataCallbackListener {

    @Inject
    ReceptionApi mApi;
    @Inject
    ToastUtils mToastUtils;
    @Inject
    Gson mGson;

    private Subscription mSubscription;
    private HomePageMyView mMvpView;
    /**
     * Type tag for the logout request; it is the only request this presenter makes, so the
     * callbacks do not check it.
     */
    public static final int TYPE_LOGIN_OUT = 1;


    @Inject
    public HomePageMyPresenter() {
    }

    @Override
    public void attachView(HomePageMyView view) {
        mMvpView = view;
    }

    @Override
    public void detachView() {
        mMvpView = null;
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }


    /**
     * 退出登录
     */
    public void loginOut() {
        mMvpView.showProgressDialog("退出中...");
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mSubscription = mApi.loginOut(
                getLoginOutParam())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_LOGIN_OUT, this, null));
    }
    private Map<String, String> getLoginOutParam() {
        Map<String, String> map = new HashMap<>();
        map.put("token", BaseConfig.getUserInfo(mMvpView.getContext()).getToken());
        // Only the parameter names are logged, which keeps the token value out of the log.
        Log.d("入参-->",map.keySet().toString());
        return map;
    }

    @Override
    public void loadFail(String errorMsg, int type, int code, Object mods) {
        mMvpView.dismissProgressDialog();
        mMvpView.showToast(errorMsg);
    }

    @Override
    public <T extends BaseResponseBean> void loadSuccessBackData(T data, int type, Object mods) {
        mMvpView.dismissProgressDialog();
        loginOutSucc((BaseResponseBean<EmptyResponseBean>) data);
    }

    void loginOutSucc(BaseResponseBean<EmptyResponseBean> data) {
        mMvpView.showToast("退出登录，当前为游客状态");
        // The user id for unbinding is read from the stored user info, so this must run before
        // deleteLoginInfo removes that data.
        PushManager.getInstance().unBindAlias(mMvpView.getContext(),
                BaseConfig.getUserInfo(mMvpView.getContext()).getUserId(), true);
        BaseConfig.deleteLoginInfo(mMvpView.getContext());
        mMvpView.loginOutSucc();
    }
}
