/*
 * Fragment version of BaseLoadDataActivity. The two views are passed in through setLoadView
 * instead of being looked up. The retry listener is attached in showLoading rather than at setup.
 * A retry calls readData.
 */
package com.evdarex.smartcampus.ui;

import android.view.View;
import android.widget.RelativeLayout;

import com.evdarex.smartcampus.mvp.view.BaseLoadDataView;
import com.evdarex.smartcampus.widget.statuslayout.StatusLayout;
import com.evdarex.smartcampus.widget.statuslayout.listener.OnRetryListener;

public abstract class BaseLoadDataFragment  extends BaseFragment implements BaseLoadDataView,OnRetryListener {
    StatusLayout status_layout;
    RelativeLayout rl_content;
    /**
     * Must be called before any show* method, because all of them use these two views.
     */
    public void setLoadView(StatusLayout status_layout,RelativeLayout rl_content){
        this.status_layout = status_layout;
        this.rl_content = rl_content;
    }

    @Override
    public void showLoading() {
        rl_content.setVisibility(View.GONE);
        status_layout.setVisibility(View.VISIBLE);
        status_layout.addOnRetryListener(this);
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
        rl_content.setVisibility(View.GONE);
        status_layout.setVisibility(View.VISIBLE);
        status_layout.showError("网络错误",true);
    }

    @Override
    public void showLoadFail(String errorMsg) {
        // Only sets the error text; visibility is unchanged. This is the reverse of
        // BaseLoadDataActivity, where the no-argument overload is the one that leaves visibility
        // alone.
        status_layout.showError(errorMsg,true);
    }

    @Override
    public void showLoadSuccess() {
        rl_content.setVisibility(View.VISIBLE);
        status_layout.setVisibility(View.GONE);
    }

    @Override
    public void showToast(String message) {
        super.showToast(message);
    }

    @Override
    public void onRetry() {
        readData();
    }

    public abstract void readData();
}
