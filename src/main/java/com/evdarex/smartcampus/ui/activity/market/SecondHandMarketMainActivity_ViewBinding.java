/*
 * Wires the annotated fields of SecondHandMarketMainActivity to views found under a root view.
 * Clicks on tv_left and searchIv go to onViewClicked through debouncing listeners. Every lookup is
 * required, so a layout missing any of the five ids fails while binding. unbind nulls the fields,
 * detaches both listeners and may run only once per binding.
 */
package com.evdarex.smartcampus.ui.activity.market;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.widget.RhRecyclerView;

public class SecondHandMarketMainActivity_ViewBinding implements Unbinder {
  private SecondHandMarketMainActivity target;

  /**
   * Holds the tv_left view so unbind can remove its click listener.
   */
  private View view2131165903;

  /**
   * Holds the searchIv view for the same purpose.
   */
  private View view2131165776;

  @UiThread
  public SecondHandMarketMainActivity_ViewBinding(SecondHandMarketMainActivity target) {
    // Without an explicit root, the window's decor view is searched, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecondHandMarketMainActivity_ViewBinding(final SecondHandMarketMainActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    view2131165903 = view;
    // The debouncing listener means a burst of quick taps reaches onViewClicked once instead of
    // several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchIv, "field 'searchIv' and method 'onViewClicked'");
    target.searchIv = Utils.castView(view, R.id.searchIv, "field 'searchIv'", ImageView.class);
    view2131165776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'searchEt'", EditText.class);
    target.rvShopList = Utils.findRequiredViewAsType(source, R.id.rv_shopList, "field 'rvShopList'", RhRecyclerView.class);
    target.srfRefresh = Utils.findRequiredViewAsType(source, R.id.srf_refresh, "field 'srfRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SecondHandMarketMainActivity target = this.target;
    // target is cleared right after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.searchIv = null;
    target.searchEt = null;
    target.rvShopList = null;
    target.srfRefresh = null;

    view2131165903.setOnClickListener(null);
    view2131165903 = null;
    view2131165776.setOnClickListener(null);
    view2131165776 = null;
  }
}
