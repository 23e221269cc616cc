/*
 * Activity base that swaps a content area for a StatusLayout showing loading, empty or error
 * states. It reruns readData when the user taps retry. initStatusLayout must run after
 * setContentView and before any show* call, because every state method uses the two views it
 * finds. showLoadSuccess switches back to the content.
 */
package com.evdarex.smartcampus.ui;

import android.view.View;
import android.widget.RelativeLayout;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.mvp.view.BaseLoadDataView;
import com.evdarex.smartcampus.widget.statuslayout.StatusLayout;
import com.evdarex.smartcampus.widget.statuslayout.listener.OnRetryListener;

public abstract class BaseLoadDataActivity extends BaseActivity implements BaseLoadDataView,OnRetryListener {
    StatusLayout status_layout;
    RelativeLayout rl_content;
    public void initStatusLayout(){
        status_layout = (StatusLayout)findViewById(R.id.status_layout);
        status_layout.addOnRetryListener(this);
        rl_content = (RelativeLayout)findViewById(R.id.rl_content);
    }

    @Override
    public void showLoading() {
        // BaseActivity.showLoading is empty, so the status layout below does all the visible work.
        super.showLoading();
        rl_content.setVisibility(View.GONE);
        status_layout.setVisibility(View.VISIBLE);
        status_layout.showLoading("数据加载中...");
    }

    @Override
    public void showStatusLayout() {
        rl_content.setVisibility(View.GONE);
        status_layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoData() {
        showStatusLayout();
        status_layout.showEmpty("暂无数据",true);
    }

    @Override
    public void showLoadFail() {
        // Unlike showLoadFail(String), this leaves the visibility of both views unchanged.
        status_layout.showError("网络错误",true);
    }

    @Override
    public void showLoadFail(String errorMsg) {
        rl_content.setVisibility(View.GONE);
        status_layout.setVisibility(View.VISIBLE);
        status_layout.showError(errorMsg,true);
    }

    @Override
    public void showLoadSuccess() {
        rl_content.setVisibility(View.VISIBLE);
        status_layout.setVisibility(View.GONE);
    }

    @Override
    public void onRetry() {
        readData();
    }

    public abstract void readData();
}
