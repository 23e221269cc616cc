/*
 * Lets a user who holds a campus card upgrade their profile. The card number arrives as the
 * "cardId" argument and fills the card field. A tap on verifyPwd asks the presenter to verify the
 * card, and verifyOneCradDataSucc then shows the returned balance and enables the confirm button.
 * A tap on confirmButton2 asks the presenter to submit, and completeMaterialWithCard stores the
 * new account type and wallet status and opens SubmitSuccessfulActivity with the balance. The
 * presenter is injected in setupFragmentComponent, attached in onCreateView and detached in
 * onDestroyView, and the getters give it the trimmed text of each field, while a zero balance
 * hands the user over to the host activity's no-card fragment.
 */
package com.evdarex.smartcampus.ui.fragment.userinfo;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.component.userinfo.DaggerCompleteMaterialWithCardComponent;
import com.evdarex.smartcampus.di.module.FragmentModule;
import com.evdarex.smartcampus.mvp.model.resonse.BaseResponseBean;
import com.evdarex.smartcampus.mvp.model.resonse.CardInfoBean;
import com.evdarex.smartcampus.mvp.model.resonse.EmptyResponseBean;
import com.evdarex.smartcampus.mvp.presenter.userinfo.CompleteMaterialWithCardPresenter;
import com.evdarex.smartcampus.mvp.view.userinfo.CompleteMaterialWithCardView;
import com.evdarex.smartcampus.ui.BaseFragment;
import com.evdarex.smartcampus.ui.activity.userinfo.CompleteMaterialActivity;
import com.evdarex.smartcampus.ui.activity.userinfo.SubmitSuccessfulActivity;
import com.evdarex.smartcampus.util.BaseConfig;
import com.evdarex.smartcampus.util.IntentUtils;

import javax.inject.Inject;

/**
 * 完善资料（有一卡通）
 */

public class CompleteMaterialWithCardFragment extends BaseFragment implements CompleteMaterialWithCardView {

    /**
     * Views are bound by ButterKnife.bind in onCreateView and set back to null by unbinder.unbind
     * in onDestroyView, so they are only usable between those two calls.
     */
    @BindView(R.id.inputCardNumEditText)
    EditText inputCardNumEditText;
    @BindView(R.id.inputCardPswEditText)
    EditText inputCardPswEditText;
    @BindView(R.id.verifyPwd)
    TextView verifyPwd;
    @BindView(R.id.balanceMoney)
    TextView balanceMoney;
    @BindView(R.id.balanceMoneyLayout)
    LinearLayout balanceMoneyLayout;
    @BindView(R.id.inputNameEditText2)
    EditText inputNameEditText2;
    @BindView(R.id.inputIDNumEditText2)
    EditText inputIDNumEditText2;
    @BindView(R.id.confirmButton2)
    Button confirmButton2;

    /**
     * Filled in by setupFragmentComponent; it must already be set when onCreateView runs, because
     * that method attaches this fragment to it.
     */
    @Inject
    CompleteMaterialWithCardPresenter mPresenter;
    Unbinder unbinder;

    /**
     * Host activity, cached in initView so that a zero balance can switch the page to the no-card
     * fragment.
     */
    private CompleteMaterialActivity completeMaterialActivity;

    private String balance ="";//一卡通余额，默认为空，只有验密成功后获取到卡信息时才会变成有值

    /**
     * Stores the card number under the "cardId" key, which initView reads back from the arguments,
     * so this fragment needs to be created through this method.
     */
    public static CompleteMaterialWithCardFragment newInstance(String cardId){
        CompleteMaterialWithCardFragment fragment = new CompleteMaterialWithCardFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cardId",cardId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding comes before init, because initView writes to inputCardNumEditText, which stays
        // null until ButterKnife.bind sets it.
        View view = inflater.inflate(R.layout.fragment_have_card, null);
        unbinder = ButterKnife.bind(this, view);
        mPresenter.attachView(this);
        init(view);
        return view;
    }

    @Override
    protected void setupFragmentComponent(@NonNull AppComponent appComponent) {
        super.setupFragmentComponent(appComponent);
        DaggerCompleteMaterialWithCardComponent
                .builder()
                .appComponent(appComponent)
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void init(View view) {
        initView();
    }

    private void initView() {
        // Prefills the card number passed to newInstance; the user can still edit it, and
        // getCardId reads the current text.
        inputCardNumEditText.setText(getArguments().getString("cardId"));
        // Throws ClassCastException unless the host activity is a CompleteMaterialActivity.
        completeMaterialActivity = (CompleteMaterialActivity) getActivity();
    }

    /**
     * Releases the bound views and their click listeners, then detaches the presenter from this
     * view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        mPresenter.detachView();
    }

    /**
     * Both ids share one handler: confirmButton2 submits the profile and verifyPwd asks for card
     * verification.
     */
    @OnClick({R.id.confirmButton2, R.id.verifyPwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirmButton2:
                mPresenter.completeMaterialWithOneCard();
                break;
            case R.id.verifyPwd:
                mPresenter.verifyOneCard();
                break;
        }
    }

    /**
     * The getters return the current field text with leading and trailing whitespace trimmed, so
     * an empty or blank field gives an empty string.
     */
    @Override
    public String getCardId() {
        return inputCardNumEditText.getText().toString().trim();
    }

    @Override
    public String getCardPwd() {
        return inputCardPswEditText.getText().toString().trim();
    }

    @Override
    public String getName2() {
        return inputNameEditText2.getText().toString().trim();
    }

    @Override
    public String getIDNum2() {
        return inputIDNumEditText2.getText().toString().trim();
    }

    /**
     * Stays an empty string until a verification succeeds, then holds the last balance text the
     * server returned.
     */
    @Override
    public String getBalance() {
        return balance;
    }

    /**
     * Runs with the card data after a successful verification. It shows the balance row, enables
     * and restyles the confirm button, and keeps the balance for the submit step.
     */
    @Override
    public void verifyOneCradDataSucc(BaseResponseBean<CardInfoBean> cardInfoBeanBaseResponseBean) {
        balanceMoneyLayout.setVisibility(View.VISIBLE);
        confirmButton2.setEnabled(true);
        confirmButton2.setBackgroundResource(R.drawable.bg_blue_radius);
        balanceMoney.setText(cardInfoBeanBaseResponseBean.getData().getBalance());
        balance = cardInfoBeanBaseResponseBean.getData().getBalance();
        //余额为0时切换到无卡升级
        if (Double.parseDouble(balance)==0){
            // For example, a balance of "0.00" parses to 0.0, so the user is told and moved to the
            // no-card fragment, while "12.50" stays on this page; text that is not a number makes
            // parseDouble throw NumberFormatException.
            showToast("一卡通余额为0.00,请选择无卡升级");
            completeMaterialActivity.changeToWithoutCardFragment();
        }
    }

    /**
     * Runs after a successful submit: it stores account type "0" and wallet status "1", then opens
     * the success page.
     */
    @Override
    public void completeMaterialWithCard(BaseResponseBean<EmptyResponseBean> responseData) {
        //修改存储用户级别
        BaseConfig.putSingleInfo(mContext, BaseConfig.PRE_ACCOUNT_TYPE, "0");
        //修改存储钱包状态
        BaseConfig.putSingleInfo(mContext, BaseConfig.PRE_WALLET_STATUS, "1");
        Bundle bundle = new Bundle();
        // Passes the balance on to SubmitSuccessfulActivity under the "balance" key; the value is
        // "" if no verification succeeded.
        bundle.putString("balance",balance);
        // Started from the host activity with request code 0.
        IntentUtils.startActivityForResult(getActivity(), SubmitSuccessfulActivity.class, bundle,0);
    }

}
