/*
 * Gets its presenter injected, attaches itself as the view, builds the amount grid and asks for
 * the pay configuration. The getters below are what the CreditCardView interface exposes for the
 * presenter to read when the pay button fires paySubmit. Whichever of the three order replies
 * arrives, showUnpaid re-enables the button, sets the result and opens CreditStatusActivity as an
 * unpaid top-up; payError only re-enables the button.
 */
package com.evdarex.smartcampus.ui.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RadioGroup;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.component.wallet.DaggerCreditCardComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.mvp.model.Constant;
import com.evdarex.smartcampus.mvp.model.entity.CreditCardMoneyBean;
import com.evdarex.smartcampus.mvp.model.resonse.PayConfigInfoBean;
import com.evdarex.smartcampus.mvp.model.resonse.PayInfoBean;
import com.evdarex.smartcampus.mvp.model.resonse.PayRechargeBean;
import com.evdarex.smartcampus.mvp.model.resonse.YiPayInfo;
import com.evdarex.smartcampus.mvp.presenter.wallet.CreditCardPresenter;
import com.evdarex.smartcampus.mvp.view.wallet.CreditCardView;
import com.evdarex.smartcampus.ui.BaseActivity;
import com.evdarex.smartcampus.ui.adapter.CreditCardItemAdapter;
import com.evdarex.smartcampus.util.IntentUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 充值 (top-up): pick or type an amount, pick a pay type, pay. The channel (pay/configInfo
 * payChannel) decides the route the presenter takes. The order it creates must be paid in the
 * payment app, which this build has not got (billing), so every order stays unpaid and the
 * result screen says so. Callers for result get RESULT_OK with isMain false and state true once a
 * top-up was tried, so they query the balance again.
 */
public class CreditCardActivity extends BaseActivity implements CreditCardView {

    @Inject
    CreditCardPresenter mPresenter;

    /**
     * The preset amounts fill the first five grid cells in this order, and the custom cell follows
     * at position 5.
     */
    private static final int[] AMOUNTS = {30, 50, 100, 200, 500};

    private GridView moneyGv;
    private RadioGroup payTypeRg;
    private Button payBtn;
    private CreditCardItemAdapter mAdapter;
    /**
     * Stays 0 until getConfigInfoSucc stores the configured channel, and stays 0 if the reply is
     * null or never arrives.
     */
    private int payChannel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_card);
        // Attaching must come before init, because init already calls the presenter; mPresenter
        // must have been injected by setupActivityComponent by this point.
        mPresenter.attachView(this);
        init();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerCreditCardComponent.builder().appComponent(appComponent).activityModule(new ActivityModule(this)).build()
                .inject(this);
    }

    @Override
    protected void init() {
        initToolbar();
        setTitle("充值");
        moneyGv = (GridView) findViewById(R.id.moneyGv);
        payTypeRg = (RadioGroup) findViewById(R.id.payTypeRg);
        payBtn = (Button) findViewById(R.id.payBtn);
        List<CreditCardMoneyBean> items = new ArrayList<>();
        for (int amount : AMOUNTS) {
            items.add(new CreditCardMoneyBean(amount, false));
        }
        // last cell: the amount the user types
        items.add(new CreditCardMoneyBean(0, true));
        mAdapter = new CreditCardItemAdapter(mContext, items);
        moneyGv.setAdapter(mAdapter);
        moneyGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the selected cell again changes nothing; a new position is stored and
                // the whole grid is redrawn so the highlight moves.
                if (position != mAdapter.getSelectPosition()) {
                    mAdapter.setSelectPosition(position);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        payBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // turned back on by payError or after the order was made
                payBtn.setEnabled(false);
                hide();
                mPresenter.paySubmit();
            }
        });
        // Requested once per screen, so a pay tap before the reply arrives reads channel 0.
        mPresenter.getConfigInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    @Override
    public void getConfigInfoSucc(PayConfigInfoBean configBean) {
        if (configBean != null) {
            payChannel = configBean.getPayChannel();
        }
    }

    @Override
    public int getMoney() {
        int position = mAdapter.getSelectPosition();
        // No selection (a negative position) gives 0; otherwise the cell's own amount is returned,
        // e.g. position 2 gives 100. The custom cell was created with 0.
        return position < 0 ? 0 : mAdapter.getItem(position).getMoney();
    }

    @Override
    public String getMoneyStr() {
        // Non-positive amounts become an empty string, e.g. 0 gives "" and 50 gives "50".
        return getMoney() > 0 ? String.valueOf(getMoney()) : "";
    }

    @Override
    public int getPayChannel() {
        return payChannel;
    }

    @Override
    public String getPayType() {
        // When no button is checked the id is -1, and the empty string is returned.
        switch (payTypeRg.getCheckedRadioButtonId()) {
            case R.id.aliPayRb:
                return CreditCardPresenter.CHANNEL_ALIPAY;
            case R.id.wechatPayRb:
                return CreditCardPresenter.CHANNEL_WECHAT;
            case R.id.yiPayRb:
                return CreditCardPresenter.CHANNEL_YIPAY;
            default:
                return "";
        }
    }

    @Override
    public int getSelectPosition() {
        return mAdapter.getSelectPosition();
    }

    /**
     * All three order replies end the same way, whatever their content.
     */
    @Override
    public void getChargeSucc(PayInfoBean info) {
        showUnpaid();
    }

    @Override
    public void getRechargeSucc(PayRechargeBean info) {
        showUnpaid();
    }

    @Override
    public void getYiPaySucc(YiPayInfo payInfo) {
        showUnpaid();
    }

    @Override
    public void payError() {
        // This only re-enables the button; no result is set, so a caller is not told to refresh
        // after a failed request.
        payBtn.setEnabled(true);
    }

    /**
     * The order exists but nothing paid it: no payment app here, so the balance is unchanged.
     */
    private void showUnpaid() {
        payBtn.setEnabled(true);
        // The result is set before the status screen opens, so it is already in place whenever
        // this screen finishes and tells the caller to query the balance again.
        setResult(RESULT_OK, new Intent().putExtra("isMain", false).putExtra("state", true));
        Bundle bundle = new Bundle();
        // ORDER_PAY 0 with isSuccess false makes CreditStatusActivity show the unfinished top-up
        // text and return here on back.
        bundle.putInt(Constant.ORDER_PAY, 0);
        bundle.putBoolean("isSuccess", false);
        IntentUtils.startActivity(mContext, CreditStatusActivity.class, bundle);
    }
}
