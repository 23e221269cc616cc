/*
 * Pays for one order. The order id, remark, amount and store name come from Intent extras. The
 * presenter fetches the order detail, and its remaining time starts a countdown shown as mm:ss.
 * When the countdown ends, the confirm button is disabled and marked as expired. Confirming opens
 * a password dialog whose confirm action calls submitOrder, while this view supplies the password,
 * order id and remark through getPassword, getOrderId and getRemark. On success a FreshOrderEvent
 * is posted and a result screen opens.
 */
package com.evdarex.smartcampus.ui.activity.order;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.component.order.DaggerOnlinePaymentComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.eventbus.FreshOrderEvent;
import com.evdarex.smartcampus.mvp.model.Constant;
import com.evdarex.smartcampus.mvp.model.resonse.OrderInfoBean;
import com.evdarex.smartcampus.mvp.presenter.order.OnlinePaymentPresenter;
import com.evdarex.smartcampus.mvp.view.order.OnlinePaymentView;
import com.evdarex.smartcampus.ui.BaseActivity;
import com.evdarex.smartcampus.ui.activity.wallet.CreditStatusActivity;
import com.evdarex.smartcampus.util.IntentUtils;
import com.evdarex.smartcampus.widget.InputPasswordDialog;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class OnlinePaymentActivity extends BaseActivity implements OnlinePaymentView {

    /**
     * Countdown tick length in milliseconds, so the remaining-time text updates once a second.
     */
    public static final long INTERVAL = 1000;

    @Inject
    OnlinePaymentPresenter mPresenter;

    TextView storeName;
    TextView leftTime;
    Button confirmBtn;
    TextView payMoney;

    private String totalMoney;
    private String storeNameTx;
    private InputPasswordDialog reassignmentDialog;
    private CountDownTimer mCountDownTimer;
    /**
     * Default of 15 minutes (900000 ms); initTimer replaces it with the order's remaining time
     * before any countdown starts.
     */
    private long startTime = 15 * 60 * 1000;
    private String remark;
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_payment);
        ButterKnife.bind(this);
        // Attached before init, because init starts the detail request whose result returns
        // through this view.
        mPresenter.attachView(this);
        init();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerOnlinePaymentComponent.builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
        // Cancelled here so that ticks stop firing once the activity is destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    @Override
    protected void init() {
        super.init();
        initToolbar();
        setTitle("在线支付");
        remark = getIntent().getStringExtra("remark");
        orderId = getIntent().getStringExtra("orderId");
        totalMoney = getIntent().getStringExtra("totalMoney");
        storeNameTx = getIntent().getStringExtra("storeName");

        storeName.setText(storeNameTx);
        payMoney.setText(totalMoney);

        // The countdown starts only when this request's result arrives in loadOrderDetailSucc.
        mPresenter.getOrderDetail();
    }

    @Override
    protected void onLeftClick() {
        super.onLeftClick();
    }

    // 设置倒计时总时长并开始倒计时
    private void initTimer(long totalLong) {
        startTime = totalLong;

        startCountDownTimer();
    }

    @OnClick(R.id.confirmBtn)
    public void onViewClicked() {
        // A new dialog is made on each tap, and getPassword reads from the latest one.
        reassignmentDialog = new InputPasswordDialog(mContext);
        reassignmentDialog.show();
        reassignmentDialog.setTitle("请输入支付密码");
        reassignmentDialog.setConfirmClickListener(new InputPasswordDialog.ConfirmListener() {
            @Override
            public void doConfirm() {
                mPresenter.submitOrder();
            }
        });
    }

    private void startCountDownTimer() {
        // 开启倒数
        mCountDownTimer = new CountDownTimer(startTime, INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 更新剩余时间显示（分:秒）
                if (!isFinishing()) {
                    // Example: 125400 ms left gives 125 s, so minute 2 and second 5, shown as
                    // 02:05; minutes of 100 or more print three digits.
                    long totalSecond = millisUntilFinished / 1000;
                    long minute = totalSecond / 60;
                    long second = totalSecond % 60;
                    String minuteStr, secondStr;
                    minuteStr = minute < 10 ? "0" + minute : "" + minute;
                    secondStr = second < 10 ? "0" + second : "" + second;
                    leftTime.setText(minuteStr + ":" + secondStr);
                }
            }

            @Override
            public void onFinish() {
                // The views are touched only while the activity is not finishing.
                if (!isFinishing()) {
                    // Once time runs out the button is disabled, so the expired bill cannot be
                    // submitted from this screen.
                    confirmBtn.setEnabled(false);
                    confirmBtn.setText("账单过期");
                    leftTime.setText("00:00");
                }
            }
        }.start();
    }

    @Override
    public void submitOrderSucc() {
        EventBus.getDefault().post(new FreshOrderEvent());

        Bundle bundle = new Bundle();
        // The result screen receives ORDER_PAY 1 and isSuccess true, and it is started with
        // request code 1000.
        bundle.putInt(Constant.ORDER_PAY, 1);
        bundle.putBoolean("isSuccess", true);
        IntentUtils.startActivityForResult(OnlinePaymentActivity.this, CreditStatusActivity.class, bundle,
                1000);
    }

    @Override
    public String getPassword() {
        // Valid only after onViewClicked has created the dialog; before that, reassignmentDialog
        // is null.
        return reassignmentDialog.getPassword();
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public String getRemark() {
        return remark;
    }

    @Override
    public void loadOrderDetailSucc(OrderInfoBean bean) {
        // The remaining time is used directly as the countdown length, which CountDownTimer treats
        // as milliseconds.
        initTimer(bean.getSurplusTime());
    }
}
