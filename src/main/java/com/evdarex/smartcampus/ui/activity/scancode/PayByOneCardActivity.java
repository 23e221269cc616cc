/*
 * Lets the user pay a scanned store from card balance. It shows the store from the ErCodeBean
 * extra, asks the presenter for card info to fill yue, checks the typed amount, has the presenter
 * create an order, then asks for the payment password and has the presenter pay that order. The
 * presenter answers through the PayByOneCardView methods, and createOrderBean links the order step
 * to getOrderId in the pay step. Password failures are counted in BaseConfig and block payment
 * after five; the count is checked before ordering and again before paying. Success plays a short
 * sound and opens the success screen, while other pay failures open the error screen.
 */
package com.evdarex.smartcampus.ui.activity.scancode;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.component.scancode.DaggerPayByOneCardComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.mvp.model.entity.ErCodeBean;
import com.evdarex.smartcampus.mvp.model.enums.RegisterTypeEnum;
import com.evdarex.smartcampus.mvp.model.resonse.CardInfoBean;
import com.evdarex.smartcampus.mvp.model.resonse.ErCodeCreateOrderBean;
import com.evdarex.smartcampus.mvp.presenter.scancode.PayByOneCardPresenter;
import com.evdarex.smartcampus.mvp.view.scancode.PayByOneCardView;
import com.evdarex.smartcampus.ui.BaseActivity;
import com.evdarex.smartcampus.ui.activity.userinfo.RegisterSetPasswordActivity;
import com.evdarex.smartcampus.ui.activity.wallet.CreditCardActivity;
import com.evdarex.smartcampus.util.BaseConfig;
import com.evdarex.smartcampus.util.ComUtils;
import com.evdarex.smartcampus.util.DateUtils;
import com.evdarex.smartcampus.util.DoubleUtils;
import com.evdarex.smartcampus.util.EditTextUtils;
import com.evdarex.smartcampus.util.IntentUtils;
import com.evdarex.smartcampus.widget.pop.OneCodePayPsdDialog;

import java.io.IOException;

import javax.inject.Inject;

//一卡通支付
public class PayByOneCardActivity extends BaseActivity implements PayByOneCardView, OneCodePayPsdDialog.OnPayPsdDialogListener {

    @Inject
    PayByOneCardPresenter mPresenter;
    TextView storeNameTv;
    TextView creditCardTv;
    TextView yueTv;
    EditText moneyEt;
    Button surePayBtn;

    /**
     * Request code for CreditCardActivity, used by both the card link and the charge dialog;
     * onActivityResult matches on it.
     */
    private final int CODE_CREDIT = 0;

    private String cardNo = "";
    /**
     * Stays 0 until getCardInfoSucc runs, so any positive amount entered before card info arrives
     * takes the insufficient-balance branch.
     */
    private double yue = 0;
    private ErCodeBean erCodeBean;
    private ErCodeCreateOrderBean createOrderBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payby_onecard);
        // Binding and attachView must come before init, because initData writes to bound views and
        // calls the presenter.
        ButterKnife.bind(this);
        mPresenter.attachView(this);
        init();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerPayByOneCardComponent.builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                // the success beep plays on after finish(): released once it ends
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
            } else {
                // Not playing, so the player is released at once.
                mediaPlayer.release();
            }
            // The field is cleared in both branches; a still-playing player is reached only
            // through the listener's mp argument.
            mediaPlayer = null;
        }
    }

    @Override
    protected void init() {
        initToolbar();
        initData();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitle("输入金额");
    }

    public void initData() {
        // The intent must carry a Serializable ErCodeBean under "erCodeBean"; getStoreId,
        // showInputPwdDialog and payErcodeOrderSucc all read it later.
        erCodeBean = (ErCodeBean) getIntent().getSerializableExtra("erCodeBean");
        storeNameTv.setText(erCodeBean.getStoreName());
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        playBeep = true;
        // playBeep stays true only in normal ringer mode; in any other mode initBeepSound creates
        // no player.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        // 初始化声音
        initBeepSound();
        // The card info arrives later through getCardInfoSucc.
        mPresenter.queryCodeInfo();
        moneyEt.addTextChangedListener(new MyTextWatcher());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.creditCardTv:
                IntentUtils.startActivityForResult(this, CreditCardActivity.class, CODE_CREDIT);
                break;
            case R.id.surePayBtn:
                // The button stays disabled during the checks; each branch that does not reach
                // createPayOrder enables it again, and createOrderSucc or createOrderError enable
                // it once the request ends.
                surePayBtn.setEnabled(false);
                // A lone "." is rejected here because Double.parseDouble(".") would throw.
                if (TextUtils.isEmpty(getMoneyStr()) || ".".equals(getMoneyStr())) {
                    showToast("请输入金额");
                    surePayBtn.setEnabled(true);
                } else if (Double.parseDouble(getMoneyStr()) > yue) {
                    ComUtils.showSimpleDialog(mContext, "", "余额不足，是否前往充值？", "去充值", "取消", jumpToChargeListener);
                    surePayBtn.setEnabled(true);
                } else {
                    if (isPayUnlocked()) {
                        mPresenter.createPayOrder();
                    } else {
                        ComUtils.showSimpleDialogOneBtn(mContext, "密码错误超过5次，请10分钟后再试", "", "确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        surePayBtn.setEnabled(true);
                    }
                }
                break;
        }
    }

    /**
     * Returns false only while the count is 5 or more and DateUtils.isXiangchashi(errorTime) is
     * false; the reset branch unlocks at once.
     */
    private boolean isPayUnlocked() {
        int errorCount = BaseConfig.getSingleIntInfo(mContext, BaseConfig.PASSWORD_ERROR_COUNT);
        if (errorCount >= 5) {
            long errorTime = BaseConfig.getSingleLongInfo(mContext, BaseConfig.PASSWORD_ERROR_TIME);
            if (DateUtils.isXiangchashi(errorTime)) {
                //超过10分钟，错误次数归0
                BaseConfig.resetPasswordError(mContext);
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public void getCardInfoSucc(CardInfoBean cardInfoBean) {
        cardNo = cardInfoBean.getEmployeeStrId();
        yueTv.setText(cardInfoBean.getBalanceStr());
        // getBalanceStr is only displayed, while getBalance is parsed and passed through
        // DoubleUtils.round(…, 2) into yue, the value that onViewClicked compares with the typed
        // amount.
        yue = DoubleUtils.round(Double.parseDouble(cardInfoBean.getBalance()), 2);
    }

    @Override
    public String getMoneyStr() {
        // Both the amount checks and the password dialog use this trimmed text.
        return moneyEt.getText().toString().trim();
    }

    @Override
    public double getYue() {
        return yue;
    }

    @Override
    public String getStoreId() {
        return erCodeBean.getStoreId();
    }

    @Override
    public void createOrderError(int errNo, String errMsg) {
        // Only the button is re-enabled here; no message is shown.
        surePayBtn.setEnabled(true);
    }

    @Override
    public void createOrderSucc(ErCodeCreateOrderBean bean) {
        surePayBtn.setEnabled(true);
        // Stored for getOrderId, which the presenter reads when paying after the password is
        // entered.
        createOrderBean = bean;
        showInputPwdDialog();
    }

    @Override
    public void payErcodeOrderError(int errNo, String errMsg) {
        // A password error keeps the user here to retry; any other message ends this screen and
        // passes errMsg to PayByErCodeErrorActivity as "failReason".
        if (errMsg.contains("密码错误")) {
            showPassErrorDialog();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("failReason", errMsg);
            IntentUtils.startActivity(mContext, PayByErCodeErrorActivity.class, bundle);
            finish();
        }
    }

    @Override
    public void payErcodeOrderSucc(ErCodeCreateOrderBean payResult) {
        // A successful payment clears the stored failure count.
        BaseConfig.resetPasswordError(mContext);
        // The sound starts before finish(); onDestroy lets a playing sound end before releasing
        // the player.
        playBeepSound();
        Bundle bundle = new Bundle();
        bundle.putString("orderTime", payResult.getPayTime());
        bundle.putString("storeName", erCodeBean.getStoreName());
        bundle.putString("payMoney", "" + payResult.getOrderMoney());
        // The balance string is parsed and passed with 100.0 to DoubleUtils.div, and the result is
        // shown as "yue" on the success screen.
        bundle.putString("yue", "" + DoubleUtils.div(Double.parseDouble(payResult.getBalance()), 100.0));
        IntentUtils.startActivity(mContext, PayByErCodeSuccActivity.class, bundle);
        finish();
    }

    @Override
    public String getOrderId() {
        // Only valid after createOrderSucc has stored the order.
        return createOrderBean.getId();
    }

    @Override
    public void setConfirmEnable() {
        surePayBtn.setEnabled(true);
    }

    @Override
    public void onPayPsdDialogListener(String password) {
        // Runs the same lock check as isPayUnlocked before sending the password; while locked, it
        // shows the notice and returns without calling the presenter.
        int errorCount = BaseConfig.getSingleIntInfo(mContext, BaseConfig.PASSWORD_ERROR_COUNT);
        if (errorCount >= 5) {
            long errorTime = BaseConfig.getSingleLongInfo(mContext, BaseConfig.PASSWORD_ERROR_TIME);
            if (DateUtils.isXiangchashi(errorTime)) {
                //超过10分钟，错误次数归0
                BaseConfig.resetPasswordError(mContext);
            } else {
                ComUtils.showSimpleDialogOneBtn(mContext, "密码错误超过5次，请10分钟后再试", "", "确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                return;
            }
        }
        mPresenter.payErcodeOrder(password);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CODE_CREDIT:
                if (resultCode == RESULT_OK) {
                    // Extras are read only on RESULT_OK; "isMain" true ends this screen, otherwise
                    // a true "state" reloads card info so that yue reflects the charge.
                    if (data.getBooleanExtra("isMain", false)) {
                        //跳转到首页
                        finish();
                    } else {
                        if (data.getBooleanExtra("state", false)) {
                            //充值返回
                            mPresenter.queryCodeInfo();
                        }
                    }
                }
                break;
        }
    }

    private void showInputPwdDialog() {
        // 弹出输密码弹窗
        OneCodePayPsdDialog dialog = OneCodePayPsdDialog.show(mContext);
        dialog.setText(erCodeBean.getStoreName(), getMoneyStr());
        dialog.setPayPsdDialogListener(this);
    }

    private class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            // Keeps at most two digits after the point: for "12.345", indexOf is 2 and len is 6 -
            // 2 = 4 > 3, so the text becomes substring(0, 5) = "12.34"; "12.3" gives len 2 and is
            // left as it is.
            String string = s.toString();
            if (string.contains(".")) {
                int len = string.length() - string.indexOf(".");
                if (len > 3) {
                    string = string.substring(0, string.indexOf(".") + 3);
                    // setText calls this watcher again with the shortened text, which passes the
                    // length check, so it does not loop; the cursor is then moved to the end.
                    moneyEt.setText(string);
                    EditTextUtils.setSelectToEnd(moneyEt);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    private DialogInterface.OnClickListener jumpToChargeListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                // The positive button is the recharge button; the other button only closes the
                // dialog.
                case DialogInterface.BUTTON_POSITIVE:
                    IntentUtils.startActivityForResult(PayByOneCardActivity.this, CreditCardActivity.class, CODE_CREDIT);
                    break;
            }
        }
    };

    private boolean playBeep;
    private static final float BEEP_VOLUME = 0.10f;
    private MediaPlayer mediaPlayer;

    /**
     * 支付成功后播放提示音
     */
    private void playBeepSound() {
        // Does nothing when playBeep was false or the player could not be prepared.
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    private void initBeepSound() {
        // The null check stops a second call from creating another player.
        if (playBeep && mediaPlayer == null) {
            // 这个类用来控制硬件音量的，关联声音播放流类型，避免按音量键的时候调节的是其它类型的音量
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);

            AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.pay_success);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                mediaPlayer.prepare();
            } catch (IOException e) {
                mediaPlayer.release();
                mediaPlayer = null;
            } finally {
                try {
                    // The descriptor is closed whether or not preparing succeeded.
                    file.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * When the beep has finished playing, rewind to queue up another one.
     */
    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.seekTo(0);
        }
    };

    private void showPassErrorDialog() {
        // Every password error increments the stored count; a count of 3 becomes 4, and the dialog
        // then offers 5 - 4 = 1 retry.
        int errorCount = BaseConfig.getSingleIntInfo(mContext, BaseConfig.PASSWORD_ERROR_COUNT);
        errorCount++;
        BaseConfig.putSingleIntInfo(mContext, BaseConfig.PASSWORD_ERROR_COUNT, errorCount);
        if (errorCount < 5) {
            ComUtils.showSimpleDialogRed(mContext, "支付密码错误，请重试（剩余" + (5 - errorCount) + "次）",
                    "", "重试", "忘记密码",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                // Retry reopens the password dialog for the same createOrderBean.
                                case DialogInterface.BUTTON_POSITIVE:
                                    showInputPwdDialog();
                                    break;
                                // The neutral button opens RegisterSetPasswordActivity with the
                                // RETRIEVE_ONECARD_PASWORD ordinal and the stored phone.
                                case DialogInterface.BUTTON_NEUTRAL:
                                    startActivity(new Intent(mContext, RegisterSetPasswordActivity.class)
                                            .putExtra("status", RegisterTypeEnum.RETRIEVE_ONECARD_PASWORD.ordinal())
                                            .putExtra("phoneStr", BaseConfig.getSingleInfo(mContext, BaseConfig.PRE_PHONE))
                                    );
                                    break;
                            }
                        }
                    });
        } else {
            // The time of the fifth failure starts the lock window read by isPayUnlocked and
            // onPayPsdDialogListener.
            long errorTime = System.currentTimeMillis();
            BaseConfig.putSingleLongInfo(mContext, BaseConfig.PASSWORD_ERROR_TIME, errorTime);

            ComUtils.showSimpleDialogOneBtn(mContext, "密码错误超过5次，请10分钟后再试", "", "确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
        }
    }
}
