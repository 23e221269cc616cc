/*
 * Binds NoticesDetailActivity's detailWeb field to the R.id.detailWeb view and clears that field
 * again on unbind.
 */
package com.evdarex.smartcampus.ui.activity.notice;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.widget.MyWebView;

public class NoticesDetailActivity_ViewBinding implements Unbinder {
    private NoticesDetailActivity target;

    @UiThread
    public NoticesDetailActivity_ViewBinding(NoticesDetailActivity target) {
        // When no source view is given, the lookup starts from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoticesDetailActivity_ViewBinding(NoticesDetailActivity target, View source) {
        this.target = target;

        // Throws if the view is missing or is not a MyWebView.
        target.detailWeb = Utils.findRequiredViewAsType(source, R.id.detailWeb, "field 'detailWeb'", MyWebView.class);
    }

    @Override
    public void unbind() {
        NoticesDetailActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.detailWeb = null;
    }
}
