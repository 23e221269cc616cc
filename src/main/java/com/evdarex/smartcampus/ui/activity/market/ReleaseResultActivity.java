/*
 * Shows the result screen after a product is released and offers two ways forward: release another
 * product, or open the list of the user's own products. onCreate inflates the layout, binds the
 * views, sets the toolbar title and reads the "releaseStatus" extra from the launching intent,
 * using 0 when it is absent. Both buttons start the next activity and then finish this one, so the
 * result screen does not stay in the back stack.
 */
package com.evdarex.smartcampus.ui.activity.market;

import android.content.Intent;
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
import com.evdarex.smartcampus.util.IntentUtils;

public class ReleaseResultActivity extends BaseActivity {
    @BindView(R.id.releaseStatusImg)
    ImageView releaseStatusImg;
    @BindView(R.id.releaseStatusTv)
    TextView releaseStatusTv;
    @BindView(R.id.releaseStatusReasonTv)
    TextView releaseStatusReasonTv;
    @BindView(R.id.blueBtn)
    Button blueBtn;
    @BindView(R.id.grayBtn)
    Button grayBtn;

    private int releaseStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_result);
        // Binding must follow setContentView because the view lookups search the inflated layout.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        initToolbar();
        setTitle("发布结果");

        Intent intent = getIntent();
        releaseStatus = intent.getIntExtra("releaseStatus", 0);
    }

    @OnClick({R.id.blueBtn, R.id.grayBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.blueBtn:
                // Opens ReleaseProductActivity again with no extras.
                IntentUtils.toActClearTop(mContext, ReleaseProductActivity.class, null);
                finish();
                break;
            case R.id.grayBtn:
                // The "checkMyProduct" extra set to "yes" is the only data passed to
                // MyProductActivity.
                Bundle bundle = new Bundle();
                bundle.putString("checkMyProduct", "yes");
                IntentUtils.toActClearTop(mContext, MyProductActivity.class, bundle);
                finish();
                break;
        }
    }
}
