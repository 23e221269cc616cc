/*
 * Asks for an SMS code to confirm a login when the device id is missing, does not match or cannot
 * be read, then stores the login. init reads the status, the profile, the phone and the password
 * from the starting intent and chooses the prompt text. The presenter reads phone, password,
 * device id and code back through the view getters. A successful code request starts a 60-second
 * countdown driven by a Handler and a Runnable. A successful verification saves the login, posts
 * LoginChangEvent and finishes with RESULT_OK; failures retry automatically before showing the
 * cannot-verify message.
 */
package com.evdarex.smartcampus.ui.activity.userinfo;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.component.userinfo.DaggerVerifyIdentityComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.eventbus.LoginChangEvent;
import com.evdarex.smartcampus.mvp.model.resonse.UserInfoBean;
import com.evdarex.smartcampus.mvp.presenter.userinfo.VerifyIdentityPresenter;
import com.evdarex.smartcampus.mvp.view.userinfo.VerifyIdentityView;
import com.evdarex.smartcampus.ui.BaseActivity;
import com.evdarex.smartcampus.util.BaseConfig;
import com.evdarex.smartcampus.util.PhoneInfoUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录时通过短信验证码验证身份
 */
public class VerifyIdentityActivity extends BaseActivity implements VerifyIdentityView {

    @BindView(R.id.codeEt)
    EditText codeEt;
    @BindView(R.id.getCodeTv)
    TextView getCodeTv;
    @BindView(R.id.submitBtn)
    Button   submitBtn;
    @BindView(R.id.promptMsg)
    TextView promptMsg;   //提示信息
    @BindView(R.id.cannotVerifyMsg) //无法验证提示信息
                     TextView            cannotVerifyMsg;
    @Inject
    VerifyIdentityPresenter mPresenter;
    /**
     * Seconds left before another code can be requested; updateTimeRunnable counts it down.
     */
    private int              leftTime;
    private UserInfoBean     userInfoBean;
    /**
     * Failed verifications since the last submit tap; submit resets it to 0 and verifyIdentityFail
     * compares it with 3.
     */
    private int              verifyTimes = 0;

    private String phone;
    private String password;

    /**
     * Values of the status extra that choose the prompt; any other value, including the default
     * -1, leaves the layout's own prompt text.
     */
    private static final int NO_PHONE_ID        = 0;  //无设备号记录
    private static final int NOT_MATCH_PHONE_ID = 1;  //设备号不匹配
    private static final int CANNOT_GET_PHONE_ID = 2;  //无法获取设备号

    private int status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_identity);
        ButterKnife.bind(this);
        mPresenter.attachView(this);
        init();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerVerifyIdentityComponent.builder()
            .appComponent(appComponent)
            .activityModule(new ActivityModule(this))
            .build()
            .inject(this);

    }

    @Override
    protected void onDestroy() {
        // Removing pending callbacks first stops the countdown from updating views after the
        // screen is destroyed.
        handler.removeCallbacks(updateTimeRunnable);
        super.onDestroy();
        mPresenter.detachView();
    }

    @Override
    protected void init() {
        initToolbar();
        setTitle("验证身份");
        status = getIntent().getIntExtra("status", -1);
        // This profile is passed to verifyPhone and saved on success, so the starting intent has
        // to carry it.
        userInfoBean = (UserInfoBean) getIntent().getSerializableExtra("userInfo");
        phone = getIntent().getStringExtra("phone");
        password = getIntent().getStringExtra("password");
        if (status == NO_PHONE_ID) {
            promptMsg.setText("为了保护您的账户安全，\n请进行安全验证");
        } else if (status == NOT_MATCH_PHONE_ID) {
            promptMsg.setText("您正在一台新设备登录示例校园，为了保护\n您的账户安全，请进行安全验证");
        }else if (status == CANNOT_GET_PHONE_ID) {
            promptMsg.setText("无法获取设备号，为保证本人操作，\n请进行安全验证");
        }
    }


    //手机号
    @Override
    public String getPhone() {
        return phone;
    }

    @Override
    public String getPassword() {
        return password;
    }

    //设备号
    @Override
    public String getPhoneId() {
        return PhoneInfoUtils.getPhoneId(mContext);
    }

    //验证码
    @Override
    public String getCode() {
        return codeEt.getText().toString().trim();
    }

    @Override
    public void getVerifyCodeSucc() {
        initCodeTimer();
        // Shows only the last four characters of the phone; for an 11-digit number that is
        // substring(7). The phone extra must therefore be at least four characters long.
        showToast("验证短信已发送至尾号"+phone.substring(phone.length()-4)+"的手机，请注意查收");
    }

    @Override
    public void verifyIdentitySucc() {
        // The event is posted only after every value is stored, so listeners that read BaseConfig
        // see the new login. getWalletStatus must hold an integer string, or parseInt throws
        // NumberFormatException.
        BaseConfig.saveLoginInfo(mContext, userInfoBean);
        BaseConfig.putSingleInfo(mContext, BaseConfig.PRE_BBSNAME, getPhone());
        BaseConfig.putSingleInfo(mContext, BaseConfig.PRE_PASWORD, getPassword());
        BaseConfig.cardStatus = Integer.parseInt(userInfoBean.getWalletStatus());
        EventBus.getDefault().post(new LoginChangEvent());
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void verifyIdentityFail() {
        // The first two failures after a submit call verifyPhone again automatically. For example,
        // a fail makes the count 1 and retries, a second fail makes it 2 and retries, and a third
        // fail makes it 3 and shows the message.
        verifyTimes++;
        if (verifyTimes < 3) {
            mPresenter.verifyPhone(userInfoBean);
        } else {
            cannotVerifyMsg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 验证码时间间隔设置
     */
    private void initCodeTimer() {
        // Example: "60秒" is shown at once, the runnable then shows 59 down to 1 once a second, and
        // on the 60th tick the link is enabled again.
        leftTime = 60;
        getCodeTv.setEnabled(false);
        getCodeTv.setText(leftTime + "秒");
        handler.postDelayed(updateTimeRunnable, 1000);
    }

    /**
     * The callback never handles messages; the handler only posts updateTimeRunnable on the thread
     * that created the activity.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }
    });

    private Runnable updateTimeRunnable = new Runnable() {
        @Override
        public void run() {
            // Each tick decrements first, so the label reads 59 one second after the start, and
            // posting stops once the count reaches 0.
            leftTime--;
            if (leftTime > 0) {
                getCodeTv.setText(leftTime + "秒");
                handler.postDelayed(this, 1000);
            } else {
                getCodeTv.setEnabled(true);
                getCodeTv.setText("获取验证码");
            }
        }
    };


    @OnClick({R.id.getCodeTv, R.id.submitBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.getCodeTv:  //获取验证码
                mPresenter.getCode();
                break;
            case R.id.submitBtn:  //验证身份
                verifyTimes = 0;
                mPresenter.verifyPhone(userInfoBean);
                break;
        }
    }
}
