/*
 * Runs the login screen: the injected LoginPresenter drives the login and reads the entered name,
 * password and device id back through this view's getters. On success, loginSuccess compares the
 * account's phone id with this device's id. A match saves the session and closes the screen with
 * RESULT_OK. Any other case opens VerifyIdentityActivity with a status code. Register,
 * forgot-password and verification screens all use request code 0, so onActivityResult treats a
 * RESULT_OK from any of them as a finished login. onCreate calls mPresenter, so
 * setupActivityComponent must have injected it before then.
 */
package com.evdarex.smartcampus.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.component.DaggerLoginComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.eventbus.LoginChangEvent;
import com.evdarex.smartcampus.mvp.model.enums.RegisterTypeEnum;
import com.evdarex.smartcampus.mvp.model.resonse.UserInfoBean;
import com.evdarex.smartcampus.mvp.presenter.LoginPresenter;
import com.evdarex.smartcampus.mvp.view.LoginMvpView;
import com.evdarex.smartcampus.ui.BaseActivity;
import com.evdarex.smartcampus.ui.activity.home.HomePageActivity;
import com.evdarex.smartcampus.ui.activity.userinfo.RegisterActivity;
import com.evdarex.smartcampus.ui.activity.userinfo.VerifyIdentityActivity;
import com.evdarex.smartcampus.util.BaseConfig;
import com.evdarex.smartcampus.util.IntentUtils;
import com.evdarex.smartcampus.util.PhoneInfoUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity implements LoginMvpView {
    /**
     * Values sent under "status" to VerifyIdentityActivity to say which check failed: 2 when this
     * device's id is empty, 1 when it differs from the account's, 0 when the account has no phone
     * id.
     */
    private static final int CANNOT_GET_PHONE_ID = 2;
    private static final int NOT_MATCH_PHONE_ID = 1;
    private static final int NO_PHONE_ID = 0;
    /**
     * These views are assigned by LoginActivity_ViewBinding during ButterKnife.bind and set back
     * to null by its unbind.
     */
    EditText nameEt;
    EditText pwdEt;
    TextView registerTv;
    private String phoneId;
    @Inject
    LoginPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Attached after binding, so the presenter can read the fields from the first call;
        // detached again in onDestroy.
        this.mPresenter.attachView(this);
        init();
    }

    @Override
    protected void init() {
        initToolbar();
        setTitle("登录");
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        // Builds the login component from the app component and an ActivityModule for this
        // activity, then fills the @Inject field mPresenter.
        DaggerLoginComponent.builder().appComponent(appComponent).activityModule(new ActivityModule(this)).build().inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the presenter's reference to this activity, so a late callback does not reach a
        // destroyed view.
        this.mPresenter.detachView();
    }

    /**
     * Bound to the showPasssWord toggle: checked shows the password as plain text, unchecked masks
     * it again. Both paths then put the cursor at the end of the text.
     */
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            this.pwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            this.pwdEt.setSelection(this.pwdEt.getText().length());
            return;
        }
        this.pwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        this.pwdEt.setSelection(this.pwdEt.getText().length());
    }

    @Override
    protected void onLeftClick() {
        // Result code 1 is not RESULT_OK (-1), so a caller that checks for RESULT_OK treats
        // backing out as no login.
        setResult(1);
        finish();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        // forgetPwdTv opens the shared screen in forgot-password mode, loginBtn starts the
        // presenter's login, and registerTv opens it in register mode. Any other id, such as
        // tv_left, does nothing here beyond super.onClick.
        if (id != R.id.forgetPwdTv) {
            if (id != R.id.loginBtn) {
                if (id == R.id.registerTv) {
                    jumpTrunRegister(true);
                }
            } else {
                this.mPresenter.login();
            }
        } else {
            jumpTrunRegister(false);
        }
    }

    private void jumpTrunRegister(boolean isRegister) {
        Bundle bundle = new Bundle();
        // One RegisterActivity serves both flows, and the "status" index tells it which one.
        // Request code 0 makes its RESULT_OK take the same path as a verified login.
        bundle.putInt("status", isRegister ? RegisterTypeEnum.REGISTER.getIndex() : RegisterTypeEnum.FORGET_PWD.getIndex());
        IntentUtils.startActivityForResult(this, RegisterActivity.class, bundle, 0);
    }

    @Override
    public String getUserName() {
        return this.nameEt.getText().toString();
    }

    @Override
    public String getPassword() {
        return this.pwdEt.getText().toString();
    }

    @Override
    public String getPhoneId() {
        // Read fresh on every call and not cached, so the value can be empty when the device id
        // cannot be obtained.
        return PhoneInfoUtils.getPhoneId(this.mContext);
    }

    @Override
    public void loginSuccess(UserInfoBean userInfoBean) {
        Bundle bundle = new Bundle();
        // The verification screen gets the user record plus the typed phone and password, so it
        // has everything it needs to finish the login.
        bundle.putSerializable("userInfo", userInfoBean);
        bundle.putString("phone", getUserName());
        bundle.putString("password", getPassword());
        // Unless the device id matches the one bound to the account, identity must be verified first
        if (TextUtils.isEmpty(PhoneInfoUtils.getPhoneId(this.mContext))) {
            bundle.putInt("status", CANNOT_GET_PHONE_ID);
            IntentUtils.startActivityForResult(this, VerifyIdentityActivity.class, bundle, 0);
        } else if (!TextUtils.isEmpty(userInfoBean.getPhoneId())) {
            if (userInfoBean.getPhoneId().equals(PhoneInfoUtils.getPhoneId(this.mContext))) {
                // This path is taken only on a non-empty, exact match. The user record, name and
                // password are stored first, so listeners of the event below see the new session.
                BaseConfig.saveLoginInfo(this.mContext, userInfoBean);
                BaseConfig.putSingleInfo(this.mContext, BaseConfig.PRE_BBSNAME, getUserName());
                BaseConfig.putSingleInfo(this.mContext, BaseConfig.PRE_PASWORD, getPassword());
                // The wallet status arrives as a string. A non-numeric value throws
                // NumberFormatException here, before the event is posted or the screen closes.
                BaseConfig.cardStatus = Integer.parseInt(userInfoBean.getWalletStatus());
                EventBus.getDefault().post(new LoginChangEvent());
                setResult(RESULT_OK);
                finish();
                return;
            }
            bundle.putInt("status", NOT_MATCH_PHONE_ID);
            IntentUtils.startActivityForResult(this, VerifyIdentityActivity.class, bundle, 0);
        } else {
            bundle.putInt("status", NO_PHONE_ID);
            IntentUtils.startActivityForResult(this, VerifyIdentityActivity.class, bundle, 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 covers the register, forgot-password and verification screens, so
        // RESULT_OK from any of them goes to the home page and closes login.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            IntentUtils.startActivity(this, HomePageActivity.class);
            finish();
        }
    }
}
