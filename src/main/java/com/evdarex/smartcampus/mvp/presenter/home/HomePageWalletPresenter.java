/*
 * Fetches the account's consumption-code info and its card notice for a HomePageWalletView and
 * hands each result back to it. Each query reads the stored token, starts an RxJava request on the
 * io scheduler, and delivers the result on the Android main thread. The BaseObserver it subscribes
 * is tagged with a type constant and calls back into this presenter, so the type decides which
 * view method gets the data. attachView must come before any query, because both the parameters
 * and the callbacks use the view. detachView drops the view and cancels both pending
 * subscriptions.
 */
package com.evdarex.smartcampus.mvp.presenter.home;

import android.util.Log;

import com.google.gson.Gson;
import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.basehttp.BaseObserver;
import com.evdarex.smartcampus.listener.OnDataCallbackListener;
import com.evdarex.smartcampus.mvp.model.resonse.BaseResponseBean;
import com.evdarex.smartcampus.mvp.model.resonse.CardInfoBean;
import com.evdarex.smartcampus.mvp.model.resonse.OneCardPassContact;
import com.evdarex.smartcampus.mvp.presenter.Presenter;
import com.evdarex.smartcampus.mvp.view.home.HomePageWalletView;
import com.evdarex.smartcampus.util.BaseConfig;
import com.evdarex.smartcampus.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *
 *消费、校园一卡通卡片查询Presenter
 */
public class HomePageWalletPresenter implements Presenter<HomePageWalletView>, OnDataCallbackListener {
    /**
     * Each request kind has its own subscription, so a new query cancels only the earlier request
     * of the same kind.
     */
    private Subscription mCodeInfoSub;
    private Subscription mCodeContactSub;
    private int pageNum = 1;
    /**
     * Type tags given to BaseObserver and handed back as the type argument of the callbacks.
     */
    public static final int TYPE_CODE_INFO = 2;
    public static final int TYPE_CODE_CONTACT = 3;
    public static final int TYPE_WALLET_INFO = 5;
    public static final int TYPE_WALLET_STATE = 4;
    private HomePageWalletView mMvpView;
    @Inject
    ReceptionApi mApi;
    @Inject
    Gson mGson;
    @Inject
    ToastUtils mToastUtils;

    @Inject
    public HomePageWalletPresenter() {
    }


    @Override
    public void attachView(HomePageWalletView mvpView) {
        mMvpView = mvpView;
    }

    @Override
    public void detachView() {
        mMvpView = null;
        if (mCodeInfoSub != null)
            mCodeInfoSub.unsubscribe();
        if (mCodeContactSub != null)
            mCodeContactSub.unsubscribe();
    }

    @Override
    public void loadFail(String s, int type, int errCode, Object data) {
        // Every failure, whatever its type, closes the progress dialog and shows the message s as
        // a toast on the view.
        mMvpView.dismissProgressDialog();
        mMvpView.showToast(s);
        mMvpView.dismissProgressDialog();
    }

    @Override
    public <T extends BaseResponseBean> void loadSuccessBackData(T data, int type, Object obj) {
        // The dialog is closed before dispatching, for every type. A type not in the switch does
        // nothing more.
        mMvpView.dismissProgressDialog();
        switch (type) {
            case TYPE_CODE_INFO:
                getCardInfoSucc(data);
                break;
            case TYPE_CODE_CONTACT:
                queryCardNoticeSucc(data);
                break;
        }
    }

    //查询消费码信息
    public void queryCodeInfo() {
        // Cancels any code-info request still running before another is started.
        if (mCodeInfoSub != null)
            mCodeInfoSub.unsubscribe();
        // The dialog opened here is closed by either callback, or by the else branch below when no
        // request is sent.
        mMvpView.showProgressDialog("");
        // Account type "0" uses the wallet endpoint and "1" uses the card endpoint. Both report as
        // TYPE_CODE_INFO, so the view receives either through getCardInfoSucc. Any other value
        // closes the progress dialog, shows a toast and sends no request.
        if(BaseConfig.getSingleInfo(mMvpView.getContext(),BaseConfig.PRE_ACCOUNT_TYPE).equals("0")){
            mCodeInfoSub = mApi.getWalletInfo(getParam())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver<>(TYPE_CODE_INFO, this, null));
        }else if(BaseConfig.getSingleInfo(mMvpView.getContext(),BaseConfig.PRE_ACCOUNT_TYPE).equals("1")){
            mCodeInfoSub = mApi.getCardInfo(getParam())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver<>(TYPE_CODE_INFO, this, null));
        }else{
            mMvpView.dismissProgressDialog();
            mToastUtils.showToast("账号状态不正确，请重新登陆");
        }

    }
    /**
     * Requests the card notice and reports it under TYPE_CODE_CONTACT. It opens no progress dialog
     * of its own.
     */
    public void queryCardContact(){
        if (mCodeContactSub != null)
            mCodeContactSub.unsubscribe();
        mCodeContactSub = mApi.queryCardNotice(getParam())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<>(TYPE_CODE_CONTACT, this, null));
    }
    //请求参数
    private Map<String, String> getParam() {
        // Both requests send only the stored user's token. The debug log prints the key set, for
        // example [token], not the value.
        Map<String, String> params = new HashMap<>();
        params.put("token", BaseConfig.getUserInfo(mMvpView.getContext()).getToken());
        Log.d("入参-->",params.keySet().toString());
        return params;
    }

    /**
     * Passes only the data payload of the response on to the view.
     */
    void getCardInfoSucc(BaseResponseBean<CardInfoBean> walletInfo) {
        mMvpView.getCardInfoSucc(walletInfo.getData());
    }
    void queryCardNoticeSucc(BaseResponseBean<OneCardPassContact> walletInfo) {
        mMvpView.queryCardNoticeSucc(walletInfo.getData());
    }
}
