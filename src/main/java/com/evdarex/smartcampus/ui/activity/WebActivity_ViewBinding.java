/*
 * Finds the required WebView by id under the root, assigns it to WebActivity.webView, and clears
 * it on a single unbind.
 */
package com.evdarex.smartcampus.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdarex.smartcampus.R;

public class WebActivity_ViewBinding implements Unbinder {
    private WebActivity target;

    public WebActivity_ViewBinding(WebActivity webActivity) {
        this(webActivity, webActivity.getWindow().getDecorView());
    }

    public WebActivity_ViewBinding(WebActivity webActivity, View view) {
        this.target = webActivity;
        // Throws if the layout has no webView id or the view there is not a WebView.
        webActivity.webView = Utils.findRequiredViewAsType(view, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        WebActivity webActivity = this.target;
        if (webActivity != null) {
            this.target = null;
            webActivity.webView = null;
            return;
        }
        // Reached only when unbind is called after the bindings were already cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
