/*
 * Finds the four views a StoreCommentFragment needs by id in the inflated layout and writes them
 * into its package-private fields, then sets them back to null on unbind.
 */
package com.evdarex.smartcampus.ui.fragment.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.widget.RhRecyclerView;
import com.evdarex.smartcampus.widget.statuslayout.StatusLayout;

public class StoreCommentFragment_ViewBinding implements Unbinder {
  private StoreCommentFragment target;

  @UiThread
  public StoreCommentFragment_ViewBinding(StoreCommentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so a layout change fails here rather than at first use.
    target.rvCommentList = Utils.findRequiredViewAsType(source, R.id.rv_commentList, "field 'rvCommentList'", RhRecyclerView.class);
    target.srfRefresh = Utils.findRequiredViewAsType(source, R.id.srf_refresh, "field 'srfRefresh'", SwipeRefreshLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreCommentFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCommentList = null;
    target.srfRefresh = null;
    target.rlContent = null;
    target.statusLayout = null;
  }
}
