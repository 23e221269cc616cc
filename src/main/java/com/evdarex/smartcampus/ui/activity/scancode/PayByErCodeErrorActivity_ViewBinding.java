/*
 * Binds the payment error screen's views and clicks to a PayByErCodeErrorActivity. The constructor
 * looks up the reason TextView and two buttons in the given view tree, stores them on the
 * activity, and routes both buttons' clicks to onViewClicked(View), which tells them apart by the
 * clicked view. unbind undoes this once, clearing the fields and the listeners.
 */
package com.evdarex.smartcampus.ui.activity.scancode;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdarex.smartcampus.R;

public class PayByErCodeErrorActivity_ViewBinding implements Unbinder {
    private PayByErCodeErrorActivity target;

    private View toChongzhiBtnView;
    private View toMainBtnView;

    /**
     * Uses the window's decor view as the search root, so every id looked up below must be in the
     * activity's content.
     */
    public PayByErCodeErrorActivity_ViewBinding(PayByErCodeErrorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PayByErCodeErrorActivity_ViewBinding(final PayByErCodeErrorActivity target, View source) {
        this.target = target;

        View view;
        target.faillReasonTv = Utils.findRequiredViewAsType(source, R.id.faill_reason_Tv, "field 'faillReasonTv'", TextView.class);
        // toChongzhiBtn is both stored as a field and wired for clicks; toMainBtn below only gets
        // a listener, so the activity holds no field for it.
        view = Utils.findRequiredView(source, R.id.toChongzhiBtn, "field 'toChongzhiBtn' and method 'onViewClicked'");
        target.toChongzhiBtn = Utils.castView(view, R.id.toChongzhiBtn, "field 'toChongzhiBtn'", Button.class);
        toChongzhiBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.toMainBtn, "method 'onViewClicked'");
        toMainBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PayByErCodeErrorActivity target = this.target;
        // A second unbind throws, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.faillReasonTv = null;
        target.toChongzhiBtn = null;

        toChongzhiBtnView.setOnClickListener(null);
        toChongzhiBtnView = null;
        toMainBtnView.setOnClickListener(null);
        toMainBtnView = null;
    }
}
