/*
 * Lets a user without a campus card complete their profile by entering a name, an ID number, a
 * password and its confirmation. Tapping confirmButton1 asks the presenter to submit, and
 * completeMaterialWithoutCard handles success by storing the new account type and wallet status
 * and opening SubmitSuccessfulActivity. The presenter is injected in setupFragmentComponent,
 * attached in onCreateView and detached in onDestroyView, and the getters give it the trimmed
 * field text. Unlike the card variant, there is no verification step and no balance.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.component.userinfo.DaggerCompleteMaterialWithoutCardComponent;
import com.evdarex.smartcampus.di.module.FragmentModule;
import com.evdarex.smartcampus.mvp.model.resonse.BaseResponseBean;
import com.evdarex.smartcampus.mvp.model.resonse.EmptyResponseBean;
import com.evdarex.smartcampus.mvp.presenter.userinfo.CompleteMaterialWithoutCardPresenter;
import com.evdarex.smartcampus.mvp.view.userinfo.CompleteMaterialWithoutCardView;
import com.evdarex.smartcampus.ui.BaseFragment;
import com.evdarex.smartcampus.ui.activity.userinfo.SubmitSuccessfulActivity;
import com.evdarex.smartcampus.util.BaseConfig;
import com.evdarex.smartcampus.util.IntentUtils;

import javax.inject.Inject;

/**
 * 完善资料（无一卡通）
 */

public class CompleteMaterialWithoutCardFragment extends BaseFragment implements CompleteMaterialWithoutCardView {


    /**
     * Bound in onCreateView and set to null by unbinder.unbind in onDestroyView.
     */
    @BindView(R.id.inputNameEditText1)
    EditText inputNameEditText1;
    @BindView(R.id.inputIDNumEditText1)
    EditText inputIDNumEditText1;
    @BindView(R.id.inputPasswordEditText)
    EditText inputPasswordEditText;
    @BindView(R.id.confirmPasswordEditText)
    EditText confirmPasswordEditText;
    @BindView(R.id.confirmButton1)
    Button confirmButton1;

    /**
     * Set during setupFragmentComponent; onCreateView uses it straight away, so injection must
     * already have happened.
     */
    @Inject
    CompleteMaterialWithoutCardPresenter mPresenter;
    Unbinder unbinder;

    /**
     * Takes no arguments; the empty Bundle only means that getArguments returns a Bundle rather
     * than null.
     */
    public static CompleteMaterialWithoutCardFragment newInstance(){
        CompleteMaterialWithoutCardFragment fragment = new CompleteMaterialWithoutCardFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_not_have_card,null);
        // The view fields stay null until ButterKnife.bind returns, which happens after attachView
        // here.
        mPresenter.attachView(this);
        unbinder = ButterKnife.bind(this, view);
        init(view);
        return view;
    }

    @Override
    protected void setupFragmentComponent(@NonNull AppComponent appComponent) {
        super.setupFragmentComponent(appComponent);
        DaggerCompleteMaterialWithoutCardComponent
                .builder()
                .appComponent(appComponent)
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
    }

    /**
     * init only calls initView, which does nothing, so no field is prefilled.
     */
    @Override
    protected void init(View view) {
        initView();

    }

    private void initView() {
    }

    /**
     * Releases the bound views and the click listener, then detaches the presenter.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        mPresenter.detachView();
    }

    /**
     * Bound without a View parameter, because only one button is handled.
     */
    @OnClick(R.id.confirmButton1)
    public void onViewClicked() {
        mPresenter.completeMaterialWithoutOneCard();

    }

    @Override
    public String getName1() {
        return inputNameEditText1.getText().toString().trim();
    }

    @Override
    public String getIDNum1() {
        return inputIDNumEditText1.getText().toString().trim();
    }

    /**
     * Both password fields are returned trimmed, so spaces around a password are not part of it;
     * this class does not compare the two.
     */
    @Override
    public String getPwd() {
        return inputPasswordEditText.getText().toString().trim();
    }

    @Override
    public String getPwdConfirm() {
        return confirmPasswordEditText.getText().toString().trim();
    }

    /**
     * Runs after a successful submit and stores account type "0" and wallet status "1", the same
     * values the card variant stores.
     */
    @Override
    public void completeMaterialWithoutCard(BaseResponseBean<EmptyResponseBean> responseData) {
        //修改存储用户级别
        BaseConfig.putSingleInfo(mContext, BaseConfig.PRE_ACCOUNT_TYPE, "0");
        //修改存储钱包状态
        BaseConfig.putSingleInfo(mContext, BaseConfig.PRE_WALLET_STATUS, "1");
        // Opens the success page with request code 0 and, unlike the card variant, without a
        // balance Bundle.
        IntentUtils.startActivityForResult(getActivity(), SubmitSuccessfulActivity.class, 0);
    }
}
