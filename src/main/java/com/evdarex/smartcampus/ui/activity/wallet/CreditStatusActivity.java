package com.evdarex.smartcampus.ui.activity.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.mvp.model.Constant;
import com.evdarex.smartcampus.ui.BaseActivity;
import com.evdarex.smartcampus.ui.activity.home.HomePageActivity;
import com.evdarex.smartcampus.util.IntentUtils;

/**
 * Result of a payment. Order payment (extra is_order_pay 1, from OnlinePaymentActivity): the pay
 * flow is over, so every way out (both buttons, back) clears it to the home page, "查看订单" opening
 * my orders. Top-up (from CreditCardActivity): "返回首页" clears to home, "返回" and back go back to
 * the top-up screen. statusTv tells whether the money went through (extra isSuccess).
 */
public class CreditStatusActivity extends BaseActivity {
    @BindView(R.id.statusTv)
    TextView statusTv;
    @BindView(R.id.toMainBtn)
    Button toMainBtn;
    @BindView(R.id.toCardTv)
    Button toCardTv;
    @BindView(R.id.adImg)
    ImageView adImg;

    private boolean isOrderPay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_status);
        ButterKnife.bind(this);
        isOrderPay = getIntent().getIntExtra(Constant.ORDER_PAY, 0) == 1;
        boolean isSuccess = getIntent().getBooleanExtra("isSuccess", false);
        initToolbar();
        setTitle(isOrderPay ? "支付结果" : "充值结果");
        if (isOrderPay) {
            setLeftVisiable(View.GONE);
            statusTv.setText(isSuccess ? "支付成功" : "支付失败");
            toCardTv.setText("查看订单");
        } else {
            statusTv.setText(isSuccess ? "充值成功" : "充值未完成：支付未到账，余额未变");
            toCardTv.setText("返回");
        }
        toMainBtn.setText("返回首页");
        adImg.setVisibility(View.GONE);
    }

    @OnClick({R.id.toMainBtn, R.id.toCardTv, R.id.adImg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toMainBtn:
                IntentUtils.toActClearTop(mContext, HomePageActivity.class, null);
                finish();
                break;
            case R.id.toCardTv:
                if (isOrderPay) {
                    Bundle bundle = new Bundle();
                    bundle.putString("action", "JumpToMyOrderListActivity");
                    IntentUtils.toActClearTop(mContext, HomePageActivity.class, bundle);
                }
                finish();
                break;
            case R.id.adImg:
                // no advert is served for this slot
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (isOrderPay) {
            IntentUtils.toActClearTop(mContext, HomePageActivity.class, null);
        }
        finish();
    }
}
