/*
 * Shows the result after a second-hand order payment, with the toolbar back button hidden. Both
 * buttons return to HomePageActivity through toActClearTop. The blue button passes the action
 * JumpToMySecondHandOrderList in a bundle, and the gray one passes no bundle.
 */
package com.evdarex.smartcampus.ui.activity.market;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.ui.BaseActivity;
import com.evdarex.smartcampus.ui.activity.home.HomePageActivity;
import com.evdarex.smartcampus.util.IntentUtils;

/**
 * 闲置交易圈订单支付结果
 */
public class SecondhandOrderPayResultActivity extends BaseActivity {
    @BindView(R.id.payStatusImg)
    ImageView payStatusImg;
    @BindView(R.id.payStatusTv)
    TextView payStatusTv;
    @BindView(R.id.payStatusReasonTv)
    TextView payStatusReasonTv;
    @BindView(R.id.blueBtn)
    Button blueBtn;
    @BindView(R.id.grayBtn)
    Button grayBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secondhand_order_pay_result);
        ButterKnife.bind(this);
        initToolbar();
        setTitle("付款结果");
        // With the toolbar back button hidden, on-screen navigation is through blueBtn and
        // grayBtn.
        setLeftVisiable(View.GONE);
    }

    @OnClick({R.id.blueBtn, R.id.grayBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.blueBtn:
                Bundle bundle =  new Bundle();
                // HomePageActivity receives this action string in the bundle; it is the only
                // difference from the gray button's path.
                bundle.putString("action", "JumpToMySecondHandOrderList");
                IntentUtils.toActClearTop(SecondhandOrderPayResultActivity.this, HomePageActivity.class, bundle);
                break;
            case R.id.grayBtn:
                IntentUtils.toActClearTop(mContext, HomePageActivity.class, null);
                break;
        }
    }
}
