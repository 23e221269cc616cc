/*
 * Connects HomePageOrderFragment to its layout. The constructor looks up each view by id, stores
 * it in the fragment's field and attaches click listeners, and unbind undoes all of it. Clicks on
 * the date row go to the fragment's onClick, and clicks on either tab text go to onViewClicked.
 * Each goes through a DebouncingOnClickListener, which drops rapid repeat clicks.
 * Utils.findRequiredView fails with an exception naming the field when an id is absent from the
 * layout.
 */
package com.evdarex.smartcampus.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.widget.NoScrollViewPager;

public class HomePageOrderFragment_ViewBinding implements Unbinder {
  private HomePageOrderFragment target;

  /**
   * These three fields keep the clickable views so that unbind can remove their listeners.
   */
  private View view2131165563;

  private View view2131165413;

  private View view2131165790;

  public HomePageOrderFragment_ViewBinding(final HomePageOrderFragment target, View source) {
    this.target = target;

    View view;
    target.tvChooseTime = Utils.findRequiredViewAsType(source, R.id.tv_choose_time, "field 'tvChooseTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_time, "field 'llChooseTime' and method 'onClick'");
    target.llChooseTime = Utils.castView(view, R.id.ll_choose_time, "field 'llChooseTime'", LinearLayout.class);
    view2131165563 = view;
    // The anonymous listener holds target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.foodOrderTv, "field 'foodOrderTv' and method 'onViewClicked'");
    target.foodOrderTv = Utils.castView(view, R.id.foodOrderTv, "field 'foodOrderTv'", TextView.class);
    view2131165413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.secondHandOrderTv, "field 'secondHandOrderTv' and method 'onViewClicked'");
    target.secondHandOrderTv = Utils.castView(view, R.id.secondHandOrderTv, "field 'secondHandOrderTv'", TextView.class);
    view2131165790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.foodOrderLine = Utils.findRequiredView(source, R.id.foodOrderLine, "field 'foodOrderLine'");
    target.secondHandOrderLine = Utils.findRequiredView(source, R.id.secondHandOrderLine, "field 'secondHandOrderLine'");
    target.detailPager = Utils.findRequiredViewAsType(source, R.id.detailPager, "field 'detailPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    HomePageOrderFragment target = this.target;
    // this.target is cleared first, so a second unbind throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChooseTime = null;
    target.llChooseTime = null;
    target.foodOrderTv = null;
    target.secondHandOrderTv = null;
    target.foodOrderLine = null;
    target.secondHandOrderLine = null;
    target.detailPager = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // captured target.
    view2131165563.setOnClickListener(null);
    view2131165563 = null;
    view2131165413.setOnClickListener(null);
    view2131165413 = null;
    view2131165790.setOnClickListener(null);
    view2131165790 = null;
  }
}
