/*
 * Lets the user rate an order: it reads the order id and a service flag from the launching intent
 * and keeps integer scores from two rating bars. When the toolbar's right button is tapped, it
 * asks the injected presenter to submit. The presenter reads the id, scores and trimmed comment
 * texts back through this class's getters, then calls suggestSucc, which closes the screen.
 * mPresenter is used in onCreate, so setupActivityComponent must have run before then. The
 * presenter is attached in onCreate and detached in onDestroy.
 */
package com.evdarex.smartcampus.ui.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.ButterKnife;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.component.order.DaggerOrderSuggestComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.mvp.presenter.order.OrderSuggestPresenter;
import com.evdarex.smartcampus.mvp.view.order.OrderSuggestView;
import com.evdarex.smartcampus.ui.BaseActivity;

import javax.inject.Inject;

public class OrderSuggestActivity extends BaseActivity implements OrderSuggestView {

    @Inject
    OrderSuggestPresenter mPresenter;
    RatingBar ratingStroe;
    EditText storeEdit;
    RatingBar ratingDeliver;
    EditText deliverEdit;
    private String orderId;
    /**
     * Both scores stay 0 until the user moves the matching bar.
     */
    private int scoreStrore, scoreDeliver;
    /**
     * Read from the intent; 1 hides the delivery section, any other value shows both sections.
     */
    private int isService = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_suggest);
        // Views must be bound before init, because initView attaches listeners to ratingStroe and
        // ratingDeliver.
        ButterKnife.bind(this);
        mPresenter.attachView(this);
        init();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerOrderSuggestComponent.builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void init() {
        initToolbar();
        initView();
    }

    void initView() {
        // orderId is null if the launcher gave no "orderId" extra.
        orderId = getIntent().getStringExtra("orderId");
        isService = getIntent().getIntExtra("isService", 0);
        // When the delivery section is hidden, scoreDeliver stays 0, and the delivery getters
        // still return that score and whatever deliverEdit holds.
        if (isService == 1) {
            //  服务评价，不显示送货
            findViewById(R.id.commentDeliver).setVisibility(View.GONE);
        }
        ratingStroe.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                // The cast truncates, so a half-star rating of 3.5 is stored as 3.
                scoreStrore = (int) v;
            }
        });
        ratingDeliver.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                scoreDeliver = (int) v;
            }
        });
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitle("提交评价");
        setRightTitle("提交");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        // Submission goes through the presenter, which obtains the current values by calling the
        // getters below.
        mPresenter.suggestOrder();
    }


    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public int getDeliveryScore() {
        return scoreDeliver;
    }

    @Override
    public String getDeliveryContent() {
        // Trimming turns a comment made only of spaces into an empty string.
        return deliverEdit.getText().toString().trim();
    }

    @Override
    public int getStoreScore() {
        return scoreStrore;
    }

    @Override
    public String getStoreContent() {
        return storeEdit.getText().toString().trim();
    }

    @Override
    public void suggestSucc() {
        finish();
    }
}
