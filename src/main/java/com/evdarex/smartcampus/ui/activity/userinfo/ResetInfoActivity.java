/*
 * Edits one user profile value, chosen by the "infoType" intent extra, and prefills it from
 * "infoStr". The screen binds views, injects ResetInfoPresenter through Dagger and attaches it in
 * onCreate, then sets the title and input limits. Submit asks the presenter to save. The presenter
 * reads the trimmed text and the type back through getNewString() and getInfoType(). On success it
 * calls editSuccess(), which posts a change event and closes with result 1001.
 */
package com.evdarex.smartcampus.ui.activity.userinfo;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.component.userinfo.DaggerResetInfoComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.eventbus.UseInfoChangEvent;
import com.evdarex.smartcampus.mvp.model.enums.UserBaseRequestCodeEnum;
import com.evdarex.smartcampus.mvp.presenter.userinfo.ResetInfoPresenter;
import com.evdarex.smartcampus.mvp.view.userinfo.ResetInfoView;
import com.evdarex.smartcampus.ui.BaseActivity;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ResetInfoActivity extends BaseActivity implements ResetInfoView {

    @BindView(R.id.setInfoEt)
    EditText setInfoEt;

    private int infoType;
    private String oldInfoStr;

    @Inject
    ResetInfoPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chang_info);
        ButterKnife.bind(this);
        // The presenter is attached before init(), so it already holds this view before any click
        // can reach it; detachView in onDestroy ends that link.
        mPresenter.attachView(this);
        init();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerResetInfoComponent
                .builder().appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .build().inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    @Override
    protected void init() {
        // A missing extra leaves infoType at -1, which matches neither title branch below.
        infoType = getIntent().getIntExtra("infoType", -1);
        oldInfoStr = getIntent().getStringExtra("infoStr");
        initToolbar();
        initView();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();

        // Type 2 sets the "set nickname" title and type 3 the "set dormitory" title; any other
        // value keeps whatever initToolbar set.
        if (infoType == 2) {
            setTitle("设置昵称");
        } else if (infoType == 3) {
            setTitle("设置宿舍");
        }
    }

    private void initView() {
        setInfoEt.setText(oldInfoStr);
        // The int type is mapped to UserBaseRequestCodeEnum. Name caps input at 6 characters;
        // Dormitory caps it at 8 and switches to plain text input. Other cases leave the field as
        // the layout defines it.
        switch (UserBaseRequestCodeEnum.valueOf(infoType)) {
            case Name:
                int maxLength = 6;
                // The filter is installed after setText above, so prefilled text longer than the
                // cap is not cut. It only limits later edits.
                setInfoEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                break;
            case Dormitory:
                maxLength = 8;
                setInfoEt.setInputType(InputType.TYPE_CLASS_TEXT);
                setInfoEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                break;
        }

    }

    @Override
    public void onClick(View view) {
        // super.onClick runs first so BaseActivity can handle its own views before the submit case
        // here.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.submitBtn:
                mPresenter.resetInfo();
                break;
        }
    }

    @Override
    public String getNewString() {
        // Surrounding whitespace is removed, so "  Tom " reaches the presenter as "Tom".
        return setInfoEt.getText().toString().trim();
    }

    @Override
    public int getInfoType() {
        return infoType;
    }

    @Override
    public void editSuccess() {
        EventBus.getDefault().post(new UseInfoChangEvent());
        // The caller must check for result code 1001 to know the value changed. Subscribers to
        // UseInfoChangEvent learn of it through EventBus even if they did not start this screen.
        setResult(1001);
        finish();
    }
}
