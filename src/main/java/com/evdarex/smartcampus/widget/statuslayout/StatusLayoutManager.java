/*
 * Holds the layout ids, view stubs and retry settings for a status view, and drives a
 * RootFrameLayout that switches between them. The nested Builder collects the settings, and build
 * passes them to the constructor. The constructor copies them into final fields, creates the root
 * layout to fill its parent and hands this manager to it. Each show method forwards to the root
 * layout. The no-argument variants supply a string resource as the message and, for empty and
 * error, turn retry on.
 */
package com.evdarex.smartcampus.widget.statuslayout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.widget.statuslayout.listener.OnRetryListener;

public class StatusLayoutManager {
    /**
     * The fields are package-private and final, so classes in this package can read the settings
     * but cannot reassign them after build.
     */
    final Context context;

    final int loadingLayoutResId;
    /**
     * The stub is created by the Builder and holds only a layout resource until it is inflated. It
     * is null if setEmptyView was never called, and errorVs is null if setErrorView was never
     * called.
     */
    final ViewStub emptyDataVs;
    final int emptyDataRetryViewId;
    final ViewStub errorVs;
    final int errorRetryViewId;
    final int contentLayoutResId;
    final int retryViewId;
    final OnRetryListener onRetryListener;

    final RootFrameLayout rootFrameLayout;

    public StatusLayoutManager(Builder builder) {
        this.context = builder.context;
        this.loadingLayoutResId = builder.loadingLayoutResId;
        this.emptyDataVs = builder.emptyVs;
        this.emptyDataRetryViewId = builder.emptyDataRetryViewId;
        this.errorVs = builder.errorVs;
        this.errorRetryViewId = builder.errorRetryViewId;
        this.contentLayoutResId = builder.contentLayoutResId;
        this.retryViewId = builder.retryViewId;
        this.onRetryListener = builder.onRetryListener;

        rootFrameLayout = new RootFrameLayout(context);
        rootFrameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The root layout is given this manager, which is how it can reach these settings.
        rootFrameLayout.setStatusLayoutManager(this);
    }

    public void showLoading() {
        rootFrameLayout.showLoading(context.getString(R.string.txt_status_loading));
    }

    public void showLoading(String loadingMsg) {
        rootFrameLayout.showLoading(loadingMsg);
    }

    public void showContent() {
        rootFrameLayout.showContent();
    }

    public void showEmpty() {
        // Retry is on for the default empty view; use the two-argument form to turn it off.
        rootFrameLayout.showEmpty(context.getString(R.string.txt_status_empty), true);
    }

    public void showEmpty(String emptyMsg, boolean hasRetry) {
        rootFrameLayout.showEmpty(emptyMsg, hasRetry);
    }

    public void showError() {
        rootFrameLayout.showError(context.getString(R.string.txt_status_failed), true);
    }

    public void showError(String errorMsg, boolean hasRetry) {
        rootFrameLayout.showError(errorMsg, hasRetry);
    }

    public void showError(String errorMsg, String btn, boolean hasRetry) {
        rootFrameLayout.showError(errorMsg, btn, hasRetry);
    }

    /**
     * The caller must add this view to a parent; StatusLayout adds it as its own child.
     */
    public View getRootLayout() {
        return rootFrameLayout;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * Setters return the builder for chaining. A setter left uncalled leaves its id at 0, or its
     * stub or listener null, in the built manager.
     */
    public final static class Builder {

        private int loadingLayoutResId;
        private ViewStub emptyVs;
        private int emptyDataRetryViewId;
        private ViewStub errorVs;
        private int errorRetryViewId;
        private int contentLayoutResId;
        private int retryViewId;
        private OnRetryListener onRetryListener;

        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setLoadingView(int loadingLayoutResId) {
            this.loadingLayoutResId = loadingLayoutResId;
            return this;
        }

        public Builder setEmptyView(int emptyDataViewId) {
            // A new, unattached stub is made on each call, so calling this twice keeps only the
            // second layout.
            this.emptyVs = new ViewStub(context);
            this.emptyVs.setLayoutResource(emptyDataViewId);
            return this;
        }

        public Builder setErrorView(int errorViewId) {
            this.errorVs = new ViewStub(context);
            this.errorVs.setLayoutResource(errorViewId);
            return this;
        }

        public Builder setContentView(int contentResId) {
            this.contentLayoutResId = contentResId;
            return this;
        }

        /**
         * Sets a retry id for the empty view, stored separately from the shared retryViewId; the
         * next method does the same for the error view.
         */
        public Builder emptyDataRetryViewId(int retryViewId) {
            this.emptyDataRetryViewId = retryViewId;
            return this;
        }

        public Builder errorRetryViewId(int retryViewId) {
            this.errorRetryViewId = retryViewId;
            return this;
        }

        public Builder setRetryViewId(int retryViewId) {
            this.retryViewId = retryViewId;
            return this;
        }

        public Builder addRetryListener(OnRetryListener onRetryListener) {
            this.onRetryListener = onRetryListener;
            return this;
        }

        /**
         * Each call creates a new manager and a new root layout from the builder's current
         * settings.
         */
        public StatusLayoutManager build() {
            return new StatusLayoutManager(this);
        }

    }

}
