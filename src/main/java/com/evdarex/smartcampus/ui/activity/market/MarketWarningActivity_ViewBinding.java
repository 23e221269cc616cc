/*
 * Binds MarketWarningActivity's two buttons and its message text to the layout, and sends taps on
 * both buttons to onViewClicked, which tells them apart by id. The button views are also kept here
 * so unbind can take their listeners off again. unbind clears the activity's three fields and
 * throws if called a second time.
 */
package com.evdarex.smartcampus.ui.activity.market;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdarex.smartcampus.R;

public class MarketWarningActivity_ViewBinding implements Unbinder {
  private MarketWarningActivity target;

  private View view2131296377;

  private View view2131296394;

  public MarketWarningActivity_ViewBinding(MarketWarningActivity target) {
    // Searches from the window's decor view, so the ids must be in the activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  public MarketWarningActivity_ViewBinding(final MarketWarningActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view class throws IllegalStateException here, and the quoted text
    // names the field and method.
    view = Utils.findRequiredView(source, R.id.openWalletBtn, "field 'openWalletBtn' and method 'onViewClicked'");
    target.openWalletBtn = Utils.castView(view, R.id.openWalletBtn, "field 'openWalletBtn'", Button.class);
    view2131296377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelBtn, "field 'cancelBtn' and method 'onViewClicked'");
    target.cancelBtn = Utils.castView(view, R.id.cancelBtn, "field 'cancelBtn'", Button.class);
    view2131296394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The message text view gets no listener, so it needs no stored reference for unbind.
    target.warningMsgTv = Utils.findRequiredViewAsType(source, R.id.warningMsgTv, "field 'warningMsgTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MarketWarningActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.openWalletBtn = null;
    target.cancelBtn = null;
    target.warningMsgTv = null;

    view2131296377.setOnClickListener(null);
    view2131296377 = null;
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
  }
}
