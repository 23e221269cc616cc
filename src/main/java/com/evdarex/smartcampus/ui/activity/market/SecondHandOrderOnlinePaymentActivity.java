/*
 * Confirms a second-hand order and submits its payment. The order summary and an optional remark
 * come in as the intent extras orderBean and remark and are shown read-only. The confirm button
 * opens a password dialog whose confirm callback asks the presenter to submit. getOrderId and
 * getPassword give the order id and the MD5 of the entered password. On success the activity posts
 * FreshOrderEvent, opens the result screen and finishes.
 */
package com.evdarex.smartcampus.ui.activity.market;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.component.order.DaggerSecondHandOrderOnlinePaymentComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.eventbus.FreshOrderEvent;
import com.evdarex.smartcampus.mvp.model.resonse.SecondhandConfirmOrderBean;
import com.evdarex.smartcampus.mvp.presenter.order.SecondHandOrderOnlinePaymentPresenter;
import com.evdarex.smartcampus.mvp.view.order.SecondHandOrderOnlinePaymentView;
import com.evdarex.smartcampus.ui.BaseActivity;
import com.evdarex.smartcampus.util.IntentUtils;
import com.evdarex.smartcampus.util.Md5Utils;
import com.evdarex.smartcampus.widget.InputPasswordDialog;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单在线支付
 */
public class SecondHandOrderOnlinePaymentActivity extends BaseActivity implements SecondHandOrderOnlinePaymentView {
    @BindView(R.id.productTitleTv)
    TextView productTitleTv;
    @BindView(R.id.phoneNumTv)
    TextView phoneNumTv;
    @BindView(R.id.addressDetailTv)
    TextView addressDetailTv;
    @BindView(R.id.remarkTv)
    TextView remarkTv;
    @BindView(R.id.priceTv)
    TextView priceTv;
    @BindView(R.id.confirmBtn)
    Button confirmBtn;
    @Inject
    SecondHandOrderOnlinePaymentPresenter mPresenter;
    private String remark;
    /**
     * Recreated on each confirm tap; getPassword reads from the latest instance, so it is null
     * until the button has been pressed.
     */
    private InputPasswordDialog reassignmentDialog;

    private SecondhandConfirmOrderBean orderBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setBaseUrl("http://www.campus-market.example:8081/");
        setVersion("v1.0");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secondhand_order_online_payment);
        ButterKnife.bind(this);
        mPresenter.attachView(this);
        initView();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerSecondHandOrderOnlinePaymentComponent
                .builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    private void initView() {
        initToolbar();
        setTitle("订单确认");
        remark = getIntent().getStringExtra("remark");
        // The caller must pass orderBean with an address, because its fields are read below
        // without checks.
        orderBean = (SecondhandConfirmOrderBean) getIntent().getSerializableExtra("orderBean");

        productTitleTv.setText(orderBean.getProductTitle());
        phoneNumTv.setText(orderBean.getAddress().getPhone());
        addressDetailTv.setText(orderBean.getAddress().getSite() + " " + orderBean.getAddress().getDetail());
        // A null or empty remark is shown as "无".
        remarkTv.setText(TextUtils.isEmpty(remark) ? "无" : remark);
        // String concatenation turns the price into text, so a price of 12.5 shows as "12.5".
        priceTv.setText(orderBean.getPrice() + "");

    }

    @OnClick(R.id.confirmBtn)
    public void onViewClicked() {
        // 输入密码
        reassignmentDialog = new InputPasswordDialog(mContext);
        // show() runs before setTitle and the listener, so both are applied to a dialog already on
        // screen.
        reassignmentDialog.show();
        reassignmentDialog.setTitle("请输入支付密码");
        reassignmentDialog.setConfirmClickListener(new InputPasswordDialog.ConfirmListener() {
            @Override
            public void doConfirm() {
                // 提交支付
                mPresenter.submitOrder();
            }
        });
    }

    @Override
    public void submitOrderSucc() {
        // Posting before finishing lets subscribers such as the market home page reload. finish
        // then removes this screen, so back from the result screen does not return here.
        EventBus.getDefault().post(new FreshOrderEvent());
        IntentUtils.startActivity(mContext, SecondhandOrderPayResultActivity.class);
        finish();
    }

    /**
     * Returns the MD5 digest of the typed password rather than the text itself.
     */
    @Override
    public String getPassword() {
        return Md5Utils.toMd5(reassignmentDialog.getPassword());
    }

    @Override
    public String getOrderId() {
        return orderBean.getOrderId();
    }
}
