/*
 * Confirmation screen shown after a submission. Its message depends on whether a non-empty
 * "balance" extra was passed. The confirm button and the toolbar's left view both end the screen
 * with RESULT_OK.
 */
package com.evdarex.smartcampus.ui.activity.userinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.ui.BaseActivity;

public class SubmitSuccessfulActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.balanceText)
    TextView balanceText;
    @BindView(R.id.confirmBtn)
    Button confirmBtn;
    @BindView(R.id.balanceLayout)
    LinearLayout balanceLayout;
    @BindView(R.id.contentMsg)
    TextView contentMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_successful);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void init() {
        initToolbar();
        mTvTitle.setText("提交成功");
        confirmBtn.setOnClickListener(this);
        // mTvLeft comes from BaseActivity through initToolbar(), which must run before this line;
        // its id tv_left is handled in onClick.
        mTvLeft.setOnClickListener(this);
        // A missing or empty "balance" takes the else branch. Passing "12.50" shows the balance
        // row with that text and the transfer message.
        if (getIntent().getStringExtra("balance") != null && getIntent().getStringExtra("balance").length() > 0) {
            balanceLayout.setVisibility(View.VISIBLE);
            balanceText.setText(getIntent().getStringExtra("balance"));
            contentMsg.setText("一卡通余额已转入电子钱包");
        } else {
            balanceLayout.setVisibility(View.GONE);
            contentMsg.setText("电子钱包已开启");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirmBtn:
                finshActivity();
                break;
            case R.id.tv_left:
                finshActivity();
                break;
        }
    }

    private void finshActivity() {
        // Both exits report RESULT_OK, so the caller cannot tell the confirm button from the back
        // arrow.
        setResult(RESULT_OK);
        finish();
    }
}
