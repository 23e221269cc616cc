/*
 * Wraps a StatusLayoutManager in a FrameLayout, so a screen can switch between content, loading,
 * empty and error views through plain show and hide calls. Each full constructor builds the
 * manager with this widget's fixed layouts and retry button id. It then adds the manager's root
 * view as a child and starts on the content view. Retry clicks go through an internal listener
 * that forwards to whichever OnRetryListener was set last.
 */
package com.evdarex.smartcampus.widget.statuslayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.widget.statuslayout.listener.OnRetryListener;

public class StatusLayout extends FrameLayout {
    private StatusLayoutManager mStatusManager;
    private OnRetryListener onRetryListener;

    public StatusLayout(Context context) {
        this(context, null);
    }

    public StatusLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both full constructors call addStatusAbility, so mStatusManager exists before any show
     * method can be called on the widget.
     */
    public StatusLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addStatusAbility(context);
    }

    public StatusLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        addStatusAbility(context);
    }

    public void showContent() {
        mStatusManager.showContent();
    }

    public void showLoading() {
        mStatusManager.showLoading();
    }

    public void showLoading(String message) {
        mStatusManager.showLoading(message);
    }

    /**
     * Hiding the loading view means switching back to the content view.
     */
    public void hideLoading() {
        showContent();
    }

    public void showError() {
        mStatusManager.showError();
    }

    public void showError(String msg, boolean hasRetry) {
        mStatusManager.showError(msg, hasRetry);
    }

    public void showError(String msg, String btn, boolean hasRetry) {
        mStatusManager.showError(msg, btn, hasRetry);
    }

    public void showEmpty() {
        mStatusManager.showEmpty();
    }

    public void showEmpty(String msg, boolean hasRetry) {
        mStatusManager.showEmpty(msg, hasRetry);
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    public void addOnRetryListener(OnRetryListener onRetryListener) {
        this.onRetryListener = onRetryListener;
    }

    private void addStatusAbility(Context context) {
        mStatusManager = StatusLayoutManager.newBuilder(context)
                .setContentView(R.layout.status_layout_normal)
                .setEmptyView(R.layout.status_layout_empty)
                .setErrorView(R.layout.status_layout_error)
                .setLoadingView(R.layout.status_layout_loading)
                .setRetryViewId(R.id.id_btn_status_retry)
                .addRetryListener(new OnRetryListener() {
                    // The wrapper reads onRetryListener at click time. A listener set after
                    // construction therefore still receives retries, and while none is set a retry
                    // does nothing.
                    @Override
                    public void onRetry() {
                        if (onRetryListener != null) {
                            onRetryListener.onRetry();
                        }
                    }
                })
                .build();
        addView(mStatusManager.getRootLayout());
        // The widget opens on the content view until a caller asks for another state.
        mStatusManager.showContent();
    }
}
