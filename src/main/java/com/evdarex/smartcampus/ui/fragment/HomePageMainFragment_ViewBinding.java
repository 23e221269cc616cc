/*
 * Finds the fragment's shop list and swipe-refresh views in the inflated layout and stores them in
 * its fields. Binding happens in the constructor, and unbind clears the fields and can run only
 * once.
 */
package com.evdarex.smartcampus.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.widget.RhRecyclerView;

public class HomePageMainFragment_ViewBinding implements Unbinder {
  private HomePageMainFragment target;

  @UiThread
  public HomePageMainFragment_ViewBinding(HomePageMainFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and puts
    // the quoted field name in the message.
    target.rv_shopList = Utils.findRequiredViewAsType(source, R.id.rv_shopList, "field 'rv_shopList'", RhRecyclerView.class);
    target.srfRefresh = Utils.findRequiredViewAsType(source, R.id.srf_refresh, "field 'srfRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageMainFragment target = this.target;
    // target is nulled by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_shopList = null;
    target.srfRefresh = null;
  }
}
