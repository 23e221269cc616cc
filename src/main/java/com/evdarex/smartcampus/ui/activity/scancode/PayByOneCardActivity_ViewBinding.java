/*
 * Binds PayByOneCardActivity's five views by id from the given root and routes clicks on
 * creditCardTv and surePayBtn to the activity's onViewClicked(View), which switches on the view
 * id. unbind clears every field and both listeners, and a second call throws.
 */
package com.evdarex.smartcampus.ui.activity.scancode;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdarex.smartcampus.R;

public class PayByOneCardActivity_ViewBinding implements Unbinder {
    private PayByOneCardActivity target;

    private View creditCardTvView;
    private View surePayBtnView;

    public PayByOneCardActivity_ViewBinding(PayByOneCardActivity target) {
        // Searches the decor view, so every id must be in the activity's content layout.
        this(target, target.getWindow().getDecorView());
    }

    public PayByOneCardActivity_ViewBinding(final PayByOneCardActivity target, View source) {
        this.target = target;

        View view;
        target.storeNameTv = Utils.findRequiredViewAsType(source, R.id.storeNameTv, "field 'storeNameTv'", TextView.class);
        // The description names both the field and the method, so an error for a missing id says
        // what needed it.
        view = Utils.findRequiredView(source, R.id.creditCardTv, "field 'creditCardTv' and method 'onViewClicked'");
        target.creditCardTv = Utils.castView(view, R.id.creditCardTv, "field 'creditCardTv'", TextView.class);
        // The raw view is kept separately so unbind can remove the listener after the field is
        // nulled.
        creditCardTvView = view;
        // The debouncing listener drops rapid repeat taps; the activity also disables surePayBtn
        // while an order is pending.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.yueTv = Utils.findRequiredViewAsType(source, R.id.yueTv, "field 'yueTv'", TextView.class);
        target.moneyEt = Utils.findRequiredViewAsType(source, R.id.moneyEt, "field 'moneyEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.surePayBtn, "field 'surePayBtn' and method 'onViewClicked'");
        target.surePayBtn = Utils.castView(view, R.id.surePayBtn, "field 'surePayBtn'", Button.class);
        surePayBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PayByOneCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes the check above catch a second call.
        this.target = null;

        target.storeNameTv = null;
        target.creditCardTv = null;
        target.yueTv = null;
        target.moneyEt = null;
        target.surePayBtn = null;

        // Removing the listeners drops the anonymous listeners' reference to the activity.
        creditCardTvView.setOnClickListener(null);
        creditCardTvView = null;
        surePayBtnView.setOnClickListener(null);
        surePayBtnView = null;
    }
}
