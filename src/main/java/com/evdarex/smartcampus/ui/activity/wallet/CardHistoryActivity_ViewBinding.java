/*
 * Binds the history screen's tab labels, underline views, tip row and pager into the activity and
 * sends taps on the two tab containers to onViewClicked; unbind clears them again. A missing or
 * wrongly typed id makes construction throw, so the layout must provide every one.
 */
package com.evdarex.smartcampus.ui.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdarex.smartcampus.R;

public class CardHistoryActivity_ViewBinding implements Unbinder {
  private CardHistoryActivity target;

  private View payLlytView;

  private View incomeLlytView;

  @UiThread
  public CardHistoryActivity_ViewBinding(CardHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardHistoryActivity_ViewBinding(final CardHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.payTv = Utils.findRequiredViewAsType(source, R.id.payTv, "field 'payTv'", TextView.class);
    // The underline views are bound as plain View with no cast, since the activity only sets their
    // background.
    target.payIconView = Utils.findRequiredView(source, R.id.payIconView, "field 'payIconView'");
    target.incomeTv = Utils.findRequiredViewAsType(source, R.id.incomeTv, "field 'incomeTv'", TextView.class);
    target.incomeIconView = Utils.findRequiredView(source, R.id.incomeIconView, "field 'incomeIconView'");
    target.payTipLy = Utils.findRequiredViewAsType(source, R.id.payTipLy, "field 'payTipLy'", LinearLayout.class);
    target.infoPager = Utils.findRequiredViewAsType(source, R.id.infoPager, "field 'infoPager'", ViewPager.class);
    // The two tab containers have no fields in the activity; their views are kept here only so
    // unbind can remove the listeners.
    view = Utils.findRequiredView(source, R.id.payLlyt, "method 'onViewClicked'");
    payLlytView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.incomeLlyt, "method 'onViewClicked'");
    incomeLlytView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CardHistoryActivity target = this.target;
    // Calling unbind twice throws IllegalStateException, because the first call sets target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payTv = null;
    target.payIconView = null;
    target.incomeTv = null;
    target.incomeIconView = null;
    target.payTipLy = null;
    target.infoPager = null;

    // Removing the listeners stops the tab containers from holding on to the activity after it is
    // gone.
    payLlytView.setOnClickListener(null);
    payLlytView = null;
    incomeLlytView.setOnClickListener(null);
    incomeLlytView = null;
  }
}
