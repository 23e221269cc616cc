/*
 * Connects SecondHandMarketListActivity's list, refresh layout and content container fields to
 * views in its layout. The constructor looks up each id under a root and casts it to the field's
 * type, throwing if any is missing. unbind nulls those fields and may run only once. No click
 * listeners are set here, so unbind has nothing else to clean up.
 */
package com.evdarex.smartcampus.ui.activity.market;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.widget.RhRecyclerView;

public class SecondHandMarketListActivity_ViewBinding implements Unbinder {
  private SecondHandMarketListActivity target;

  /**
   * The window's decor view serves as the root, so the layout must be inflated first.
   */
  public SecondHandMarketListActivity_ViewBinding(SecondHandMarketListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SecondHandMarketListActivity_ViewBinding(SecondHandMarketListActivity target,
      View source) {
    this.target = target;

    target.rv_productList = Utils.findRequiredViewAsType(source, R.id.rv_productList, "field 'rv_productList'", RhRecyclerView.class);
    target.srfRefresh = Utils.findRequiredViewAsType(source, R.id.srf_refresh, "field 'srfRefresh'", SwipeRefreshLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
  }

  /**
   * A second call sees the cleared target and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    SecondHandMarketListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_productList = null;
    target.srfRefresh = null;
    target.rlContent = null;
  }
}
