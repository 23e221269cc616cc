/*
 * Screen that binds a campus card to the account or, when a card number arrives in the launching
 * intent, unbinds that card. Whether cardNo is empty picks the mode once, and the title, the
 * visible panels, the number handed out and the success handling all read that same test. The bind
 * button and the unbind password dialog both lead into the presenter's bindOrRelieveCard. The
 * presenter answers through buildSuccess, which saves or clears local state, posts a card-change
 * event and closes the screen.
 */
package com.evdarex.smartcampus.ui.activity.wallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.component.wallet.DaggerBuildCardComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.eventbus.OneCardChangEvent;
import com.evdarex.smartcampus.mvp.model.enums.RegisterTypeEnum;
import com.evdarex.smartcampus.mvp.model.resonse.CardInfoBean;
import com.evdarex.smartcampus.mvp.presenter.wallet.BuildCardPresenter;
import com.evdarex.smartcampus.mvp.view.wallet.BuildCardView;
import com.evdarex.smartcampus.ui.BaseActivity;
import com.evdarex.smartcampus.ui.activity.userinfo.RegisterSetPasswordActivity;
import com.evdarex.smartcampus.util.BaseConfig;
import com.evdarex.smartcampus.util.IntentUtils;
import com.evdarex.smartcampus.widget.pop.OneCodeUnbuildPsdDialog;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class BuildCardActivity extends BaseActivity implements BuildCardView,
        OneCodeUnbuildPsdDialog.OnUnbuildPsdDialogListener {

    /**
     * Filled by the Dagger component built in setupActivityComponent; onCreate uses it right after
     * super.onCreate, so injection must be done by then.
     */
    @Inject
    BuildCardPresenter mPresenter;
    @BindView(R.id.cardNoEt)
    EditText cardNoEt;
    @BindView(R.id.cardPwdEt)
    EditText cardPwdEt;
    @BindView(R.id.noCardLlyt)
    LinearLayout noCardLlyt;
    @BindView(R.id.buildBtn)
    Button buildBtn;
    @BindView(R.id.cardNoTv)
    TextView cardNoTv;
    @BindView(R.id.cardStateTv)
    TextView cardStateTv;
    @BindView(R.id.cardInfoLlyt)
    LinearLayout cardInfoLlyt;
    @BindView(R.id.hasCardLl)
    LinearLayout hasCardLl;

    /**
     * Card number from the intent extra; null or empty means bind mode, any other value means the
     * screen manages that existing card.
     */
    private String cardNo;
    /**
     * Read from the intent only in unbind mode; it stays null in bind mode, which skips the status
     * display.
     */
    private CardInfoBean cardInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_build_card);
        // Views must be bound before init, because initView changes their visibility and text.
        ButterKnife.bind(this);
        // Attached before init so the presenter has its view from the first click; detachView in
        // onDestroy undoes this.
        mPresenter.attachView(this);
        init();
    }

    @Override
    protected void init() {
        // Read first because initToolbar and initView both branch on it.
        cardNo = getIntent().getStringExtra("cardNo");
        initToolbar();
        initView();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerBuildCardComponent.builder().appComponent(appComponent).activityModule(new ActivityModule(this)).build()
                .inject(this);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // An empty number gives the bind title, otherwise the unbind title.
        setTitle(TextUtils.isEmpty(cardNo) ? "绑定一卡通" : "解绑一卡通");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    public void initView() {
        // Bind mode shows the input panel and bind button; unbind mode hides them and shows the
        // card info and the card action rows instead.
        if (TextUtils.isEmpty(cardNo)) {
            noCardLlyt.setVisibility(View.VISIBLE);
            buildBtn.setVisibility(View.VISIBLE);
            cardInfoLlyt.setVisibility(View.GONE);
            hasCardLl.setVisibility(View.GONE);
        } else {
            noCardLlyt.setVisibility(View.GONE);
            buildBtn.setVisibility(View.GONE);
            cardInfoLlyt.setVisibility(View.VISIBLE);
            hasCardLl.setVisibility(View.VISIBLE);
            cardInfoBean = (CardInfoBean) getIntent().getSerializableExtra("cardInfoBean");
        }

        // Both checks must pass: cardInfoBean is never set in bind mode, and an unbind launch
        // without the serialized bean leaves the info rows as the layout draws them.
        if (!TextUtils.isEmpty(cardNo) && cardInfoBean != null) {
            cardNoTv.setText(TextUtils.isEmpty(cardNo) ? "--" : cardNo);
            // A null status leaves the number's colour and the state label untouched. If the
            // status text contains the fixed marker word, the number gets one colour and the label
            // is hidden (INVISIBLE keeps its space); any other status gets the second colour and
            // is shown as is in the label.
            if (cardInfoBean.getCardStatus() != null) {
                if (cardInfoBean.getCardStatus().indexOf("正常") != -1) {
                    cardNoTv.setTextColor(getResources().getColor(R.color.color_00549c));
                    cardStateTv.setVisibility(View.INVISIBLE);
                } else {
                    cardNoTv.setTextColor(getResources().getColor(R.color.color_c0392b));
                    cardStateTv.setVisibility(View.VISIBLE);
                    cardStateTv.setText(cardInfoBean.getCardStatus());
                }
            }
        }
    }

    @OnClick({R.id.buildBtn, R.id.unbuildBtn, R.id.retrievePaswordBtn, R.id.alterPaswordBtn})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.buildBtn:
                // Only the password is passed here; the card number is offered separately through
                // getCardNoEt.
                mPresenter.bindOrRelieveCard(getCardPwdEt());
                break;
            case R.id.unbuildBtn:
                // Unbinding asks for the password in a dialog, whose result comes back through
                // onUnbuildPsdDialogListener.
                OneCodeUnbuildPsdDialog.show(mContext)
                        .setUnbuildPsdDialogListener(this);
                break;
            case R.id.retrievePaswordBtn:
                bundle = new Bundle();
                // The mode is sent as the enum ordinal, so the receiving screen must map it back
                // with the same enum order. This case also sends the stored phone number; the
                // change-password case below does not.
                bundle.putInt("status", RegisterTypeEnum.RETRIEVE_ONECARD_PASWORD.ordinal());
                bundle.putString("OnCardNo", cardNo);
                bundle.putString("phoneStr", BaseConfig.getSingleInfo(mContext, BaseConfig.PRE_PHONE));
                IntentUtils.startActivity(this, RegisterSetPasswordActivity.class,
                        bundle);
                break;
            case R.id.alterPaswordBtn:
                bundle = new Bundle();
                bundle.putInt("status", RegisterTypeEnum.ATTER_ONECARD_PASWORD.ordinal());
                bundle.putString("OnCardNo", cardNo);
                IntentUtils.startActivity(this, RegisterSetPasswordActivity.class,
                        bundle);
                break;
        }
    }

    @Override
    public String getCardNoEt() {
        // Bind mode returns the trimmed typed number, which may be empty; unbind mode returns the
        // intent's number unchanged.
        return isBuildCard() ? cardNoEt.getText().toString().trim() : cardNo;
    }

    @Override
    public String getCardPwdEt() {
        return cardPwdEt.getText().toString().trim();
    }

    @Override
    public boolean isBuildCard() {
        // True when cardNo is null or empty, the same test initView uses to pick the layout.
        return TextUtils.isEmpty(cardNo);
    }

    @Override
    public void buildSuccess() {
        // Bind stores the password just used; unbind sets the shared cardStatus to -1. Both then
        // post OneCardChangEvent before finish, so subscribers are told while this screen closes.
        if (isBuildCard()) {
            BaseConfig.putSingleInfo(mContext, BaseConfig.PRE_ONECARD_PASWORD, getCardPwdEt());
            showToast("绑定成功");
        } else {
            BaseConfig.cardStatus = -1;
            showToast("解除成功");
        }
        EventBus.getDefault().post(new OneCardChangEvent());
        finish();
    }


    @Override
    public void onUnbuildPsdDialogListener(String password) {
        // Same presenter call as the bind button, but made in unbind mode with the dialog's
        // password instead of cardPwdEt.
        mPresenter.bindOrRelieveCard(password);
    }
}
