/*
 * Runs a two-step identity check for the attached view. getCode requests a verification code for
 * the view's phone number, and verifyPhone submits the entered code with the user's token. Both
 * requests run on an IO thread and deliver on the Android main thread. They report back through
 * BaseObserver to loadSuccessBackData or loadFail, which branch on the request-type tag passed in.
 * One mSubscription is shared, so starting either request cancels the other if it is still
 * pending, and attachView must come first because every step reads the view.
 */
package com.evdarex.smartcampus.mvp.presenter.userinfo;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.basehttp.BaseObserver;
import com.evdarex.smartcampus.listener.OnDataCallbackListener;
import com.evdarex.smartcampus.mvp.model.resonse.BaseResponseBean;
import com.evdarex.smartcampus.mvp.model.resonse.UserInfoBean;
import com.evdarex.smartcampus.mvp.presenter.Presenter;
import com.evdarex.smartcampus.mvp.view.userinfo.VerifyIdentityView;
import com.evdarex.smartcampus.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VerifyIdentityPresenter implements Presenter<VerifyIdentityView>,OnDataCallbackListener{
    /**
     * Request-type tags given to BaseObserver and echoed back in the callbacks; they must stay
     * distinct so the callbacks can tell the two requests apart.
     */
    private static final int TYPE_GET_VERIFY_CODE = 1;// 获取验证码
    private static final int TYPE_VERIFY_IDENTITY = 2;// 身份验证

    @Inject
    ReceptionApi mApi;

    @Inject
    ToastUtils mToastUtils;

    @Inject
    Gson mGson;

    private VerifyIdentityView mMvpView;
    /**
     * Holds only the latest request; it is replaced on each call and unsubscribed on detach.
     */
    private Subscription mSubscription;

    @Inject
    VerifyIdentityPresenter(){

    }

    @Override
    public void attachView(VerifyIdentityView view) {
        mMvpView = view;
    }

    @Override
    public void detachView() {
        mMvpView = null;
        if(mSubscription != null){
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void loadFail(String msg, int requestType, int errorType, Object extra) {
        mMvpView.dismissProgressDialog();
        mMvpView.showToast(msg);
        if(requestType == TYPE_VERIFY_IDENTITY
                &&  errorType == 2){
            mMvpView.verifyIdentityFail();
        }
    }

    @Override
    public <T extends BaseResponseBean> void loadSuccessBackData(T data, int requestType, Object extra) {
        mMvpView.dismissProgressDialog();

        // Any other requestType only closes the dialog.
        if(requestType == TYPE_GET_VERIFY_CODE){
            getCodeSucc();
        }else if(requestType == TYPE_VERIFY_IDENTITY){
            verifySucc();
        }
    }

    public void getCode(){
        // Null is checked before trim so that a missing phone shows a prompt instead of throwing;
        // a whitespace-only value also counts as missing.
        if(mMvpView.getPhone() == null
                || mMvpView.getPhone().trim().equals("")){
            mMvpView.showToast("获取手机号失败，请返回上一个页面重试");
            return;
        }

        mMvpView.showProgressDialog("获取中...");
        // Cancels any earlier request, including a pending verification, before this one starts.
        if (mSubscription!=null){
            mSubscription.unsubscribe();
        }

        // subscribeOn moves the network call to the IO pool, and observeOn delivers results on the
        // main thread, where the view may be touched. The tag routes success to getCodeSucc.
        mSubscription = mApi.getCode(getCodeParam())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new BaseObserver<>(TYPE_GET_VERIFY_CODE, this, null));
    }

    private Map<String,String> getCodeParam(){
        Map<String,String> param = new HashMap<>();
        param.put("phone",mMvpView.getPhone());
        param.put("verifyType","2");
        Log.d("传参-->", param.toString());
        return param;
    }

    private void getCodeSucc(){
        mMvpView.getVerifyCodeSucc();
    }

    /**
     * 身份验证
     * @param info
     */
    public void verifyPhone(UserInfoBean info){
        // isEmpty treats null and "" alike. Unlike getCode, this prompt goes through the injected
        // ToastUtils rather than the view.
        if (TextUtils.isEmpty(mMvpView.getCode())){
            mToastUtils.showToast("请输入验证码");
            return;
        }
        mMvpView.showProgressDialog("请稍后...");
        if (mSubscription!=null){
            mSubscription.unsubscribe();
        }

        // info must not be null, because its token is read while the parameters are built.
        mSubscription = mApi.verifyIdentity(getVerifyParam(info.getToken()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<>(TYPE_VERIFY_IDENTITY, this, null));
    }

    private Map<String,String> getVerifyParam(String token){
        Map<String,String> param = new HashMap<>();
        param.put("token",token);

        // phoneId is added only when the view supplies a non-empty value. Token and code are
        // always put in the map.
        if(!TextUtils.isEmpty(mMvpView.getPhoneId())){
            param.put("phoneId",mMvpView.getPhoneId());
        }
        param.put("code",mMvpView.getCode());
        return param;
    }

    private void verifySucc(){
        mMvpView.verifyIdentitySucc();
    }
}
