/*
 * Collects free text and, for evaluations, a star rating tied to an order, then hands them to
 * SuggestPresenter on submit. The mode comes from the "enumCode" extra, which initToolbar() turns
 * into a SuggestOrEvaluateEnum. init() relies on that mode to hide the rating row for suggestions.
 * The presenter pulls the order id, score, mode and trimmed text back through the view getters and
 * calls suggestSucc() to close the screen.
 */
package com.evdarex.smartcampus.ui.activity.userinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.component.userinfo.DaggerSuggestComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.mvp.model.enums.SuggestOrEvaluateEnum;
import com.evdarex.smartcampus.mvp.presenter.userinfo.SuggestPresenter;
import com.evdarex.smartcampus.mvp.view.userinfo.SuggestView;
import com.evdarex.smartcampus.ui.BaseActivity;

import javax.inject.Inject;

/**
 * 建议 评价
 */
public class SuggestActivity extends BaseActivity implements SuggestView {

    @BindView(R.id.rating)
    RatingBar rating;
    @BindView(R.id.gradeLy)
    LinearLayout gradeLy;
    @BindView(R.id.suggestEt)
    EditText suggestEt;

    /**
     * Holds the last rating as an int; it stays 0 until the rating bar changes.
     */
    private int score;
    @Inject
    SuggestPresenter mPresenter;

    private String orderId;
    private SuggestOrEvaluateEnum suggestOrEvaluateEnum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_suggest);
        ButterKnife.bind(this);
        // The presenter is attached before init() so submit can reach it; this class never
        // detaches it.
        mPresenter.attachView(this);
        init();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerSuggestComponent.builder().appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .build().inject(this);
    }

    @Override
    protected void init() {
        orderId = getIntent().getStringExtra("orderId");

        // initToolbar() must run before the mode check below, because it is what sets
        // suggestOrEvaluateEnum.
        initToolbar();
        rating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                // The float rating is truncated, so 3.5 stars becomes score 3.
                score = (int) v;
            }
        });
        // In SUGGEST mode the rating row is hidden, so the user cannot set a rating and score
        // stays 0.
        if (suggestOrEvaluateEnum == SuggestOrEvaluateEnum.SUGGEST) {
            gradeLy.setVisibility(View.GONE);
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        int type = getIntent().getIntExtra("enumCode", -1);
        if (type == -1) {
            showToast("An unknown error occurred");
            finish();
        }
        // getEnum maps the numeric code to the mode whose display name becomes the title.
        suggestOrEvaluateEnum = SuggestOrEvaluateEnum.getEnum(type);
        setTitle(suggestOrEvaluateEnum.getName());
    }

    @OnClick(R.id.submitBtn)
    public void onViewClicked() {
        // The presenter reads everything it sends through this activity's getters, so no values
        // are passed here.
        mPresenter.submit();
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public int getScore() {
        return score;
    }

    @Override
    public SuggestOrEvaluateEnum getSuggestOrEvaluateEnum() {
        return suggestOrEvaluateEnum;
    }

    @Override
    public String getContextStr() {
        return suggestEt.getText().toString().trim();
    }

    @Override
    public void suggestSucc() {
        finish();
    }


}
