/*
 * Shows why a code payment failed, using the "failReason" extra, and offers two exits:
 * CreditCardActivity or HomePageActivity. Either exit closes this screen.
 */
package com.evdarex.smartcampus.ui.activity.scancode;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.ui.BaseActivity;
import com.evdarex.smartcampus.ui.activity.home.HomePageActivity;
import com.evdarex.smartcampus.ui.activity.wallet.CreditCardActivity;
import com.evdarex.smartcampus.util.IntentUtils;

/**
 * 页面描述：付款错误页面
 */

public class PayByErCodeErrorActivity extends BaseActivity {

    @BindView(R.id.faill_reason_Tv)
    TextView faillReasonTv;
    @BindView(R.id.toChongzhiBtn)
    Button toChongzhiBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ercode_pay_error);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void init() {
        initToolbar();
        initView();
    }

    private void initView(){
        String failReason = getIntent().getStringExtra("failReason");
        // Callers must supply the extra, since indexOf is called on it directly. The extra button
        // appears when the text contains 余额不足, which PayByErCodeActivity sends for status 6; a
        // server message with the same text shows it too.
        if(failReason.indexOf("余额不足") != -1)
            toChongzhiBtn.setVisibility(View.VISIBLE);
        else
            toChongzhiBtn.setVisibility(View.GONE);
        faillReasonTv.setText(failReason);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitle("支付失败");
    }


    /**
     * Butter Knife sends both buttons here; each starts its target and then finishes this screen
     * so Back does not return to it.
     */
    @OnClick({R.id.toChongzhiBtn, R.id.toMainBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toChongzhiBtn:
                IntentUtils.startActivity(this, CreditCardActivity.class);
                finish();
                break;
            case R.id.toMainBtn:
                IntentUtils.startActivity(this, HomePageActivity.class);
                finish();
                break;
        }
    }
}
