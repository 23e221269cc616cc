/*
 * Shows one state at a time for a StatusLayoutManager. setStatusLayoutManager has to run before
 * any show method, because each one reads the manager. It inflates the loading and content layouts
 * at once and adds the two ViewStubs as children. showEmpty and showError inflate their stub on
 * first use and keep the result. Each show method fills in the state's message and retry view
 * through setState, then makes its view the only visible one.
 */
package com.evdarex.smartcampus.widget.statuslayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evdarex.smartcampus.R;

/**
 * Root of a StatusLayout: holds its manager's loading and content views and the empty and error
 * ViewStubs (inflated when first shown), and shows exactly one of them. A state's message goes in
 * the TextView id_tv_status_msg of its layout; the retry view calls the manager's listener.
 */
public class RootFrameLayout extends FrameLayout {

    private StatusLayoutManager mStatusLayoutManager;
    private View loadingView, contentView, emptyView, errorView;

    public RootFrameLayout(Context context) {
        super(context);
    }

    /**
     * A layout id of 0 or a null stub means that state has no view; showing it then hides every
     * view.
     */
    public void setStatusLayoutManager(StatusLayoutManager statusLayoutManager) {
        mStatusLayoutManager = statusLayoutManager;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        if (statusLayoutManager.loadingLayoutResId != 0) {
            // The view is inflated against this parent but not attached, so its layout params come
            // from this FrameLayout; addView attaches it.
            loadingView = inflater.inflate(statusLayoutManager.loadingLayoutResId, this, false);
            addView(loadingView);
        }
        if (statusLayoutManager.contentLayoutResId != 0) {
            contentView = inflater.inflate(statusLayoutManager.contentLayoutResId, this, false);
            addView(contentView);
        }
        // The stubs must sit in this layout so that inflate can replace them in place.
        if (statusLayoutManager.emptyDataVs != null) addView(statusLayoutManager.emptyDataVs);
        if (statusLayoutManager.errorVs != null) addView(statusLayoutManager.errorVs);
    }

    public void showLoading(String msg) {
        setState(loadingView, msg, null, false, 0);
        show(loadingView);
    }

    /**
     * Leaves messages and retry views alone; with no content layout, showContent hides everything.
     */
    public void showContent() {
        show(contentView);
    }

    public void showEmpty(String msg, boolean hasRetry) {
        // A ViewStub inflates only once, so the inflated view is kept and reused on every later
        // call.
        if (emptyView == null && mStatusLayoutManager.emptyDataVs != null) {
            emptyView = mStatusLayoutManager.emptyDataVs.inflate();
        }
        // When there is no empty stub, emptyView stays null: setState returns at once and show
        // hides all views.
        setState(emptyView, msg, null, hasRetry, mStatusLayoutManager.emptyDataRetryViewId);
        show(emptyView);
    }

    public void showError(String msg, boolean hasRetry) {
        showError(msg, null, hasRetry);
    }

    public void showError(String msg, String btnText, boolean hasRetry) {
        if (errorView == null && mStatusLayoutManager.errorVs != null) {
            errorView = mStatusLayoutManager.errorVs.inflate();
        }
        setState(errorView, msg, btnText, hasRetry, mStatusLayoutManager.errorRetryViewId);
        show(errorView);
    }

    private void show(View view) {
        // The target becomes VISIBLE and every other existing view GONE; the loop skips states
        // that were never created.
        for (View v : new View[]{loadingView, contentView, emptyView, errorView}) {
            if (v != null) v.setVisibility(v == view ? VISIBLE : GONE);
        }
    }

    /**
     * A state's own retry id wins over the shared retryViewId; btnText null keeps the label.
     */
    private void setState(View view, String msg, String btnText, boolean hasRetry, int stateRetryId) {
        if (view == null) return;
        TextView msgTv = (TextView) view.findViewById(R.id.id_tv_status_msg);
        if (msgTv != null) msgTv.setText(msg);
        // With no retry id of the state's own (0), the shared retryViewId is looked up in this
        // state's view; if both are 0, there is no retry view.
        int retryId = stateRetryId != 0 ? stateRetryId : mStatusLayoutManager.retryViewId;
        View retry = retryId == 0 ? null : view.findViewById(retryId);
        if (retry == null) return;
        retry.setVisibility(hasRetry ? VISIBLE : GONE);
        // The label changes only when the retry view is a TextView, Button included.
        if (btnText != null && retry instanceof TextView) ((TextView) retry).setText(btnText);
        // The listener is read when the click happens, so an onRetryListener set after this call
        // is still used.
        retry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mStatusLayoutManager.onRetryListener != null) {
                    mStatusLayoutManager.onRetryListener.onRetry();
                }
            }
        });
    }
}
