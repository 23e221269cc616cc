/*
 * Binds PayByErCodeSuccActivity's four result TextViews by id and makes toMainBtn's clicks call
 * the activity's no-argument onViewClicked. unbind clears the four fields and the button's
 * listener, and throws if the bindings were already cleared.
 */
package com.evdarex.smartcampus.ui.activity.scancode;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdarex.smartcampus.R;

public class PayByErCodeSuccActivity_ViewBinding implements Unbinder {
    private PayByErCodeSuccActivity target;

    private View toMainBtnView;

    public PayByErCodeSuccActivity_ViewBinding(PayByErCodeSuccActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PayByErCodeSuccActivity_ViewBinding(final PayByErCodeSuccActivity target, View source) {
        this.target = target;

        View view;
        target.payMoneyTv = Utils.findRequiredViewAsType(source, R.id.payMoneyTv, "field 'payMoneyTv'", TextView.class);
        target.storeNameTv = Utils.findRequiredViewAsType(source, R.id.storeNameTv, "field 'storeNameTv'", TextView.class);
        target.orderTimeTv = Utils.findRequiredViewAsType(source, R.id.orderTimeTv, "field 'orderTimeTv'", TextView.class);
        target.yueTv = Utils.findRequiredViewAsType(source, R.id.yueTv, "field 'yueTv'", TextView.class);
        // Only a listener is attached here; the button view is kept in toMainBtnView just so
        // unbind can remove that listener.
        view = Utils.findRequiredView(source, R.id.toMainBtn, "method 'onViewClicked'");
        toMainBtnView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // does not open the home screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PayByErCodeSuccActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail at the check above.
        this.target = null;

        target.payMoneyTv = null;
        target.storeNameTv = null;
        target.orderTimeTv = null;
        target.yueTv = null;

        toMainBtnView.setOnClickListener(null);
        toMainBtnView = null;
    }
}
