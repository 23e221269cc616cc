/*
 * Confirms and pays a vending-machine order that the scan screen decoded: the order number, time
 * and total come from the SellErCodeBean extra, and the presenter is asked for card info, which
 * fills in the card number and balance. Tapping pay compares the total with that balance and
 * either offers a top-up or opens the password dialog. The password entered in that dialog goes to
 * the presenter's machinePay unless a lockout is active. Results come back through the
 * SellMachineOrderView callbacks. A password-error count and a lockout start time, stored in
 * BaseConfig, allow five wrong passwords before a lockout.
 */
package com.evdarex.smartcampus.ui.activity.scancode;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.component.scancode.DaggerSellMachineOrderComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.mvp.model.entity.SellErCodeBean;
import com.evdarex.smartcampus.mvp.model.enums.RegisterTypeEnum;
import com.evdarex.smartcampus.mvp.model.resonse.CardInfoBean;
import com.evdarex.smartcampus.mvp.model.resonse.ErCodeCreateOrderBean;
import com.evdarex.smartcampus.mvp.presenter.scancode.SellMachineOrderPresenter;
import com.evdarex.smartcampus.mvp.view.scancode.SellMachineOrderView;
import com.evdarex.smartcampus.ui.BaseActivity;
import com.evdarex.smartcampus.ui.activity.userinfo.RegisterSetPasswordActivity;
import com.evdarex.smartcampus.ui.activity.wallet.CreditCardActivity;
import com.evdarex.smartcampus.util.BaseConfig;
import com.evdarex.smartcampus.util.ComUtils;
import com.evdarex.smartcampus.util.DateUtils;
import com.evdarex.smartcampus.util.DoubleUtils;
import com.evdarex.smartcampus.util.IntentUtils;
import com.evdarex.smartcampus.widget.pop.OneCodePayPsdDialog;

import java.io.IOException;

import javax.inject.Inject;

public class SellMachineOrderActivity extends BaseActivity implements SellMachineOrderView, OneCodePayPsdDialog.OnPayPsdDialogListener {
    private SellErCodeBean sellErCodeBean;
    /**
     * Request code for the top-up screen; onActivityResult reloads card info only for this code
     * together with RESULT_OK.
     */
    private final int CODE_CREDIT = 0;
    @BindView(R.id.tvOrderNum)
    TextView tvOrderNum;
    @BindView(R.id.tvOrderTime)
    TextView tvOrderTime;
    @BindView(R.id.payMoneyTv)
    TextView payMoneyTv;
    @Inject
    SellMachineOrderPresenter mPresenter;
    private String cardNo = "";
    /**
     * Set by getCardInfoSucc; it starts at 0, so until card info arrives any positive total fails
     * the balance check in checkJineInfo.
     */
    private double yue = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sell_machine_order);
        ButterKnife.bind(this);
        // The view is attached before init so that queryCodeInfo, started at the end of init, has
        // a view to report to; mPresenter must already be injected at this point.
        mPresenter.attachView(this);
        init();
    }

    @Override
    protected void init() {
        initToolbar();
        initData();
        mPresenter.queryCodeInfo();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerSellMachineOrderComponent
                .builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    void initData() {
        // Needs the extra that the scan screen puts under the same key; without it getOrderNo
        // throws NullPointerException.
        sellErCodeBean = (SellErCodeBean) getIntent().getSerializableExtra("sellErCodeBean");
        tvOrderNum.setText(sellErCodeBean.getOrderNo());
        tvOrderTime.setText(DateUtils.getTimeBgLong(sellErCodeBean.getTimestamp()));
        payMoneyTv.setText(sellErCodeBean.getTotalPriceToYuan() + "");
        // As on the scan screen, the payment sound is only armed in normal ringer mode.
        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitle("确认金额");
    }

    @OnClick(R.id.toPayBtn)
    public void onPayClicked() {
        checkJineInfo();
    }


    @Override
    public void getCardInfoSucc(CardInfoBean res) {
        cardNo = res.getEmployeeStrId();
        // The balance text is parsed and rounded to two decimals; a non-numeric balance makes
        // parseDouble throw NumberFormatException, and a null one throws NullPointerException.
        yue = DoubleUtils.round(Double.parseDouble(res.getBalance()), 2);
    }

    @Override
    public String getDataJson() {
        // Returns the raw scanned text that the scan screen stored with setJson, not the decrypted
        // form.
        return sellErCodeBean.getJson();
    }

    @Override
    public void machinePaySucc(ErCodeCreateOrderBean payStatus) {
        // A successful payment clears the password-error count.
        BaseConfig.resetPasswordError(mContext);
        playBeepSound();
        Bundle bundle = new Bundle();
        bundle.putString("orderTime", payStatus.getPayTime());
        bundle.putString("storeName", sellErCodeBean.getStoreName());
        bundle.putString("payMoney", sellErCodeBean.getTotalPriceToYuan() + "");
        // The remaining balance is worked out locally: with yue 20.0 and a total of 3.5 the
        // success screen receives "16.5".
        bundle.putString("yue", (yue - sellErCodeBean.getTotalPriceToYuan()) + "");
        IntentUtils.startActivity(mContext, PayByErCodeSuccActivity.class, bundle);
        finish();
    }

    @Override
    public void machinePayError(int code, String message) {
        // Codes 1 and 2 clear the password-error count; -3 is a wrong password and goes to
        // showPassErrorDialog, which adds to the count.
        if(code == 1||code == 2){
            BaseConfig.resetPasswordError(mContext);
        }
        Bundle bundle = new Bundle();
        // Code 1 and every code not handled above open the error screen with the message; code 2
        // only shows a shipping-failure toast before closing.
        if (code == 1) {
            bundle.putString("failReason", message);
            IntentUtils.startActivity(mContext, PayByErCodeErrorActivity.class, bundle);
            finish();
        } else if (code == 2) {
            showToast("出货失败！");
            finish();
        } else if(code == -3){
            //密码错误
            showPassErrorDialog();
        } else{
            bundle.putString("failReason", message);
            IntentUtils.startActivity(mContext, PayByErCodeErrorActivity.class, bundle);
            finish();
        }
    }
    private void checkJineInfo() {
        // Compares the total in yuan with the cached balance: a total of 5.0 against a balance of
        // 4.99 shows the short-balance toast and the top-up dialog, while an equal amount goes
        // straight to the password dialog.
        if (sellErCodeBean.getTotalPriceToYuan() > yue) {
            showToast("余额不足");
            showYueDialog();
        } else {
            showPayDialog();
        }
    }

    private void showPayDialog() {
        OneCodePayPsdDialog payPsdDialog = OneCodePayPsdDialog.show(mContext);
        // The dialog shows the store name and amount and reports the entered password to
        // onPayPsdDialogListener.
        payPsdDialog.setText(sellErCodeBean.getStoreName(), sellErCodeBean.getTotalPriceToYuan() + "");
        payPsdDialog.setPayPsdDialogListener(this);
    }

    private void showYueDialog() {
        ComUtils.showSimpleDialog(mContext, "余额不足，是否前往充值？", "", "去充值", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the positive button starts the top-up, with CODE_CREDIT so that
                // onActivityResult can refresh the balance afterwards.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    startActivityForResult(new Intent(SellMachineOrderActivity.this, CreditCardActivity.class), CODE_CREDIT);
                }
            }
        });
    }


    private void showPassErrorDialog() {
        // The stored count is incremented and saved before deciding: with 2 earlier failures
        // errorCount becomes 3 and the dialog offers 2 more tries; the fifth failure takes the
        // lockout branch.
        final int errorCount = BaseConfig.getSingleIntInfo(mContext, BaseConfig.PASSWORD_ERROR_COUNT) + 1;
        BaseConfig.putSingleIntInfo(mContext, BaseConfig.PASSWORD_ERROR_COUNT, errorCount);
        if (errorCount < 5) {
            ComUtils.showSimpleDialogRed(mContext, "支付密码错误，请重试（剩余" + (5 - errorCount) + "次）", "", "重试", "忘记密码", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The positive button reopens the password dialog; the neutral one opens
                    // password recovery in the retrieve-password mode with the saved phone number.
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        showPayDialog();
                    } else if (which == DialogInterface.BUTTON_NEUTRAL) {
                        startActivity(new Intent(mContext, RegisterSetPasswordActivity.class)
                                .putExtra("status", RegisterTypeEnum.RETRIEVE_ONECARD_PASWORD.ordinal())
                                .putExtra("phoneStr", BaseConfig.getSingleInfo(mContext, BaseConfig.PRE_PHONE)));
                    }
                }
            });
        } else {
            // Records when the lockout began; onPayPsdDialogListener checks this time through
            // DateUtils.isXiangchashi.
            BaseConfig.putSingleLongInfo(mContext, BaseConfig.PASSWORD_ERROR_TIME, System.currentTimeMillis());
            ComUtils.showSimpleDialogOneBtn(mContext, "密码错误超过5次，请10分钟后再试", "", "确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SellMachineOrderActivity.this.finish();
                }
            });
        }
    }

    @Override
    public void onPayPsdDialogListener(String psd) {
        // Payment is refused while the count is at least five and isXiangchashi returns false for
        // the saved lockout time; the dialog then closes this screen.
        if (BaseConfig.getSingleIntInfo(mContext, BaseConfig.PASSWORD_ERROR_COUNT) >= 5
                && !DateUtils.isXiangchashi(BaseConfig.getSingleLongInfo(mContext, BaseConfig.PASSWORD_ERROR_TIME))) {
            ComUtils.showSimpleDialogOneBtn(mContext, "密码错误超过5次，请10分钟后再试", "", "确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SellMachineOrderActivity.this.finish();
                }
            });
        } else {
            // Reaching here with a count of five or more means the lockout check passed, so the
            // count is reset before paying and a new wrong password starts again from one.
            if (BaseConfig.getSingleIntInfo(mContext, BaseConfig.PASSWORD_ERROR_COUNT) >= 5) {
                //把计数器恢复
                BaseConfig.resetPasswordError(mContext);
            }
            mPresenter.machinePay(psd);

        }

    }

    //声音控制
    private boolean playBeep;
    private static final float BEEP_VOLUME = 0.10f;
    private MediaPlayer mediaPlayer;

    private void initBeepSound() {
        // The player is created once; if the raw sound cannot be loaded it is released and left
        // null, so playBeepSound stays silent.
        if (playBeep && mediaPlayer == null) {
            // Play on the music stream.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);

            AssetFileDescriptor file = getResources().openRawResourceFd(
                    R.raw.pay_success);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(), file.getLength());
                mediaPlayer.prepare();
            } catch (IOException e) {
                mediaPlayer.release();
                mediaPlayer = null;
            } finally {
                try {
                    file.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Rewinds after playback so a later start begins at the start of the sound.
            mediaPlayer.seekTo(0);
        }
    };

    private void playBeepSound() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    @Override
    protected void onDestroy() {
        if (mediaPlayer != null) {
            // A sound still playing, such as the success sound started just before finish, is
            // released by a replacement completion listener when it ends; otherwise the player is
            // released at once.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
            } else {
                mediaPlayer.release();
            }
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // back from a top-up: read the balance again, as PayByOneCardActivity does
        if (requestCode == CODE_CREDIT && resultCode == RESULT_OK) {
            mPresenter.queryCodeInfo();
        }
    }
}
