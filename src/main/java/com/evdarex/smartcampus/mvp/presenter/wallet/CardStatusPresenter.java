/*
 * Presenter for the campus card screen that fetches card state, card info and user info, and
 * registers the device. Each of the four requests is an RxJava call built from a token map. Each
 * is tagged with a TYPE_ constant that loadSuccessBackData and loadFail compare to route the
 * result. A view must be attached first, because building parameters and handling callbacks both
 * call it directly. detachView drops the view and cancels all four subscriptions.
 */
package com.evdarex.smartcampus.mvp.presenter.wallet;

import android.util.Log;

import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.basehttp.BaseObserver;
import com.evdarex.smartcampus.listener.OnDataCallbackListener;
import com.evdarex.smartcampus.mvp.model.resonse.BaseResponseBean;
import com.evdarex.smartcampus.mvp.model.resonse.CardInfoBean;
import com.evdarex.smartcampus.mvp.model.resonse.CardStateBean;
import com.evdarex.smartcampus.mvp.model.resonse.UserInfoBean;
import com.evdarex.smartcampus.mvp.presenter.Presenter;
import com.evdarex.smartcampus.mvp.view.wallet.CardStatusView;
import com.evdarex.smartcampus.util.BaseConfig;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CardStatusPresenter implements Presenter<CardStatusView>, OnDataCallbackListener {
    //当前校园卡状态
    private static final int TYPE_CARD_STATE = 1;
    //获取个人信息
    private static final int TYPE_GET_USER_INFO = 2;
    //获取钱包卡信息
    private static final int TYPE_CARD_INFO = 3;
    //新增设备
    private static final int TYPE_ADD_DEVICE = 4;
    @Inject
    ReceptionApi mApi;
    /**
     * Set by attachView and cleared by detachView, so requests and their callbacks need an
     * attached view.
     */
    private CardStatusView mMvpView;
    /**
     * There is one subscription per request kind, so different kinds can be in flight together. A
     * new request cancels only the earlier one of its own kind.
     */
    private Subscription mCodeStateSub, mCodeInfoSub, mUserInfoSub, mAddDeviceSub;
    @Inject
    public CardStatusPresenter(){}
    @Override
    public void attachView(CardStatusView mvpView) {
        mMvpView = mvpView;
    }

    @Override
    public void detachView() {
        mMvpView = null;
        // Unsubscribing each pending request stops its result from reaching the presenter once the
        // view is gone.
        if (mCodeStateSub != null) {
            mCodeStateSub.unsubscribe();
        }
        if (mCodeInfoSub != null) {
            mCodeInfoSub.unsubscribe();
        }
        if (mUserInfoSub != null) {
            mUserInfoSub.unsubscribe();
        }
        if (mAddDeviceSub != null) {
            mAddDeviceSub.unsubscribe();
        }
    }

    @Override
    public void loadFail(String message, int type, int stateCode, Object object) {
        // The dialog is dismissed for every failure. Add-device failures are not shown to the
        // user, while the other kinds show the message as a toast.
        mMvpView.dismissProgressDialog();
        if (type != TYPE_ADD_DEVICE) {
            mMvpView.showToast(message);
        }
    }

    @Override
    public <T extends BaseResponseBean> void loadSuccessBackData(T response, int type, Object object) {
        // This dismissal runs for every kind. An add-device success matches no branch, so
        // dismissing the dialog is its only effect.
        mMvpView.dismissProgressDialog();
        if (type == TYPE_CARD_STATE) {//获取卡的状态
            getOneCodeStatusSucc(response);
        } else if (type == TYPE_CARD_INFO) {//获取卡信息
            getCardInfoSucc(response);
        } else if (type == TYPE_GET_USER_INFO) {//获取个人信息
            getUserInfoSucc(response);
        }
    }

    /**
     * 查询当前的卡状态
     */
    public void queryCodeState() {
        // Cancelling the previous card-state request first means repeated calls leave only the
        // newest response to reach the view.
        if (mCodeStateSub != null) {
            mCodeStateSub.unsubscribe();
        }
        mMvpView.showProgressDialog("请稍后。。。");
        // subscribeOn runs the network call on the IO scheduler, and observeOn delivers the
        // callbacks on the Android main thread, so the view methods they reach run on the UI
        // thread.
        mCodeStateSub = mApi.queryCardState(getCardInfoParam())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_CARD_STATE, this, null));
    }

    private Map<String, String> getCardInfoParam() {
        Map<String, String> param = new HashMap<>();
        // The token comes from the login info BaseConfig holds for this context. Only the key
        // names are logged, not the token value.
        param.put("token", BaseConfig.getUserInfo(mMvpView.getContext()).getToken());
        Log.d("传参-->", param.keySet().toString());
        return param;
    }

    private void getOneCodeStatusSucc(BaseResponseBean<CardStateBean> response) {
        mMvpView.getOneCodeStatusSucc(response.getData());
    }

    /**
     * 获取校园卡信息
     */
    public void queryCardInfo() {
        if (mCodeInfoSub != null) {
            mCodeInfoSub.unsubscribe();
        }
        // No progress dialog is shown for this request, though the callback still calls
        // dismissProgressDialog.
        mCodeInfoSub = mApi.getCardInfo(getParam())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_CARD_INFO, this, null));
    }

    private Map<String, String> getParam() {
        Map<String, String> param = new HashMap<>();
        param.put("token", BaseConfig.getUserInfo(mMvpView.getContext()).getToken());
        Log.d("传参-->", param.keySet().toString());
        return param;
    }

    private void getCardInfoSucc(BaseResponseBean<CardInfoBean> response) {
        mMvpView.getCardInfoSucc(response.getData());
    }

    public void getUserInfo() {
        if (mUserInfoSub != null) {
            mUserInfoSub.unsubscribe();
        }
        mUserInfoSub = mApi.getUserInfo(getParam())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_GET_USER_INFO, this, null));
    }

    private void getUserInfoSucc(BaseResponseBean<UserInfoBean> response) {
        // The returned user data is stored before the view is notified, so the view's
        // getUserInfoSucc can read the refreshed values.
        BaseConfig.saveLoginInfo(mMvpView.getContext(), response.getData());
        // walletStatus is parsed into the static BaseConfig.cardStatus, which is shared across the
        // app. A non-numeric value makes Integer.parseInt throw NumberFormatException before the
        // view is told.
        BaseConfig.cardStatus = Integer.parseInt(response.getData().getWalletStatus());
        mMvpView.getUserInfoSucc();
    }

    public void addDevice() {
        if (mAddDeviceSub != null) {
            mAddDeviceSub.unsubscribe();
        }
        mAddDeviceSub = mApi.addEquipmentNumber(getDeviceParam())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_ADD_DEVICE, this, null));
    }

    private Map<String, String> getDeviceParam() {
        Map<String, String> param = new HashMap<>();
        param.put("token", BaseConfig.getUserInfo(mMvpView.getContext()).getToken());
        // Carries the same token as the other requests, plus the id the view supplies under the
        // key phoneId.
        param.put("phoneId", mMvpView.getPhoneId());
        Log.d("传参-->", param.keySet().toString());
        return param;
    }
}
