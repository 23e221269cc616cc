/*
 * Runs a phone-and-password form that works in several modes: registration, password reset, phone
 * change, password change, and setting or recovering a card or wallet payment password. Each
 * public entry point checks the attached view's input, builds a string map of request fields and
 * starts one RxJava call on ReceptionApi. The call is tagged with a TYPE_ constant and passes this
 * presenter to BaseObserver as its listener. The callbacks loadSuccessBackData and loadFail switch
 * on that tag. mSubscription is the one shared piece of request state, and attachView must run
 * before any request because every step reads and writes through mMvpView.
 */
package com.evdarex.smartcampus.mvp.presenter.userinfo;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.basehttp.BaseObserver;
import com.evdarex.smartcampus.listener.OnDataCallbackListener;
import com.evdarex.smartcampus.mvp.model.enums.RegisterTypeEnum;
import com.evdarex.smartcampus.mvp.model.resonse.BaseResponseBean;
import com.evdarex.smartcampus.mvp.model.resonse.EmptyResponseBean;
import com.evdarex.smartcampus.mvp.model.resonse.UserInfoBean;
import com.evdarex.smartcampus.mvp.presenter.Presenter;
import com.evdarex.smartcampus.mvp.view.userinfo.RegisterSetPasswordView;
import com.evdarex.smartcampus.util.BaseConfig;
import com.evdarex.smartcampus.util.ComUtils;
import com.evdarex.smartcampus.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterSetPasswordPresenter implements Presenter<RegisterSetPasswordView>, OnDataCallbackListener {

    /**
     * Holds the single request in flight. Each request method unsubscribes the previous one before
     * replacing it, so a newer submission cancels an older pending one. detachView also cancels
     * it.
     */
    private Subscription mSubscription;
    /**
     * Set by attachView and cleared by detachView. Every builder and callback below dereferences
     * it, so it must stay attached while a request can still complete.
     */
    private RegisterSetPasswordView mMvpView;
    /**
     * Package-private so the members injector can assign it after construction; until then it is
     * null.
     */
    @Inject
    ReceptionApi mApi;
    @Inject
    ToastUtils mToastUtils;
    @Inject
    Gson mGson;

    /**
     * Request tags passed to BaseObserver and compared in both callbacks to choose the handler, so
     * each value must stay distinct.
     */
    private static final int TYPE_GET_CODE = 1;
    private static final int TYPE_REGISETER = 2;
    private static final int TYPE_RESET_PASSWORD= 3;
    private static final int TYPE_UPDATE_PHONE= 4;
    private static final int TYPE_UPDATE_PWD= 5;
    private static final int TYPE_UPDATE_OCPWD= 6;
    private static final int TYPE_RETRIEVE_OCPWD= 7;
    private static final int TYPE_ADD_DEVICE= 8;

    /**
     * Has no body because the injected fields are filled in afterwards by the members injector,
     * not here.
     */
    @Inject
    public RegisterSetPasswordPresenter() {
    }

    @Override
    public void attachView(RegisterSetPasswordView view) {
        this.mMvpView = view;
    }

    @Override
    public void detachView() {
        this.mMvpView = null;
        // Clearing the view first and then cancelling stops a pending request from reaching
        // callbacks that would use the now-null view.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    /**
     * 获取验证码
     */
    public void getCode() {
        // Only this mode-independent check guards the code request. Whitespace-only input such as
        // "  " trims to "", so a toast is shown and no request is sent.
        if (null == mMvpView.getPhoneStr() || mMvpView.getPhoneStr().trim().equals("")) {
            mMvpView.showToast("手机号为空！");
            return;
        }
        // Each progress dialog opened here or in the submit methods is closed at the top of
        // loadFail or loadSuccessBackData.
        mMvpView.showProgressDialog("获取中...");
        if (null != mSubscription) {
            mSubscription.unsubscribe();
        }
        // Wherever subscribeOn sits in the chain, the request runs on the IO scheduler, while
        // observeOn delivers results on the Android main thread, where the view can be touched.
        mSubscription = mApi.getCode(getCodeParam())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_GET_CODE, this, null));
    }

    private Map<String, String> getCodeParam() {
        Map<String, String> maps = new HashMap<>();
        maps.put("phone", mMvpView.getPhoneStr());
        // Modes are compared by their index. Only registration adds verifyType "1"; every other
        // mode sends just the phone.
        if (mMvpView.getRegisterTypeEnum().getIndex() == RegisterTypeEnum.REGISTER.getIndex()) {
            maps.put("verifyType", "1");
        }
        Log.d("入参-->", maps.toString());
        return maps;
    }

    /**
     *全部页面的提交
     */
    public void nextSubmit() {
        // check returns "" when the form is valid and an error message otherwise, so a non-empty
        // result stops submission before any dialog or request.
        String msgCheck = check();
        if (!TextUtils.isEmpty(msgCheck)) {
            mMvpView.showToast(msgCheck);
            return;
        }
        // Modes without a case here, such as any added to the enum later, pass validation and then
        // do nothing.
        switch (mMvpView.getRegisterTypeEnum()) {
            // 注册
            case REGISTER:
                doRegiseter();
                break;
            // 忘记密码
            case FORGET_PWD:
                doResetPwd();
                break;
            // 更换手机号
            case SET_PHONE:
                doUpdatePhone();
                break;
            // 更换密码
            case SET_PWD:
                doUpadatePwd();
                break;
            // 修改一卡通支付密码
            case ATTER_ONECARD_PASWORD:
                doUpadateOneCardPasword();
                break;
            // 找回一卡通支付密码
            case RETRIEVE_ONECARD_PASWORD:
                doRetrieveOneCardPasword();
                break;
            default:
                break;
        }
    }

    /**
     * 检查表单
     */
    private String check() {
        // Rules per mode: a verification code is required except for SET_PWD and
        // ATTER_ONECARD_PASWORD. New-password rules apply to every mode except SET_PHONE. The old
        // password is needed for SET_PWD and ATTER_ONECARD_PASWORD, and the ID number for
        // RETRIEVE_ONECARD_PASWORD. The agreement box is needed for SET_PHONE and REGISTER. For
        // example, SET_PHONE needs only the code and the checkbox, and FORGET_PWD needs the code
        // plus two matching valid passwords.
        RegisterTypeEnum registerType = mMvpView.getRegisterTypeEnum();
        if (registerType != RegisterTypeEnum.SET_PWD && registerType != RegisterTypeEnum.ATTER_ONECARD_PASWORD) {
            if (TextUtils.isEmpty(mMvpView.getCodeStr())) return "请输入验证码";
        }
        if (registerType != RegisterTypeEnum.SET_PHONE) {
            if (registerType == RegisterTypeEnum.SET_PWD || registerType == RegisterTypeEnum.ATTER_ONECARD_PASWORD) {
                if (TextUtils.isEmpty(mMvpView.getPwdOlderStr())) return "请输入原密码";
            } else if (registerType == RegisterTypeEnum.RETRIEVE_ONECARD_PASWORD) {
                if (TextUtils.isEmpty(mMvpView.getCardNoStr())) return "请输入身份证号码";
            }
            if (TextUtils.isEmpty(mMvpView.getPwdFirstStr())) return "请输入密码";
            // The format test runs after the emptiness test, so an empty field gets the more
            // specific prompt first.
            if (!ComUtils.isPsword(mMvpView.getPwdFirstStr())) return "密码格式非法";
            if (TextUtils.isEmpty(mMvpView.getPwdSecondStr())) return "请再次确认密码";
            // After this check both fields are equal, which is why the request builders send
            // getPwdSecondStr as the new password.
            if (!mMvpView.getPwdSecondStr().equals(mMvpView.getPwdFirstStr())) return "两次输入密码不一致，请重新输入";
        }
        if (registerType == RegisterTypeEnum.SET_PHONE || registerType == RegisterTypeEnum.REGISTER) {
            if (!mMvpView.getIsChecked()) return "请选择同意《服务协议》";
        }
        return "";
    }

    /**
     * 注册
     */
    private void doRegiseter() {
        mMvpView.showProgressDialog("注册中...");
        if (null != mSubscription) {
            mSubscription.unsubscribe();
        }
        // The success handler for this tag expects user data in the response body and stores it as
        // the logged-in user.
        mSubscription = mApi.doRegiseter(getRegiseterParam())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_REGISETER, this, null));
    }

    private Map<String, String> getRegiseterParam() {
        Map<String, String> maps = new HashMap<>();
        maps.put("phone", mMvpView.getPhoneStr());
        maps.put("code", mMvpView.getCodeStr());
        maps.put("password", mMvpView.getPwdSecondStr());
        // The school id is taken from the view's getOperatorId value.
        maps.put("schoolId", mMvpView.getOperatorId());
        Log.d("入参-->", maps.keySet().toString());
        return maps;
    }

    /**
     * 重置密码
     */
    private void doResetPwd() {
        mMvpView.showProgressDialog("重置中...");
        if (null != mSubscription) {
            mSubscription.unsubscribe();
        }
        // Reset needs no stored login; it relies only on phone, code and new password.
        mSubscription = mApi.doResetPwd(getResetPwdParam())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_RESET_PASSWORD, this, null));
    }

    private Map<String, String> getResetPwdParam() {
        Map<String, String> maps = new HashMap<>();
        maps.put("phone", mMvpView.getPhoneStr());
        maps.put("code", mMvpView.getCodeStr());
        maps.put("password", mMvpView.getPwdSecondStr());
        Log.d("入参-->", maps.keySet().toString());
        return maps;
    }

    /**
     * 修改手机号
     */
    private void doUpdatePhone() {
        mMvpView.showProgressDialog("修改中...");
        if (null != mSubscription) {
            mSubscription.unsubscribe();
        }
        mSubscription = mApi.doUpdatePhone(getUpdatePhoneParam())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_UPDATE_PHONE, this, null));
    }

    private Map<String, String> getUpdatePhoneParam() {
        Map<String, String> maps = new HashMap<>();
        // The token is added only when user info is stored. Otherwise the request goes out with
        // just phone and code.
        UserInfoBean userInfo = BaseConfig.getUserInfo(mMvpView.getContext());
        if (userInfo != null) {
            maps.put("token", userInfo.getToken());
        }
        maps.put("phone", mMvpView.getPhoneStr());
        maps.put("code", mMvpView.getCodeStr());
        Log.d("入参-->", maps.keySet().toString());
        return maps;
    }

    /**
     * 修改密码
     */
    private void doUpadatePwd() {
        mMvpView.showProgressDialog("修改中...");
        if (null != mSubscription) {
            mSubscription.unsubscribe();
        }
        mSubscription = mApi.doUpadatePwd(getUpadatePwdParam())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_UPDATE_PWD, this, null));
    }

    private Map<String, String> getUpadatePwdParam() {
        Map<String, String> maps = new HashMap<>();
        // Same conditional token as the phone change. Old and new passwords go under oldPassword
        // and newPassword here, unlike the payment-password maps.
        UserInfoBean userInfo = BaseConfig.getUserInfo(mMvpView.getContext());
        if (userInfo != null) {
            maps.put("token", userInfo.getToken());
        }
        maps.put("oldPassword", mMvpView.getPwdOlderStr());
        maps.put("newPassword", mMvpView.getPwdSecondStr());
        Log.d("入参-->", maps.keySet().toString());
        return maps;
    }

    /**
     * 修改一卡通支付密码
     */
    private void doUpadateOneCardPasword() {
        mMvpView.showProgressDialog("修改中...");
        if (null != mSubscription) {
            mSubscription.unsubscribe();
        }
        // The stored account type picks the endpoint. Both branches send the same map and share
        // TYPE_UPDATE_OCPWD, so the success handling is the same.
        if (BaseConfig.getSingleInfo(mMvpView.getContext(), BaseConfig.PRE_ACCOUNT_TYPE).equals("0")) {
            //钱包修改密码
            mSubscription = mApi.doUpadateWalletPasword(getUpadateOCPwdParam())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver(TYPE_UPDATE_OCPWD, this, null));
        } else {
            mSubscription = mApi.doUpadateOneCardPasword(getUpadateOCPwdParam())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver(TYPE_UPDATE_OCPWD, this, null));
        }
    }

    private Map<String, String> getUpadateOCPwdParam() {
        Map<String, String> maps = new HashMap<>();
        // Unlike the login-password builders, this reads the token without checking whether user
        // info is stored.
        maps.put("token", BaseConfig.getUserInfo(mMvpView.getContext()).getToken());
        maps.put("oldPwd", mMvpView.getPwdOlderStr());
        maps.put("newPwd", mMvpView.getPwdSecondStr());
        Log.d("入参-->", maps.keySet().toString());
        return maps;
    }

    /**
     * 找回一卡通支付密码
     */
    private void doRetrieveOneCardPasword() {
        mMvpView.showProgressDialog("提交中...");
        if (null != mSubscription) {
            mSubscription.unsubscribe();
        }
        // The two branches use different maps. The wallet map names the fields phoneCode, newPwd
        // and IDCard and omits the phone, while the card map uses phone, code, password and
        // cardNo.
        if (BaseConfig.getSingleInfo(mMvpView.getContext(), BaseConfig.PRE_ACCOUNT_TYPE).equals("0")) {
            //钱包找回密码
            mSubscription = mApi.doRetrieveWalletPasword(getRetrieveWalletPwdParam())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver(TYPE_RETRIEVE_OCPWD, this, null));
        } else {
            mSubscription = mApi.doRetrieveOneCardPasword(getRetrieveOCPwdParam())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver(TYPE_RETRIEVE_OCPWD, this, null));
        }
    }

    /**
     * 新增设备
     */
    public void addDevice() {
        // Unlike the form submissions, this shows no progress dialog and skips validation. It
        // still cancels any other pending request because it shares mSubscription.
        if (null != mSubscription) {
            mSubscription.unsubscribe();
        }
        mSubscription = mApi.addEquipmentNumber(getAddDeviceParam())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_ADD_DEVICE, this, null));
    }

    private Map<String, String> getRetrieveOCPwdParam() {
        Map<String, String> maps = new HashMap<>();
        maps.put("token", BaseConfig.getUserInfo(mMvpView.getContext()).getToken());
        maps.put("phone", mMvpView.getPhoneStr());
        maps.put("code", mMvpView.getCodeStr());
        maps.put("password", mMvpView.getPwdSecondStr());
        maps.put("cardNo", mMvpView.getCardNoStr());
        Log.d("入参-->", maps.keySet().toString());
        return maps;
    }

    private Map<String, String> getRetrieveWalletPwdParam() {
        Map<String, String> maps = new HashMap<>();
        maps.put("token", BaseConfig.getUserInfo(mMvpView.getContext()).getToken());
        maps.put("phoneCode", mMvpView.getCodeStr());
        maps.put("newPwd", mMvpView.getPwdSecondStr());
        maps.put("IDCard", mMvpView.getCardNoStr());
        Log.d("入参-->", maps.keySet().toString());
        return maps;
    }

    private Map<String, String> getAddDeviceParam() {
        Map<String, String> maps = new HashMap<>();
        maps.put("token", BaseConfig.getUserInfo(mMvpView.getContext()).getToken());
        maps.put("phoneId", mMvpView.getPhoneId());
        Log.d("入参-->", maps.keySet().toString());
        return maps;
    }

    @Override
    public void loadFail(String errorMsg, int requestType, int code, Object extra) {
        mMvpView.dismissProgressDialog();
        // Device registration failures go to addDeviceFail instead of a toast. Every other type
        // shows the server or error message.
        if (requestType != TYPE_ADD_DEVICE) {
            mMvpView.showToast(errorMsg);
        } else {
            mMvpView.addDeviceFail();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends BaseResponseBean> void loadSuccessBackData(T backData, int requestType, Object tag) {
        mMvpView.dismissProgressDialog();
        // The unchecked casts depend on each tag being paired with the endpoint whose response
        // body type matches. Only TYPE_REGISETER carries user data.
        if (requestType == TYPE_GET_CODE) {
            //获取验证码
            getCodeSucc((BaseResponseBean<EmptyResponseBean>) backData);
        } else if (requestType == TYPE_REGISETER) {
            //注册
            regiseterSucc((BaseResponseBean<UserInfoBean>) backData);
        } else if (requestType == TYPE_RESET_PASSWORD) {
            //重置密码
            resetPwdSucc((BaseResponseBean<EmptyResponseBean>) backData);
        } else if (requestType == TYPE_UPDATE_PHONE) {
            //修改手机号
            updatePhoneSucc((BaseResponseBean<EmptyResponseBean>) backData);
        } else if (requestType == TYPE_UPDATE_PWD) {
            //修改密码
            updatePwdSucc((BaseResponseBean<EmptyResponseBean>) backData);
        } else if (requestType == TYPE_UPDATE_OCPWD) {
            //修改支付密码
            updateOCPwdSucc((BaseResponseBean<EmptyResponseBean>) backData);
        } else if (requestType == TYPE_RETRIEVE_OCPWD) {
            //找回支付密码
            retrieveOCPwdSucc((BaseResponseBean<EmptyResponseBean>) backData);
        } else if (requestType == TYPE_ADD_DEVICE) {
            //新增设备
            addDeviceSucc();
        }
    }

    private void getCodeSucc(BaseResponseBean<EmptyResponseBean> backData) {
        mMvpView.getCodeStrSucc();
    }

    private void regiseterSucc(BaseResponseBean<UserInfoBean> backData) {
        // Saves the returned user as the login, stores its forum name, and stores the confirmed
        // password from the second field. This happens before the view is told of success, so the
        // stored session exists when the view moves on.
        UserInfoBean userInfoBean = backData.getData();
        BaseConfig.saveLoginInfo(mMvpView.getContext(), userInfoBean);
        BaseConfig.putSingleInfo(mMvpView.getContext(), BaseConfig.PRE_BBSNAME, userInfoBean.getBbsName());
        BaseConfig.putSingleInfo(mMvpView.getContext(), BaseConfig.PRE_PASWORD, mMvpView.getPwdSecondStr());
        mMvpView.showToast("注册成功");
        mMvpView.regiseterSucc();
    }

    private void resetPwdSucc(BaseResponseBean<EmptyResponseBean> backData) {
        mMvpView.showToast("密码重置成功");
        mMvpView.resetPwdSucc();
    }

    private void updatePhoneSucc(BaseResponseBean<EmptyResponseBean> backData) {
        mMvpView.showToast("修改成功");
        // The cached user is rewritten with the phone just submitted so that local data matches
        // the server. It relies on user info being stored, as it was when the token was read.
        UserInfoBean userInfoBean = BaseConfig.getUserInfo(mMvpView.getContext());
        userInfoBean.setPhone(mMvpView.getPhoneStr());
        BaseConfig.saveLoginInfo(mMvpView.getContext(), userInfoBean);
        mMvpView.updatePhoneSucc();
    }

    private void updatePwdSucc(BaseResponseBean<EmptyResponseBean> backData) {
        mMvpView.showToast("修改成功");
        mMvpView.updatePwdSucc();
    }

    private void updateOCPwdSucc(BaseResponseBean<EmptyResponseBean> backData) {
        // Both payment-password flows call BaseConfig.resetPasswordError before reporting success.
        BaseConfig.resetPasswordError(mMvpView.getContext());
        mMvpView.showToast("修改成功");
        mMvpView.updateOCPwdSucc();
    }

    private void retrieveOCPwdSucc(BaseResponseBean<EmptyResponseBean> backData) {
        BaseConfig.resetPasswordError(mMvpView.getContext());
        mMvpView.showToast("支付密码找回成功");
        mMvpView.retrieveOCPwdSucc();
    }

    private void addDeviceSucc() {
        mMvpView.addDeviceSucc();
    }

}
