/*
 * Warns that the card account must be upgraded to an electronic wallet before second-hand goods
 * can be posted, and offers to start that upgrade. Choosing to open the wallet starts
 * CompleteMaterialActivity for a result with request code 0. A successful result opens
 * ReleaseProductActivity and closes this screen, while cancel simply closes it.
 */
package com.evdarex.smartcampus.ui.activity.market;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.ui.BaseActivity;
import com.evdarex.smartcampus.ui.activity.userinfo.CompleteMaterialActivity;
import com.evdarex.smartcampus.util.IntentUtils;

public class MarketWarningActivity extends BaseActivity {

    Button openWalletBtn;
    Button cancelBtn;
    TextView warningMsgTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_warning);
        // The three view fields stay null until this bind, so initView must come after it.
        ButterKnife.bind(this);
        initToolbar();
        initView();
    }

    private void initView() {
        setTitle("提示");
        warningMsgTv.setText("您使用的一卡通账户需要升级成电子钱包，\n才能发布二手商品信息。");
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.openWalletBtn:
                //1、开通电子钱包
                IntentUtils.startActivityForResult(MarketWarningActivity.this, CompleteMaterialActivity.class, 0);
                break;
            case R.id.cancelBtn:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK for request 0, such as the user backing out, leaves this
        // warning on screen.
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                //2、开通成功
                IntentUtils.startActivity(mContext, ReleaseProductActivity.class);
                finish();
            }
        }
    }
}
