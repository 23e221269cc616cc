/*
 * Connects the order screen's three text fields and its pay button to a SellMachineOrderActivity,
 * and undoes that link in unbind. The constructor fills the fields from the source view. It keeps
 * the button so that unbind can detach its listener.
 */
package com.evdarex.smartcampus.ui.activity.scancode;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdarex.smartcampus.R;

public class SellMachineOrderActivity_ViewBinding implements Unbinder {
  private SellMachineOrderActivity target;

  private View view2131165886;

  public SellMachineOrderActivity_ViewBinding(SellMachineOrderActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SellMachineOrderActivity_ViewBinding(final SellMachineOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tvOrderNum, "field 'tvOrderNum'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tvOrderTime, "field 'tvOrderTime'", TextView.class);
    target.payMoneyTv = Utils.findRequiredViewAsType(source, R.id.payMoneyTv, "field 'payMoneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toPayBtn, "method 'onPayClicked'");
    view2131165886 = view;
    // A debounced listener drops a second tap that arrives before the first has been handled, so a
    // quick double tap calls onPayClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SellMachineOrderActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNum = null;
    target.tvOrderTime = null;
    target.payMoneyTv = null;

    // Removing the listener means the button no longer holds a reference to the activity.
    view2131165886.setOnClickListener(null);
    view2131165886 = null;
  }
}
