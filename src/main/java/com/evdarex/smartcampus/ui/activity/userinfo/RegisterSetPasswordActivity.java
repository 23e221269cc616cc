/*
 * Serves several account flows, chosen by the integer "status" extra: registration, forgotten
 * password, phone change, password change, and changing or recovering the card transaction
 * password. initToolbar() turns that status into a RegisterTypeEnum and shows or hides the code,
 * old-password, password, card-number and protocol sections to match. init() fills the masked
 * phone hint and the school name from the other extras. Clicks go to the injected presenter; the
 * getters expose the entered text, and the *Succ/Fail callbacks bring results back. The success
 * callbacks finish with RESULT_OK, except registration, which adds the device and then opens
 * RegisterCompleteActivity.
 */
package com.evdarex.smartcampus.ui.activity.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.component.userinfo.DaggerRegisterSetPasswordComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.mvp.model.enums.RegisterTypeEnum;
import com.evdarex.smartcampus.mvp.presenter.userinfo.RegisterSetPasswordPresenter;
import com.evdarex.smartcampus.mvp.view.userinfo.RegisterSetPasswordView;
import com.evdarex.smartcampus.ui.BaseActivity;
import com.evdarex.smartcampus.util.BaseConfig;
import com.evdarex.smartcampus.util.IntentUtils;
import com.evdarex.smartcampus.util.PhoneInfoUtils;

import javax.inject.Inject;

/**
 * 设置密码
 */
public class RegisterSetPasswordActivity extends BaseActivity implements RegisterSetPasswordView {

	LinearLayout cordNOLlyt;        //卡号界面
	LinearLayout schoolLayout;    //学校信息
	TextView     schoolName;
	TextView     tipPhoneTv;    //提示手机号接收短信验证码
	LinearLayout codeLlyt;    //短信验证码界面
	EditText     codeEt;    //短信验证码
	TextView     getCodeTv;    //获取验证码
	/**
	 * Must be injected before onCreate reaches attachView; onDestroy detaches it.
	 */
	@Inject RegisterSetPasswordPresenter mPresenter;
	LinearLayout pwdOlderLlyt;        //原密码界面
	EditText     pwdOlderEt;    //原密码
	LinearLayout pwdLlyt;        //密码界面
	EditText     pwdFirstEt;    //密码一
	EditText     pwdSecondEt;    //密码二
	TextView     protocolTv;     //协议
	Button       submitBtn;        //完成
	EditText     cardNOEt;    //卡号
	CheckBox     selceterChk;    //阅读协议
	LinearLayout protocolLlyt;  //协议界面

	private RegisterTypeEnum typeEnum;    //设置密码类型的枚举
	private       String phoneStr;        //手机号
	private       String OnCardNo;        //卡号
	/**
	 * Seconds left before another code may be requested; only initCodeTimer() and
	 * updateTimeRunnable change it.
	 */
	private int leftTime;    //重发验证码剩余时间
	//更新发送验证码剩余时间Handler
	private Handler handler = new Handler(new Handler.Callback() {
		@Override public boolean handleMessage(Message msg) {
			// No messages are sent to this handler. It is used only to post updateTimeRunnable,
			// which runs without passing through this callback.
			return false;
		}
	});
	//更新发送验证码剩余时间
	private final Runnable updateTimeRunnable = new Runnable() {
		@Override public void run() {
			// Ticks once a second. Starting from 60, the text reads 59秒 after one second; on the
			// sixtieth tick leftTime reaches 0, getCodeTv is re-enabled and nothing is reposted.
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

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_set_pwd);
		ButterKnife.bind(this);
		mPresenter.attachView(this);
		init();
	}

	@Override public void setupActivityComponent(AppComponent appComponent) {
		super.setupActivityComponent(appComponent);
		DaggerRegisterSetPasswordComponent.builder().appComponent(appComponent)
				.activityModule(new ActivityModule(this)).build().inject(this);
	}

	@Override protected void onDestroy() {
		// The pending tick is removed first so the countdown cannot update getCodeTv after the
		// activity is destroyed.
		handler.removeCallbacks(updateTimeRunnable);
		super.onDestroy();
		mPresenter.detachView();
	}

	@Override protected void init() {
		phoneStr = getIntent().getStringExtra("phoneStr");
		OnCardNo = getIntent().getStringExtra("OnCardNo");
		initToolbar();

		// Masks characters 4–7: an 11-character value abcdefghijk is shown as abc****hijk.
		// phoneStr needs at least seven characters, or substring throws.
		if (phoneStr != null && !phoneStr.equals("")) {
			tipPhoneTv.setText("短信验证码接收手机号："
					+ phoneStr.substring(0, 3)
					+ "****"
					+ phoneStr.substring(7, phoneStr.length()));
		}
		String schoolStr = getIntent().getStringExtra("schoolName");
		schoolName.setText(schoolStr);
	}

	/**
	 * 标题和视图显示
	 */
	@Override public void initToolbar() {
		super.initToolbar();
		// -1 is the fallback when the launching intent carries no status extra.
		int status = getIntent().getIntExtra("status", -1);
		if (status == -1) {
			showToast("信息有误");
			// finish() does not stop the current call chain: init() still runs on after
			// initToolbar returns, with typeEnum left null.
			finish();
			return;
		} else {
			typeEnum = RegisterTypeEnum.valueOf(status);
		}
		// Each case sets only the views it needs to change; any view it does not touch keeps the
		// visibility it had before.
		switch (typeEnum) {
		default:
			break;

		//注册
		case REGISTER:
			protocolLlyt.setVisibility(View.VISIBLE);
			setTitle("验证手机号");
			schoolLayout.setVisibility(View.VISIBLE);
			break;
		//忘记密码
		case FORGET_PWD:
			setTitle("验证手机号");
			protocolLlyt.setVisibility(View.GONE);
			break;
		//修改手机号
		case SET_PHONE:
			setTitle("修改手机号");
			pwdLlyt.setVisibility(View.GONE);
			protocolLlyt.setVisibility(View.VISIBLE);
			break;
		//修改密码
		case SET_PWD:
			setTitle("修改密码");
			codeLlyt.setVisibility(View.GONE);
			pwdOlderLlyt.setVisibility(View.VISIBLE);
			protocolLlyt.setVisibility(View.GONE);
			break;
		case ATTER_ONECARD_PASWORD:
			// An account-type setting of "0" gives the shorter title without the card wording.
			if (BaseConfig.getSingleInfo(mContext, BaseConfig.PRE_ACCOUNT_TYPE).equals("0")) {
				setTitle("修改交易密码");
			} else {
				setTitle("修改一卡通交易密码");
			}
			codeLlyt.setVisibility(View.GONE);
			pwdOlderLlyt.setVisibility(View.VISIBLE);
			protocolLlyt.setVisibility(View.GONE);
			break;
		//找回密码
		case RETRIEVE_ONECARD_PASWORD:
			if (BaseConfig.getSingleInfo(mContext, BaseConfig.PRE_ACCOUNT_TYPE).equals("0")) {
				setTitle("找回交易密码");
			} else {
				setTitle("找回一卡通支付密码");
			}
			codeLlyt.setVisibility(View.VISIBLE);
			pwdOlderLlyt.setVisibility(View.GONE);
			protocolLlyt.setVisibility(View.GONE);
			cordNOLlyt.setVisibility(View.VISIBLE);
			tipPhoneTv.setVisibility(View.VISIBLE);
			break;
		}
	}

	/**
	 * Submit and get-code only hand off to the presenter; the countdown starts later, in
	 * getCodeStrSucc, once the code is reported as sent.
	 */
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.submitBtn:
			mPresenter.nextSubmit();
			break;
		case R.id.protocolTv:
			IntentUtils.startActivity(mContext, ServerProtocolActivity.class);
			break;
		case R.id.getCodeTv:
			mPresenter.getCode();
			break;
		default:
			break;
		}
	}

	@Override public String getPhoneStr() {
		return phoneStr;
	}

	@Override public String getCodeStr() {
		// The text getters trim surrounding whitespace, so an entry of only spaces reads as empty.
		return codeEt.getText().toString().trim();
	}

	@Override public String getPwdOlderStr() {
		return pwdOlderEt.getText().toString().trim();
	}

	@Override public String getPwdFirstStr() {
		return pwdFirstEt.getText().toString().trim();
	}

	@Override public String getPwdSecondStr() {
		return pwdSecondEt.getText().toString().trim();
	}

	@Override public String getCardNoStr() {
		return cardNOEt.getText().toString().trim();
	}

	@Override public String getOperatorId() {
		// Read from the launching intent on every call; returns null if the caller supplied no
		// operatorId.
		return getIntent().getStringExtra("operatorId");
	}

	@Override public String getPhoneId() {
		return PhoneInfoUtils.getPhoneId(mContext);
	}

	@Override public boolean getIsChecked() {
		return selceterChk.isChecked();
	}

	@Override public RegisterTypeEnum getRegisterTypeEnum() {
		return typeEnum;
	}

	@Override public void getCodeStrSucc() {
		initCodeTimer();
		// Shows the last four characters of phoneStr, for example hijk from abcdefghijk; phoneStr
		// must be non-null and at least four characters long.
		showToast("验证短信已发送至尾号"
				+ phoneStr.substring(phoneStr.length() - 4, phoneStr.length())
				+ "的手机，请注意查收");
	}

	private void finshActivity() {
		setResult(RESULT_OK);
		this.finish();
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The only screen this activity opens with code 0 is RegisterCompleteActivity, which sets
		// RESULT_OK on each of its own exits. Closing it therefore closes this screen too and
		// passes RESULT_OK further back.
		if (requestCode == 0 && resultCode == RESULT_OK) {
			finshActivity();
		}
	}

	//注册成功跳转
	@Override public void regiseterSucc() {
		// A successful registration does not finish this screen. It first asks the presenter to
		// add the device, and both the success and failure callbacks lead to
		// RegisterCompleteActivity.
		mPresenter.addDevice();
	}

	//重设密码 成功退出
	@Override public void resetPwdSucc() {
		finshActivity();
	}

	@Override public void updatePhoneSucc() {
		finshActivity();
	}

	@Override public void updatePwdSucc() {
		finshActivity();
	}

	@Override public void updateOCPwdSucc() {
		finshActivity();
	}

	@Override public void retrieveOCPwdSucc() {
		finshActivity();
	}

	@Override public void addDeviceSucc() {
		IntentUtils.startActivityForResult(this, RegisterCompleteActivity.class, 0);
	}

	@Override public void addDeviceFail() {
		// A failed device registration still goes on to the completion screen, so the flow
		// continues either way.
		IntentUtils.startActivityForResult(this, RegisterCompleteActivity.class, 0);
	}

	/**
	 * 重置发送验证码剩余时间
	 */
	private void initCodeTimer() {
		// A 60-second lockout: getCodeTv stays disabled until updateTimeRunnable counts down to 0.
		leftTime = 60;
		getCodeTv.setEnabled(false);
		getCodeTv.setText(leftTime + "秒");
		handler.postDelayed(updateTimeRunnable, 1000);
	}
}
