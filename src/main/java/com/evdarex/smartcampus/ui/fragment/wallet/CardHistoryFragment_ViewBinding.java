/*
 * Finds the fragment's four views in the inflated layout and assigns them to its fields, then
 * clears those fields again on unbind. The lookups throw if a view id is missing or the view has
 * another type, so the layout and the field types must stay in step.
 */
package com.evdarex.smartcampus.ui.fragment.wallet;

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

public class CardHistoryFragment_ViewBinding implements Unbinder {
  private CardHistoryFragment target;

  @UiThread
  public CardHistoryFragment_ViewBinding(CardHistoryFragment target, View source) {
    this.target = target;

    target.rvCardHistory = Utils.findRequiredViewAsType(source, R.id.rv_card_history, "field 'rvCardHistory'", RhRecyclerView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
    target.srfRefresh = Utils.findRequiredViewAsType(source, R.id.srf_refresh, "field 'srfRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardHistoryFragment target = this.target;
    // The binding can be released only once; a second unbind throws because target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCardHistory = null;
    target.rlContent = null;
    target.statusLayout = null;
    target.srfRefresh = null;
  }
}
