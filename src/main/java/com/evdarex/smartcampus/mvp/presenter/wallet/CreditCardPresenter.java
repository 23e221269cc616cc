/*
 * Presenter for the recharge screen. It loads the payment configuration, validates the amount and
 * payment choice the view reports, and submits one of three payment requests, passing each result
 * back to the view. All requests share one Subscription, so starting any request cancels whichever
 * one is still running. paySubmit is the entry point for paying: it runs check(), shows the
 * progress dialog, and picks a path from the pay type, the pay channel and the stored account
 * type. Each request carries a TYPE_ constant that loadSuccessBackData matches to choose the view
 * method.
 */
package com.evdarex.smartcampus.mvp.presenter.wallet;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.basehttp.BaseObserver;
import com.evdarex.smartcampus.listener.OnDataCallbackListener;
import com.evdarex.smartcampus.mvp.model.resonse.BaseResponseBean;
import com.evdarex.smartcampus.mvp.model.resonse.PayConfigInfoBean;
import com.evdarex.smartcampus.mvp.model.resonse.PayInfoBean;
import com.evdarex.smartcampus.mvp.model.resonse.PayRechargeBean;
import com.evdarex.smartcampus.mvp.model.resonse.YiPayInfo;
import com.evdarex.smartcampus.mvp.presenter.Presenter;
import com.evdarex.smartcampus.mvp.view.wallet.CreditCardView;
import com.evdarex.smartcampus.util.BaseConfig;
import com.evdarex.smartcampus.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CreditCardPresenter implements Presenter<CreditCardView>, OnDataCallbackListener {
    private static final int TYPE_PAY_CHARGE = 1;
    private static final int TYPE_PAY_YIPAY = 2;
    private static final int TYPE_GET_CONFIG_INFO = 3;
    private static final int TYPE_GET_RECHARGE_INFO = 4;

    /**
     * Of these codes, only CHANNEL_YIPAY is compared with getPayType(), in paySubmit. For other
     * payments the view's pay type is sent unchanged as the type parameter.
     */
    public static final String CHANNEL_ALIPAY = "0";
    public static final String CHANNEL_WECHAT = "1";
    public static final String CHANNEL_YIPAY = "2";

    @Inject
    ReceptionApi mApi;
    @Inject
    ToastUtils mToastUtils;
    /**
     * Shared by every request, so detachView has only this one subscription to cancel.
     */
    private Subscription mSubscription;
    private CreditCardView mMvpView;
    @Inject
    Gson mGson;
    @Inject
    public CreditCardPresenter(){}
    @Override
    public void attachView(CreditCardView mvpView) {
        mMvpView = mvpView;
    }

    @Override
    public void detachView() {
        mMvpView = null;
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void loadFail(String message, int type, int stateCode, Object object) {
        // Every failure, including a failed config fetch, shows a toast and then calls payError.
        mMvpView.dismissProgressDialog();
        mMvpView.showToast(message);
        mMvpView.payError();
    }

    @Override
    public <T extends BaseResponseBean> void loadSuccessBackData(T response, int type, Object object) {
        mMvpView.dismissProgressDialog();
        // These are separate ifs rather than else-ifs, but the type values are distinct, so at
        // most one handler runs.
        if (type == TYPE_GET_CONFIG_INFO) {
            getConfigInfoSucc(response);
        }
        if (type == TYPE_PAY_CHARGE) {
            getChargeSucc(response);
        }
        if (type == TYPE_PAY_YIPAY) {
            yiPaySucc(response);
        }
        if (type == TYPE_GET_RECHARGE_INFO) {
            getRechargeSucc(response);
        }
    }

    /**
     * Returns an empty string when the input passes, otherwise the message for the first failed
     * check. The checks run in this order: selection, amount text, minimum, then pay type. For
     * example, a selected option with an amount of 20 passes the first two checks and stops at the
     * minimum of 30.
     */
    private String check() {
        if (mMvpView.getSelectPosition() == -1) {
            return "请选择或输入金额";
        }
        if (TextUtils.isEmpty(mMvpView.getMoneyStr())) {
            return "请选择或输入金额";
        }
        if (mMvpView.getMoney() < 30) {
            return "请输入不小于30元的金额";
        }
        if (TextUtils.isEmpty(mMvpView.getPayType())) {
            return "请选择支付方式";
        }
        return "";
    }

    /**
     * 获取充值配置信息
     */
    public void getConfigInfo() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mSubscription = mApi.getPayConfigInfo(setConfigParam())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_GET_CONFIG_INFO, this, null));
    }

    private Map<String, Object> setConfigParam() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", BaseConfig.getUserInfo(mMvpView.getContext()).getToken());
        Log.d("入参-->", params.keySet().toString());
        return params;
    }

    private void getConfigInfoSucc(BaseResponseBean<PayConfigInfoBean> response) {
        mMvpView.getConfigInfoSucc(response.getData());
    }

    public void paySubmit() {
        // A failed check returns here without showing the progress dialog: the view gets the
        // message and a payError call.
        String verify = check();
        if (!TextUtils.isEmpty(verify)) {
            mMvpView.showToast(verify);
            mMvpView.payError();
            return;
        }
        mMvpView.showProgressDialog("支付中...");
        // Yi pay has its own request. Any other pay type goes to getCharge when getPayChannel() is
        // 1, and to getRechargeInfo for every other channel value.
        if (mMvpView.getPayType().equals(CHANNEL_YIPAY)) {
            yiPay();
        } else { //充值支付
            if (mMvpView.getPayChannel() == 1) {
                getCharge();
            } else {
                getRechargeInfo();
            }
        }
    }

    private void getCharge() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        /**
         * 创建支付订单
         *
         * type  支付类型 0.支付宝 1.微信 2.易支付
         * money  充值金额 单位分
         * token  登陆令牌
         *
         */
        if (BaseConfig.getSingleInfo(mMvpView.getContext(), BaseConfig.PRE_ACCOUNT_TYPE).equals("0")) {
            // Used when the stored PRE_ACCOUNT_TYPE value is "0". Both branches tag the result as
            // TYPE_PAY_CHARGE, so the view receives either endpoint's order through getChargeSucc.
            mSubscription = mApi.getWalletCharge(getChargeParam())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver(TYPE_PAY_CHARGE, this, null));
        } else {
            mSubscription = mApi.getCharge(getChargeParam())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver(TYPE_PAY_CHARGE, this, null));
        }
    }

    /**
     * 充值下单参数
     */
    private Map<String, String> getChargeParam() {
        Map<String, String> params = new HashMap<>();
        params.put("token", BaseConfig.getUserInfo(mMvpView.getContext()).getToken());
        params.put("type", mMvpView.getPayType());
        // The amount is multiplied by 100 into the smallest unit, fen per the comment in
        // getCharge. For example, an amount of 30 is sent as 30 * 100 = 3000.
        params.put("money", "" + mMvpView.getMoney() * 100);
        Log.d("入参-->", params.keySet().toString());
        return params;
    }

    private void getChargeSucc(BaseResponseBean<PayInfoBean> response) {
        mMvpView.getChargeSucc(response.getData());
    }


    /**
     * 获取充值信息
     */
    private void getRechargeInfo() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        // Uses the same token, type and fen amount as the charge order, but a different endpoint,
        // and the result goes to getRechargeSucc.
        mSubscription = mApi.getRecharge(getChargeParam())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_GET_RECHARGE_INFO, this, null));

    }

    private void getRechargeSucc(BaseResponseBean<PayRechargeBean> response) {
        mMvpView.getRechargeSucc(response.getData());
    }


    private void yiPay() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        if (BaseConfig.getSingleInfo(mMvpView.getContext(), BaseConfig.PRE_ACCOUNT_TYPE).equals("0")) {
            // Makes the same PRE_ACCOUNT_TYPE "0" split as getCharge, choosing between the wallet
            // endpoint and the plain yiPay endpoint.
            mSubscription = mApi.walletYiPay(getYiPayParam())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver(TYPE_PAY_YIPAY, this, null));
        } else {
            mSubscription = mApi.yiPay(getYiPayParam())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver(TYPE_PAY_YIPAY, this, null));
        }

    }

    private Map<String, String> getYiPayParam() {
        Map<String, String> params = new HashMap<>();
        params.put("token", BaseConfig.getUserInfo(mMvpView.getContext()).getToken());
        // Unlike the charge parameters, money here is the view's amount text as entered, with no
        // scaling by 100.
        params.put("money", mMvpView.getMoneyStr());
        Log.d("入参-->", params.keySet().toString());
        return params;
    }

    private void yiPaySucc(BaseResponseBean<YiPayInfo> response) {
        mMvpView.getYiPaySucc(response.getData());
    }



}
