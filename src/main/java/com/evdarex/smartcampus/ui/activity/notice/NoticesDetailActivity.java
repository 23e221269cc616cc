/*
 * Shows one notice's detail. The notice id comes from the Intent extra "noticeId", and the
 * presenter fetches the detail using that id from getNoticesId. getNoticesDetalSucc keeps the
 * returned bean and renders its HTML content in the web view. The toolbar's right icon opens a
 * popup that offers to call the notice's phone number, but only once that bean has arrived. The
 * presenter is attached in onCreate and detached in onDestroy, so its callbacks reach this
 * activity only during its lifetime.
 */
package com.evdarex.smartcampus.ui.activity.notice;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.component.notice.DaggerNoticesDetailComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.mvp.model.resonse.NoticesDetailBean;
import com.evdarex.smartcampus.mvp.presenter.notice.NoticesDetailPresenter;
import com.evdarex.smartcampus.mvp.view.notice.NoticesDetailView;
import com.evdarex.smartcampus.ui.BaseActivity;
import com.evdarex.smartcampus.util.ComUtils;
import com.evdarex.smartcampus.widget.MyWebView;

import javax.inject.Inject;

public class NoticesDetailActivity extends BaseActivity implements NoticesDetailView {

    @Inject
    NoticesDetailPresenter mPresenter;
    @BindView(R.id.detailWeb)
    MyWebView detailWeb;
    private String noticeId;
    /**
     * Null until the detail load succeeds; showPhonePop checks it to decide whether a call can be
     * offered.
     */
    private NoticesDetailBean notiecsDetailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notices_detail);
        // Binding needs the layout set just above, because it looks up detailWeb inside it.
        ButterKnife.bind(this);
        // Attached before init, because init immediately asks the presenter to load, and the
        // result comes back through this view.
        mPresenter.attachView(this);
        init();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        // onCreate calls mPresenter.attachView, so mPresenter must already have been injected here
        // by then.
        DaggerNoticesDetailComponent.builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void init() {
        // Read before loadData so that getNoticesId can hand the id to the presenter; it is null
        // if the extra is missing.
        noticeId = getIntent().getStringExtra("noticeId");

        initToolbar();

        mPresenter.loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitle("详情");

        setRightIcon(R.drawable.icon_pressed_detail_phone);
    }

    @Override
    protected void onRightClick() {
        // mTvRight serves only as the anchor whose window shows the popup.
        showPhonePop(mTvRight);
    }

    @Override
    public String getNoticesId() {
        return noticeId;
    }

    @Override
    public void getNoticesDetalSucc(NoticesDetailBean bean) {
        notiecsDetailBean = bean;
        // Null base and history URLs; the content string is rendered as UTF-8 HTML.
        detailWeb.loadDataWithBaseURL(null, bean.getContent(), "text/html", "utf-8", null);
    }

    private void showPhonePop(View view) {
        // Details not loaded yet, so there is no phone number to offer
        if (notiecsDetailBean == null) {
            return;
        }

        // The prompt and the confirm listener read the same phone value from the stored bean; the
        // popup is shown at the bottom of the anchor view's window.
        PopupWindow popupWindow = ComUtils.getSimplePopupWindow(mContext, null, "是否拨打" + notiecsDetailBean.getPhone(),
                null, null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ComUtils.telephone(mContext, notiecsDetailBean.getPhone());
                    }
                });

        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }
}
