/*
 * Binds or unbinds a card for the attached view, choosing by the view's isBuildCard flag.
 * bindOrRelieveCard validates input and dispatches to buildCard or reliveveCard. Those two share
 * getParam and one mSubscription, so starting one cancels any request still pending. Results
 * arrive on the main thread through BaseObserver in loadFail or loadSuccessBackData, and success
 * of either operation ends in the view's buildSuccess. attachView must be called before any
 * request, since every step reads the view.
 */
package com.evdarex.smartcampus.mvp.presenter.wallet;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.basehttp.BaseObserver;
import com.evdarex.smartcampus.listener.OnDataCallbackListener;
import com.evdarex.smartcampus.mvp.model.resonse.BaseResponseBean;
import com.evdarex.smartcampus.mvp.model.resonse.EmptyResponseBean;
import com.evdarex.smartcampus.mvp.presenter.Presenter;
import com.evdarex.smartcampus.mvp.view.wallet.BuildCardView;
import com.evdarex.smartcampus.util.BaseConfig;
import com.evdarex.smartcampus.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BuildCardPresenter implements Presenter<BuildCardView>,OnDataCallbackListener {
    /**
     * Tags passed to BaseObserver; the success path treats both alike.
     */
    public static final int TYPE_BUILD_CARD = 1;//绑定一卡通
    public static final int TYPE_RELIVEVE_CARD = 2;//解绑一卡通

    @Inject
    ReceptionApi mApi;

    @Inject
    ToastUtils mToastUtils;

    @Inject
    Gson mGson;

    private BuildCardView mMvpView;
    private Subscription mSubscription;

    @Inject
    public BuildCardPresenter(){

    }

    @Override
    public void attachView(BuildCardView view) {
        mMvpView = view;
    }

    @Override
    public void detachView() {
        mMvpView = null;
        if(mSubscription != null){
            mSubscription.unsubscribe();
        }
    }

    public void bindOrRelieveCard(String password){
        // The password is checked first for both operations; the card number is required only when
        // binding.
        if(TextUtils.isEmpty(password)){
            mMvpView.showToast("请输入一卡通的密码");
            return;
        }
        if(mMvpView.isBuildCard()){//绑定一卡通
            if(TextUtils.isEmpty(mMvpView.getCardNoEt())){
                mMvpView.showToast("请输入一卡通账号");
                return;
            }
            buildCard(password);
        }else {//解绑
          reliveveCard(password);
        }
    }

    /**
     * 绑定一卡通
     */
    private void buildCard(String password){
        mMvpView.showProgressDialog("绑定中...");
        if (mSubscription!=null){
            mSubscription.unsubscribe();
        }

        // Runs the call on the IO pool and delivers the result on the main thread, where the view
        // is updated.
        mSubscription = mApi.buildCrad(getParam(password))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new BaseObserver<>(TYPE_BUILD_CARD, this, null));
    }

    private Map<String,String> getParam(String password){
        Map<String,String> param = new HashMap<>();
        // The token comes from stored user info read through the view's Context. Binding and
        // unbinding send the same three keys, so the card number field is read in both cases.
        param.put("token",BaseConfig.getUserInfo(mMvpView.getContext()).getToken());
        param.put("employeeStrID",mMvpView.getCardNoEt());
        param.put("password",password);
        return param;
    }
    /**
     * 解绑一卡通
     */
    private void reliveveCard(String password){
        mMvpView.showProgressDialog("解绑中...");
        if (mSubscription!=null){
            mSubscription.unsubscribe();
        }

        mSubscription = mApi.relieveCrad(getParam(password))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<>(TYPE_RELIVEVE_CARD, this, null));
    }



    @Override
    public void loadFail(String msg, int requestType, int errorType, Object extra) {
        // A failure of either operation only closes the dialog and shows the message; no other
        // view state changes.
        mMvpView.dismissProgressDialog();
        mMvpView.showToast(msg);
    }

    @Override
    public <T extends BaseResponseBean> void loadSuccessBackData(T data, int requestType, Object extra) {
        mMvpView.dismissProgressDialog();
        // The cast is unchecked, but the payload is never read, since buildSuccess only signals
        // the view.
        buildSuccess((BaseResponseBean<EmptyResponseBean>)data);
    }

    void buildSuccess(BaseResponseBean<EmptyResponseBean> data){
        mMvpView.buildSuccess();
    }

}
