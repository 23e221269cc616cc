/*
 * Hosts the profile-completion flow as two pages in a NoScrollViewPager: one for users with a
 * campus card and one for users without. The intent decides the mode. When the noTitleLayout extra
 * equals "noTitleLayout", the radio tab strip is hidden, the with-card page comes first, and it
 * receives the cardId extra. When that extra is absent, the strip is shown, the no-card page comes
 * first, and the checked radio button selects the page. A request with code 0 that returns
 * RESULT_OK makes this activity pass RESULT_OK back and close.
 */
package com.evdarex.smartcampus.ui.activity.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.component.userinfo.DaggerCompleteMaterialComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.mvp.view.userinfo.CompleteMaterialView;
import com.evdarex.smartcampus.ui.BaseActivity;
import com.evdarex.smartcampus.ui.adapter.FragmentPagerAdapter;
import com.evdarex.smartcampus.ui.fragment.userinfo.CompleteMaterialWithCardFragment;
import com.evdarex.smartcampus.ui.fragment.userinfo.CompleteMaterialWithoutCardFragment;
import com.evdarex.smartcampus.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 完善资料Activity
 * 分为有校园卡和无校园卡两个录入页面
 */
public class CompleteMaterialActivity extends BaseActivity implements CompleteMaterialView, View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * The two radio buttons act as tabs; in the titled mode, negativeButton maps to page 0 and
     * positiveButton to page 1.
     */
    @BindView(R.id.negativeButton)
    RadioButton negativeButton;
    @BindView(R.id.positiveButton)
    RadioButton positiveButton;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.noScrollViewPager)
    NoScrollViewPager noScrollViewPager;
    /**
     * Both fragments are created fresh in initData for whichever mode applies, and their order in
     * the adapter list differs between modes.
     */
    private CompleteMaterialWithoutCardFragment completeMaterialWithoutCardFragment;
    private CompleteMaterialWithCardFragment completeMaterialWithCardFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_material);
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerCompleteMaterialComponent
                .builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void init() {
        initToolbar();
        initData();
    }

    private void initData() {
        // mTvTitle and mTvLeft are inherited from BaseActivity; tapping the left toolbar view
        // closes the screen through onClick.
        mTvTitle.setText("完善资料");
        // The listener is registered before radioGroup.check below, so the initial check already
        // moves the pager.
        radioGroup.setOnCheckedChangeListener(this);
        mTvLeft.setOnClickListener(this);

        if (getIntent().getStringExtra("noTitleLayout") != null) {
            if (getIntent().getStringExtra("noTitleLayout").equals("noTitleLayout")) {
                titleLayout.setVisibility(View.GONE);
                // Only this mode forwards a card id; the titled mode creates the with-card page
                // with an empty string.
                completeMaterialWithCardFragment = CompleteMaterialWithCardFragment.newInstance(getIntent().getStringExtra("cardId"));
                completeMaterialWithoutCardFragment = CompleteMaterialWithoutCardFragment.newInstance();
                List list = new ArrayList<>();
                list.add(completeMaterialWithCardFragment);
                list.add(completeMaterialWithoutCardFragment);
                noScrollViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), list));
                noScrollViewPager.setCurrentItem(0); //初始界面
                // A limit of 2 with two pages keeps both fragments alive, so input on one page
                // survives switching to the other.
                noScrollViewPager.setOffscreenPageLimit(2);
            }
        } else {
            titleLayout.setVisibility(View.VISIBLE);
            completeMaterialWithoutCardFragment = CompleteMaterialWithoutCardFragment.newInstance();
            completeMaterialWithCardFragment = CompleteMaterialWithCardFragment.newInstance("");
            List list = new ArrayList<>();
            list.add(completeMaterialWithoutCardFragment);
            list.add(completeMaterialWithCardFragment);
            noScrollViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), list));
            // Example: checkHaveCard 1 checks positiveButton and shows page 1, the with-card page;
            // a missing extra reads as 0 and shows the no-card page.
            if(getIntent().getIntExtra("checkHaveCard",0)==1){
                radioGroup.check(R.id.positiveButton);
            }
            else {
                radioGroup.check(R.id.negativeButton);
            }
            noScrollViewPager.setOffscreenPageLimit(2);
        }

    }

    /**
     * In the tab-less mode the pages are ordered with-card first, so the no-card page sits at
     * index 1 there.
     */
    public void changeToWithoutCardFragment() {
        // With the tab strip the no-card page is index 0, chosen through its radio button.
        if (titleLayout.getVisibility() == View.VISIBLE) radioGroup.check(R.id.negativeButton);
        else noScrollViewPager.setCurrentItem(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Checked ids other than the two buttons are ignored, and hide() runs before each page
        // switch.
        switch (checkedId) {
            case R.id.negativeButton:
                hide();
                noScrollViewPager.setCurrentItem(0);
                break;
            case R.id.positiveButton:
                hide();
                noScrollViewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //完成完善档案信息后结束当前页面
        if (requestCode == 0 && resultCode == RESULT_OK) {
            finshActivity();
        }
    }

    /**
     * Sets RESULT_OK before finish so the caller receives the success result.
     */
    private void finshActivity() {
        setResult(RESULT_OK);
        finish();
    }
}
