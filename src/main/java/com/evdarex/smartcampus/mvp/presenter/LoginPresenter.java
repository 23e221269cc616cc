/*
 * Runs the phone-and-password login for a LoginMvpView. login reads both values from the view and
 * validates them in check. It then sends them through mApi.login1 on an IO thread and delivers the
 * outcome on the main thread through BaseObserver, which calls back loadSuccessBackData or
 * loadFail with the TYPE_LOGIN tag. On success it binds a push alias to the user id and passes the
 * UserInfoBean to the view. attachView must run before login, and detachView clears the view and
 * cancels any request still in flight.
 */
package com.evdarex.smartcampus.mvp.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.basehttp.BaseObserver;
import com.evdarex.smartcampus.listener.OnDataCallbackListener;
import com.evdarex.smartcampus.mvp.model.resonse.BaseResponseBean;
import com.evdarex.smartcampus.mvp.model.resonse.UserInfoBean;
import com.evdarex.smartcampus.mvp.view.LoginMvpView;
import com.evdarex.smartcampus.util.ComUtils;
import com.evdarex.smartcampus.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresenter implements Presenter<LoginMvpView>,OnDataCallbackListener{
    private LoginMvpView mMvpView;
    @Inject
    ReceptionApi mApi;
    @Inject
    Gson mGson;
    @Inject
    ToastUtils mToastUtils;
    private Subscription mSubscription;

    /**
     * This tag is passed to BaseObserver and comes back in both callbacks. loadSuccessBackData
     * ignores results carrying any other type.
     */
    private static final int TYPE_LOGIN=1;

    /**
     * use Inject
     */
    @Inject
    public LoginPresenter() {    }

    @Override
    public void attachView(LoginMvpView mvpView) {
        this.mMvpView=mvpView;
    }

    @Override
    public void detachView() {
        this.mMvpView=null;
        // Unsubscribing here stops a late response from reaching the callbacks after mMvpView has
        // been set to null.
        if (mSubscription!=null)   mSubscription.unsubscribe();
    }

    @Override
    public void loadFail(String message, int type, int code, Object data) {
        // This runs on every failure, whatever its type, so the progress dialog is closed before
        // the message is shown.
        mMvpView.dismissProgressDialog();
        mMvpView.showToast(message);
    }

    @Override
    public <T extends BaseResponseBean> void loadSuccessBackData(T result, int type, Object data) {
        if (type==TYPE_LOGIN){
            mMvpView.dismissProgressDialog();
            loginSuccess(result);
        }
    }

    public void login() {
        String errMsg=check();
        // check returns an empty string when the input is valid. Any other result is shown as a
        // toast through mToastUtils, and no request is sent.
        if (!TextUtils.isEmpty(errMsg)) {
            mToastUtils.showToast(errMsg);
            return;
        }
        mMvpView.showProgressDialog("登录中...");
        // Cancelling the previous subscription means a repeated tap leaves only the newest login
        // request able to call back.
        if (mSubscription!=null)    mSubscription.unsubscribe();
        // subscribeOn moves the network call onto the IO scheduler, and observeOn brings the
        // BaseObserver callbacks back to the main thread so they can touch the view.
        mSubscription=mApi.login1(getLoginParam())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_LOGIN, this, null));
    }

    private Map<String, String> getLoginParam() {
        Map<String, String> params = new HashMap<>();
        params.put("phone",mMvpView.getUserName());
        params.put("password",mMvpView.getPassword());
        // Only the key names are logged, so the phone number and password values never reach the
        // log.
        Log.d("传参-->",params.keySet().toString());
        return params;
    }

    /**
     * The rules are checked in order and the first one that fails wins. For example, an empty
     * phone together with a bad password returns only the phone prompt.
     */
    private String check() {
        String username, password;
        username = mMvpView.getUserName();
        password = mMvpView.getPassword();
        if (TextUtils.isEmpty(username)) {//账号处理
            return "请输入手机号";
        } else if (!ComUtils.isMobileNO(username)) {
            return "请输入正确格式的手机号";
        }
        if (TextUtils.isEmpty(password)) {//密码处理
            return "请输入密码";
        }else if (!ComUtils.isPsword(password)){
            return "请输入6-16位字母、字符、数字组成的密码";
        }
        return "";
    }

    private void loginSuccess(BaseResponseBean<UserInfoBean> result){
        UserInfoBean bean=result.getData();
        // The alias is bound to the returned userId only after a successful login, using the
        // view's Context.
        PushManager.getInstance().bindAlias(mMvpView.getContext(), bean.getUserId());//个推bindAlias  登录之后
        mMvpView.loginSuccess(bean);
    }
}
