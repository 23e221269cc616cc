/*
 * Shows the result of a successful payment by copying four string extras from the starting intent
 * into four TextViews, and returns to the home screen when its button is tapped. The views must be
 * bound by ButterKnife.bind before init runs, since initView writes into them.
 */
package com.evdarex.smartcampus.ui.activity.scancode;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.ui.BaseActivity;
import com.evdarex.smartcampus.ui.activity.home.HomePageActivity;
import com.evdarex.smartcampus.util.IntentUtils;

public class PayByErCodeSuccActivity extends BaseActivity {

    TextView payMoneyTv;
    TextView storeNameTv;
    TextView orderTimeTv;
    TextView yueTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ercode_pay_succ);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void init() {
        initToolbar();
        initView();
    }

    private void initView() {
        // Each value is read as a String from the caller's Bundle; a missing key gives null, which
        // setText shows as empty text.
        String orderTime = getIntent().getStringExtra("orderTime");
        String storeName = getIntent().getStringExtra("storeName");
        String payMoney = getIntent().getStringExtra("payMoney");
        String yue = getIntent().getStringExtra("yue");
        storeNameTv.setText(storeName);
        payMoneyTv.setText(payMoney);
        orderTimeTv.setText(orderTime);
        yueTv.setText(yue);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitle("支付成功");
    }

    /**
     * Reached through the binding's click listener on toMainBtn; finish() removes this screen so
     * Back does not return to the receipt.
     */
    public void onViewClicked() {
        IntentUtils.startActivity(this, HomePageActivity.class);
        finish();
    }
}
