/*
 * Presenter for a scan-code sale: it loads the user's card or wallet info and submits a payment
 * guarded by a pay password. Both requests run on the io scheduler and deliver on the main thread
 * through BaseObserver, which calls loadSuccessBackData or loadFail with the postType tag given
 * here, and the callbacks route on that tag alone. attachView must come before either request,
 * since both read the view's context, and the payment also reads its data JSON. detachView drops
 * the view and unsubscribes both requests; because each kind has its own Subscription, a payment
 * and an info query can be pending at the same time.
 */
package com.evdarex.smartcampus.mvp.presenter.scancode;

import android.util.Log;

import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.basehttp.BaseObserver;
import com.evdarex.smartcampus.listener.OnDataCallbackListener;
import com.evdarex.smartcampus.mvp.model.resonse.BaseResponseBean;
import com.evdarex.smartcampus.mvp.model.resonse.CardInfoBean;
import com.evdarex.smartcampus.mvp.model.resonse.ErCodeCreateOrderBean;
import com.evdarex.smartcampus.mvp.presenter.Presenter;
import com.evdarex.smartcampus.mvp.view.scancode.SellMachineOrderView;
import com.evdarex.smartcampus.util.BaseConfig;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SellMachineOrderPresenter implements Presenter<SellMachineOrderView>,OnDataCallbackListener {

    private SellMachineOrderView mMvpView;
    /**
     * Tags given to BaseObserver and echoed back into the callbacks; they must stay distinct,
     * because the callbacks tell the two requests apart only by them.
     */
    public static final int TYPE_CODE_INFO = 1;
    public static final int TYPE_MACHINE_PAY = 2;

    @Inject
    ReceptionApi mApi;
    /**
     * mSubscription holds the pay request and mCodeInfoSub the info query; each is unsubscribed
     * before it is replaced, so only the newest request of each kind delivers a result.
     */
    private Subscription mSubscription,mCodeInfoSub;

    @Inject
    public SellMachineOrderPresenter() {
    }


    @Override
    public void attachView(SellMachineOrderView mvpView) {
        this.mMvpView = mvpView;
    }

    @Override
    public void detachView() {
        mMvpView = null;
        if (null != mCodeInfoSub){
            mCodeInfoSub.unsubscribe();
        }
        if (null != mSubscription){
            mSubscription.unsubscribe();
        }
    }


    /**
     *  售卖支付
     */
    public void machinePay(String payPassword) {
        // The dialog shown here is closed in both TYPE_MACHINE_PAY callback branches, so both
        // paths must keep calling dismissProgressDialog.
        mMvpView.showProgressDialog("支付中...");
        if (null != mSubscription){
            mSubscription.unsubscribe();
        }
        // observeOn the main thread lets the callbacks touch the view; subscribeOn io keeps the
        // network call off it.
        mSubscription = mApi.machinePay(getMachinePayParam(payPassword))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<ErCodeCreateOrderBean>(TYPE_MACHINE_PAY, this, null));
    }

    /**
     * Builds the pay request body: the session token from the stored user info, the password
     * exactly as passed in, and the string the view returns from getDataJson.
     */
    private Map<String, String> getMachinePayParam(String payPassword) {
        Map<String, String> map = new HashMap<>();
        map.put("token", BaseConfig.getUserInfo(mMvpView.getContext()).getToken());
        map.put("payPassword", payPassword);
        map.put("data", mMvpView.getDataJson());
        // only the keys are logged, the values hold the token and the pay password
        Log.d("入参-->", map.keySet().toString());
        return map;
    }

    /**
     *  二维码详情
     */
    public void queryCodeInfo(){
        if (null != mCodeInfoSub){
            mCodeInfoSub.unsubscribe();
        }
        // A stored account type of "0" selects the wallet endpoint and any other value selects the
        // card endpoint; both yield CardInfoBean under TYPE_CODE_INFO, so the callbacks never need
        // to know which one ran.
        if (BaseConfig.getSingleInfo(mMvpView.getContext(), BaseConfig.PRE_ACCOUNT_TYPE).equals("0")){
            mCodeInfoSub = mApi.getWalletInfo(getParam())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver<CardInfoBean>(TYPE_CODE_INFO, this, null));
        } else {
            mCodeInfoSub = mApi.getCardInfo(getParam())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver<CardInfoBean>(TYPE_CODE_INFO, this, null));
        }

    }
    /**
     * Info queries send only the token.
     */
    private Map<String, String> getParam() {
        Map<String, String> map = new HashMap<>();
        map.put("token", BaseConfig.getUserInfo(mMvpView.getContext()).getToken());
        Log.d("入参-->", map.keySet().toString());
        return map;
    }


    @Override
    public void loadFail(String errorMsg, int postType,int code, Object extraData) {
        // An info failure only shows a toast; a payment failure also closes the dialog and passes
        // the server code to machinePayError.
        if (postType == TYPE_CODE_INFO){
            mMvpView.showToast(errorMsg);
        }
        if (postType == TYPE_MACHINE_PAY){
            mMvpView.dismissProgressDialog();
            mMvpView.machinePayError(code,errorMsg);
        }
    }

    @Override
    public <T extends BaseResponseBean> void loadSuccessBackData(T model, int postType, Object extraData) {
        // Each cast matches the BaseObserver type used for that tag: CardInfoBean for
        // TYPE_CODE_INFO and ErCodeCreateOrderBean for TYPE_MACHINE_PAY.
        if (postType == TYPE_CODE_INFO){
            getCardInfoSucc((BaseResponseBean<CardInfoBean>)model);
        }
        if (postType == TYPE_MACHINE_PAY){
            mMvpView.dismissProgressDialog();
            machinePaySucc((BaseResponseBean<ErCodeCreateOrderBean>)model);
        }
    }

    /**
     * Only the data payload reaches the view, both here and in machinePaySucc.
     */
    void getCardInfoSucc(BaseResponseBean<CardInfoBean> bean){
        mMvpView.getCardInfoSucc(bean.getData());
    }
    void machinePaySucc(BaseResponseBean<ErCodeCreateOrderBean> bean){
        mMvpView.machinePaySucc(bean.getData());
    }


}
