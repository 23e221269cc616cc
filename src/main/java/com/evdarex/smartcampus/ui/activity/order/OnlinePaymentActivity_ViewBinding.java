/*
 * Binds OnlinePaymentActivity's leftTime, storeName and payMoney text views and its confirm button
 * from a root view. Clicks on the confirm button go to onViewClicked through a debouncing
 * listener. unbind clears those fields and the click listener, and it may only run once.
 */
package com.evdarex.smartcampus.ui.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdarex.smartcampus.R;

public class OnlinePaymentActivity_ViewBinding implements Unbinder {
  private OnlinePaymentActivity target;

  /**
   * Keeps the confirm button view so unbind can remove the listener that was set on it.
   */
  private View view2131165335;

  public OnlinePaymentActivity_ViewBinding(OnlinePaymentActivity target) {
    // The one-argument form looks up the views in the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public OnlinePaymentActivity_ViewBinding(final OnlinePaymentActivity target, View source) {
    this.target = target;

    View view;
    target.leftTime = Utils.findRequiredViewAsType(source, R.id.leftTime, "field 'leftTime'", TextView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.storeName, "field 'storeName'", TextView.class);
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.payMoney, "field 'payMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirmBtn, "field 'confirmBtn'", Button.class);
    view2131165335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OnlinePaymentActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftTime = null;
    target.storeName = null;
    target.payMoney = null;
    target.confirmBtn = null;

    view2131165335.setOnClickListener(null);
    view2131165335 = null;
  }
}
