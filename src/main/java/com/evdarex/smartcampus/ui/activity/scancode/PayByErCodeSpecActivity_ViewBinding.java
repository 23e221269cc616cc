/*
 * Looks up the WebView with id web_spec in the given view tree and stores it in the activity's
 * webSpec field; unbind clears that field and throws if called a second time.
 */
package com.evdarex.smartcampus.ui.activity.scancode;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdarex.smartcampus.R;

public class PayByErCodeSpecActivity_ViewBinding implements Unbinder {
    private PayByErCodeSpecActivity target;

    public PayByErCodeSpecActivity_ViewBinding(PayByErCodeSpecActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PayByErCodeSpecActivity_ViewBinding(PayByErCodeSpecActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws at bind time if the id is absent or the view is not a
        // WebView, rather than leaving webSpec null.
        target.webSpec = Utils.findRequiredViewAsType(source, R.id.web_spec, "field 'webSpec'", WebView.class);
    }

    @Override
    public void unbind() {
        PayByErCodeSpecActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webSpec = null;
    }
}
