/*
 * Finds the five TextViews and the confirm Button of SecondHandOrderOnlinePaymentActivity under a
 * root view. Clicks on confirmBtn go to the no-argument onViewClicked through a debouncing
 * listener. Each id is required, so a layout lacking one fails while binding. unbind clears the
 * fields and the click listener, and a second call throws.
 */
package com.evdarex.smartcampus.ui.activity.market;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdarex.smartcampus.R;

public class SecondHandOrderOnlinePaymentActivity_ViewBinding implements Unbinder {
  private SecondHandOrderOnlinePaymentActivity target;

  /**
   * Holds confirmBtn so unbind can take its listener off.
   */
  private View view2131165335;

  @UiThread
  public SecondHandOrderOnlinePaymentActivity_ViewBinding(
      SecondHandOrderOnlinePaymentActivity target) {
    // The decor view is the default root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecondHandOrderOnlinePaymentActivity_ViewBinding(
      final SecondHandOrderOnlinePaymentActivity target, View source) {
    this.target = target;

    View view;
    target.productTitleTv = Utils.findRequiredViewAsType(source, R.id.productTitleTv, "field 'productTitleTv'", TextView.class);
    target.phoneNumTv = Utils.findRequiredViewAsType(source, R.id.phoneNumTv, "field 'phoneNumTv'", TextView.class);
    target.addressDetailTv = Utils.findRequiredViewAsType(source, R.id.addressDetailTv, "field 'addressDetailTv'", TextView.class);
    target.remarkTv = Utils.findRequiredViewAsType(source, R.id.remarkTv, "field 'remarkTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirmBtn, "field 'confirmBtn'", Button.class);
    view2131165335 = view;
    // Debouncing means a quick double tap does not create two password dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SecondHandOrderOnlinePaymentActivity target = this.target;
    // target is cleared right after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productTitleTv = null;
    target.phoneNumTv = null;
    target.addressDetailTv = null;
    target.remarkTv = null;
    target.priceTv = null;
    target.confirmBtn = null;

    view2131165335.setOnClickListener(null);
    view2131165335 = null;
  }
}
