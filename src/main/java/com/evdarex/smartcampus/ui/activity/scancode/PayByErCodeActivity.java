/*
 * Shows a payment QR code that changes every minute and handles the payment that follows a scan.
 * At start it turns the stored phone number into a numeric uid, or sends the user to login, and
 * asks the presenter for a key. getKeySucc then builds the one-time-password generator and starts
 * a Timer whose task posts to the main-thread handler to redraw the code. It also starts a
 * CheckOrderThread that reports order status through detectionHandler. disposePromptStatus turns
 * each status into an error screen, a success screen, a profile prompt or the password dialog. The
 * password result either restarts detection or counts a wrong entry, and the fifth wrong entry in
 * a row locks payment.
 */
package com.evdarex.smartcampus.ui.activity.scancode;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.component.scancode.DaggerPayByErCodeComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.mvp.model.enums.RegisterTypeEnum;
import com.evdarex.smartcampus.mvp.model.resonse.DetectionPassiveOrderBean;
import com.evdarex.smartcampus.mvp.model.resonse.PayCodeKeyBean;
import com.evdarex.smartcampus.mvp.presenter.scancode.PayByErCodePresenter;
import com.evdarex.smartcampus.mvp.view.scancode.PayByErCodeView;
import com.evdarex.smartcampus.ui.BaseActivity;
import com.evdarex.smartcampus.ui.activity.LoginActivity;
import com.evdarex.smartcampus.ui.activity.userinfo.CompleteMaterialActivity;
import com.evdarex.smartcampus.ui.activity.userinfo.RegisterSetPasswordActivity;
import com.evdarex.smartcampus.util.BaseConfig;
import com.evdarex.smartcampus.util.BitmapUtil;
import com.evdarex.smartcampus.util.ComUtils;
import com.evdarex.smartcampus.util.DateUtils;
import com.evdarex.smartcampus.util.IntentUtils;
import com.evdarex.smartcampus.util.OneTimePasswordAlgorithm;
import com.evdarex.smartcampus.util.threed.CheckOrderThread;
import com.evdarex.smartcampus.widget.pop.OneCodePayPsdDialog;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

/**
 * 页面描述：付款二维码
 */
public class PayByErCodeActivity extends BaseActivity implements PayByErCodeView, OneCodePayPsdDialog.OnPayPsdDialogListener {
    @BindView(R.id.iv_ercode)
    ImageView ivErcode;
    @Inject
    PayByErCodePresenter mPresenter;
    /**
     * The stored phone number parsed as a long; if the stored value is not numeric, Long.parseLong
     * in initData throws.
     */
    long uid;
    Timer timer;
    OneTimePasswordAlgorithm algorithm;
    PayCodeKeyBean keyBean;
    /**
     * Holds the latest status, taken from the detection thread or from passivePaySucc; getOrderId
     * reads it, so it must be set before the presenter pays.
     */
    DetectionPassiveOrderBean orderBean;
    /**
     * Only the most recently started detection thread is kept here, so onLeftClick can reach only
     * that one.
     */
    CheckOrderThread checkOrderThreed ;

    private boolean firstRequest = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ercode_pay);
        ButterKnife.bind(this);
        // The view is attached before init because init calls getKey, and the presenter reports
        // the result back to this view.
        mPresenter.attachView(this);
        init();
    }

    // 定时通知刷新二维码
    TimerTask task = new TimerTask() {

        @Override
        public void run() {
            // Runs on the Timer's own thread, so it only posts message 1; the handler, created on
            // the main thread with this activity, does the drawing.
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    };

    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    updateErcode();
                    break;
            }
            super.handleMessage(msg);
        }

    };

    Handler detectionHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A null obj still overwrites orderBean but shows no prompt.
            orderBean = (DetectionPassiveOrderBean) msg.obj;
            if(orderBean != null)
                disposePromptStatus();
            super.handleMessage(msg);
        }
    };



    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerPayByErCodeComponent.builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void init() {
        initToolbar();
        initData();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitle("付款码");
        setRightTitle("使用说明");
    }

    private void initData() {
        String phone = BaseConfig.getSingleInfo(mContext, BaseConfig.PRE_PHONE);
        if(TextUtils.isEmpty(phone)){ // getSingleInfo gives "" (never null) when no phone is stored
            IntentUtils.startActivity(mContext, LoginActivity.class);
            finish();
            return;
        }
        uid = Long.parseLong(phone);
        // The rest of setup waits for getKeySucc; until then no code is drawn and no timer exists.
        mPresenter.getKey();
    }

    @Override
    protected void onDestroy() {
        // timer is still null if the key never arrived or initData went to login, so the check is
        // needed.
        if(null != timer){
            timer.cancel();
            timer = null;
        }
        mPresenter.detachView();
        super.onDestroy();
    }


    @Override
    protected void onRightClick() {
        IntentUtils.startActivity(mContext, PayByErCodeSpecActivity.class);
    }

    @Override
    protected void onLeftClick() {
        // Clears the flag the detection thread was started with, and only while that thread is
        // still alive.
        if(checkOrderThreed != null && checkOrderThreed.isAlive())
            checkOrderThreed.isDetection = false;
        super.onLeftClick();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is sent through the same path as the toolbar's left button, and super.onKeyDown is
        // skipped for this key.
        if (keyCode== KeyEvent.KEYCODE_BACK){
            onLeftClick();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 初始化
    private void initAlgorithm() {
        algorithm = new OneTimePasswordAlgorithm(keyBean.getKey(), uid, 60);

        timer = new Timer();
        // A delay of 0 draws the first code at once, and the period 1 * 60 * 1000 = 60000 ms
        // redraws it each minute. task is a single field and a TimerTask can be scheduled only
        // once, so this may run only once per activity.
        timer.schedule(task, 0, 1 * 60 * 1000);// 多长时间生成一个二维码
        detectionPassiveOrder();

    }

    void updateErcode(){
        try {
            // If next or generate throws, the error is printed and the previous image stays on
            // screen.
            String code = algorithm.next();
            generate(code);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void generate(String s) {
        // 生成一个二维码
        Bitmap qrCodeBitmap = BitmapUtil.generateBitmap(s, (int) mContext.getResources().getDimension(R.dimen.dimen_300), (int)mContext.getResources().getDimension(R.dimen.dimen_300));

        ivErcode.setImageBitmap(qrCodeBitmap);

    }

    /**
     * description: 检测被动交易结束
     */
    private void detectionPassiveOrder(){
        checkOrderThreed = new CheckOrderThread(mContext, detectionHandler);
        checkOrderThreed.isDetection = true;
        checkOrderThreed.start();
    }

    /**
     * description: 根据交易检测结果显示提示
     */
    private void disposePromptStatus(){
        // Statuses 1, 2, 3, 4, 6 and 7 open the error screen with a reason and close this one.
        // Status 8 asks for the password and status 9 opens the success screen. Any other value
        // does nothing.
        switch (orderBean.getPromptStatus()){
            case 1:
                Bundle bundle = new Bundle();
                bundle.putString("failReason", "付款码已使用");
                IntentUtils.startActivity(mContext, PayByErCodeErrorActivity.class, bundle);
                finish();
                break;
            case 2:
                bundle = new Bundle();
                bundle.putString("failReason", "付款码已过期");
                IntentUtils.startActivity(mContext, PayByErCodeErrorActivity.class, bundle);
                finish();
                break;
            case 3:
                bundle = new Bundle();
                bundle.putString("failReason", "该设备无效");
                IntentUtils.startActivity(mContext, PayByErCodeErrorActivity.class, bundle);
                finish();
                break;
            case 4:
                bundle = new Bundle();
                bundle.putString("failReason", "付款金额未知");
                IntentUtils.startActivity(mContext, PayByErCodeErrorActivity.class, bundle);
                finish();
                break;
            // Unlike the other statuses, this one leaves the screen open; it opens
            // CompleteMaterialActivity only when the stored account type is empty or anything
            // other than "0".
            case 5:
                //未实名认证
                if(TextUtils.isEmpty(BaseConfig.getSingleInfo(mContext, BaseConfig.PRE_ACCOUNT_TYPE)) ||
                        !BaseConfig.getSingleInfo(mContext, BaseConfig.PRE_ACCOUNT_TYPE).equals("0"))
                    IntentUtils.startActivity(mContext, CompleteMaterialActivity.class);
                break;
            case 6:
                bundle = new Bundle();
                bundle.putString("failReason", "余额不足");
                IntentUtils.startActivity(mContext, PayByErCodeErrorActivity.class, bundle);
                finish();
                break;
            case 7:
                bundle = new Bundle();
                // getSingleInfo returns "" when nothing is stored, so equals is called on a
                // non-null value; "0" picks the wallet wording and anything else picks the card
                // wording.
                if(BaseConfig.getSingleInfo(mContext, BaseConfig.PRE_ACCOUNT_TYPE).equals("0"))
                    bundle.putString("failReason", "钱包调用/扣款失败");
                else
                    bundle.putString("failReason", "一卡通调用/扣款失败");
                IntentUtils.startActivity(mContext, PayByErCodeErrorActivity.class, bundle);
                finish();
                break;
            case 8:
                showPayDialog();
                break;
            case 9:
                bundle = new Bundle();
                bundle.putString("orderTime", orderBean.getPayTime());
                bundle.putString("storeName", orderBean.getStoreName());
                // The amount and balance are turned into text by concatenation before they go into
                // the bundle.
                bundle.putString("payMoney", ""+orderBean.getTotalPriceToYuan());
                bundle.putString("yue", ""+orderBean.getBalance());
                IntentUtils.startActivity(mContext, PayByErCodeSuccActivity.class, bundle);
                finish();
                break;
        }
    }

    /**
     * description: 展示支付密码弹框
     */
    private void showPayDialog(){
        // Registering this activity as the listener sends the entered password to
        // onPayPsdDialogListener.
        OneCodePayPsdDialog dialog = OneCodePayPsdDialog.show(mContext);
        dialog.setText(orderBean.getStoreName(), ""+orderBean.getTotalPriceToYuan());
        dialog.setPayPsdDialogListener(this);
    }

    @Override
    public void onPayPsdDialogListener(String pwd) {
        // Checked once the stored error count reaches 5. While isXiangchashi is false for the
        // stored error time, payment is refused and the screen closes. Once it is true, the count
        // is reset and payment proceeds.
        if(BaseConfig.getSingleIntInfo(mContext, BaseConfig.PASSWORD_ERROR_COUNT) >= 5){
            if(!DateUtils.isXiangchashi(BaseConfig.getSingleLongInfo(mContext, BaseConfig.PASSWORD_ERROR_TIME))){
                ComUtils.showSimpleDialogOneBtn(mContext,"密码错误超过5次，请10分钟后再试", "", "确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                return;
            }else{
                //清空密码输错次数
                BaseConfig.resetPasswordError(mContext);
            }
        }
        //支付
        mPresenter.passivePay(pwd);
    }

    @Override
    public String getOrderId() {
        // Called from the presenter during passivePay; the dialog is only opened for status 8,
        // after orderBean is set.
        return orderBean.getOrderId();
    }

    @Override
    public void getKeySucc(PayCodeKeyBean bean) {
        // The key is stored first because initAlgorithm reads keyBean.
        keyBean = bean;
        initAlgorithm();
    }

    @Override
    public void passivePaySucc(DetectionPassiveOrderBean orderBean) {
        //清空密码输错次数
        BaseConfig.resetPasswordError(mContext);
        // The returned result replaces the scanned order, and a new detection thread then waits
        // for its final status.
        this.orderBean = orderBean;
         detectionPassiveOrder();
    }

    @Override
    public void passivePayError(int code, String msg) {
        // Code 2 resets the count and still shows the error screen with the server message, just
        // as code 1 and every code other than -3 do.
        if(code == 1 || code == 2)
            //清空密码输错次数
            BaseConfig.resetPasswordError(mContext);
        Bundle bundle = new Bundle();
        if(code == 1) {
            bundle.putString("failReason", msg);
            IntentUtils.startActivity(mContext, PayByErCodeErrorActivity.class, bundle);
            finish();
        } else if(code == -3){
            showPassErrorDialog();
        }else {
            bundle.putString("failReason", msg);
            IntentUtils.startActivity(mContext, PayByErCodeErrorActivity.class, bundle);
            finish();
        }
    }


    /**
     * description: 支付密码错误弹框
     */
    private void showPassErrorDialog(){
        // The count is raised and saved before any dialog shows. For example, a stored 3 becomes 4
        // and the dialog offers 1 more try. A stored 4 becomes 5, the lock time is saved and the
        // screen closes, and onPayPsdDialogListener refuses later attempts until the stored time
        // passes its check.
        int passErrorCount = BaseConfig.getSingleIntInfo(mContext, BaseConfig.PASSWORD_ERROR_COUNT) + 1;
        BaseConfig.putSingleIntInfo(mContext, BaseConfig.PASSWORD_ERROR_COUNT, passErrorCount);
        if (passErrorCount < 5) {
            ComUtils.showSimpleDialogRed(mContext,"支付密码错误，请重试（剩余" + (5-passErrorCount) + "次）", "", "重试", "忘记密码", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Retry reopens the password dialog for the same order. Forgot-password opens
                    // password reset in its retrieve mode with the stored phone, and this screen
                    // stays open underneath.
                    if(which == DialogInterface.BUTTON_POSITIVE){
                        showPayDialog();
                    }else if(which == DialogInterface.BUTTON_NEUTRAL){
                        startActivity(new Intent(mContext, RegisterSetPasswordActivity.class).putExtra("status", RegisterTypeEnum.RETRIEVE_ONECARD_PASWORD.ordinal()).putExtra("phoneStr", BaseConfig.getSingleInfo(mContext, BaseConfig.PRE_PHONE)));
                    }
                }
            });
        } else {
            BaseConfig.putSingleLongInfo(mContext, BaseConfig.PASSWORD_ERROR_TIME, System.currentTimeMillis());
            ComUtils.showSimpleDialogOneBtn(mContext,"密码错误超过5次，请10分钟后再试", "", "确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    PayByErCodeActivity.this.finish();
                }
            });
        }
    }
}
