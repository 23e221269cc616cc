/*
 * Binds MyProductActivity's tab row, pager, underline views and badge text to the layout. Taps on
 * the on-sale tab, the removed tab and the sales-order layout go to onViewClicked. Those three
 * click targets are kept here as well so unbind can remove their listeners; unbind then clears all
 * nine activity fields and throws if called again. The sales-order tab is clickable only through
 * saleOrderListLayout, whose id is the one onViewClicked checks.
 */
package com.evdarex.smartcampus.ui.activity.market;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdarex.smartcampus.R;

public class MyProductActivity_ViewBinding implements Unbinder {
  private MyProductActivity target;

  private View view2131296518;

  private View view2131296505;

  private View view2131296614;

  public MyProductActivity_ViewBinding(MyProductActivity target) {
    // Uses the decor view as root, so all ids must be in the activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyProductActivity_ViewBinding(final MyProductActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes findRequiredView or castView throw
    // IllegalStateException, and the quoted text names the field.
    view = Utils.findRequiredView(source, R.id.inSaleTv, "field 'inSaleTv' and method 'onViewClicked'");
    target.inSaleTv = Utils.castView(view, R.id.inSaleTv, "field 'inSaleTv'", TextView.class);
    view2131296518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hasRemovedTv, "field 'hasRemovedTv' and method 'onViewClicked'");
    target.hasRemovedTv = Utils.castView(view, R.id.hasRemovedTv, "field 'hasRemovedTv'", TextView.class);
    view2131296505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detailPager = Utils.findRequiredViewAsType(source, R.id.detailPager, "field 'detailPager'", ViewPager.class);
    // The underline views are bound as plain View, so any view class in the layout is accepted;
    // the activity only toggles their visibility.
    target.inSaleLine = Utils.findRequiredView(source, R.id.inSaleLine, "field 'inSaleLine'");
    target.downShelvesLine = Utils.findRequiredView(source, R.id.downShelvesLine, "field 'downShelvesLine'");
    target.saleOrderListTv = Utils.findRequiredViewAsType(source, R.id.saleOrderListTv, "field 'saleOrderListTv'", TextView.class);
    target.saleOrderListLine = Utils.findRequiredView(source, R.id.saleOrderListLine, "field 'saleOrderListLine'");
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tipTv, "field 'tipTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.saleOrderListLayout, "field 'saleOrderListLayout' and method 'onViewClicked'");
    target.saleOrderListLayout = Utils.castView(view, R.id.saleOrderListLayout, "field 'saleOrderListLayout'", LinearLayout.class);
    view2131296614 = view;
    // Every listener forwards to onViewClicked, which switches on the view id. The debouncing base
    // class drops taps that come too soon after a previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyProductActivity target = this.target;
    // A repeated unbind sees null and throws, so each binding must be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inSaleTv = null;
    target.hasRemovedTv = null;
    target.detailPager = null;
    target.inSaleLine = null;
    target.downShelvesLine = null;
    target.saleOrderListTv = null;
    target.saleOrderListLine = null;
    target.tipTv = null;
    target.saleOrderListLayout = null;

    // Only the three click targets had listeners set, so only they are detached.
    view2131296518.setOnClickListener(null);
    view2131296518 = null;
    view2131296505.setOnClickListener(null);
    view2131296505 = null;
    view2131296614.setOnClickListener(null);
    view2131296614 = null;
  }
}
