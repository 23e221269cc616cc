/*
 * ButterKnife binding for MyProductListFragment. The constructor finds four views in the inflated
 * layout and stores them in the fragment's fields, and unbind nulls them again. ButterKnife.bind
 * in onCreateView creates it, and unbinder.unbind in onDestroyView ends it.
 */
package com.evdarex.smartcampus.ui.fragment.market;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.widget.RhRecyclerView;
import com.evdarex.smartcampus.widget.statuslayout.StatusLayout;

public class MyProductListFragment_ViewBinding implements Unbinder {
  private MyProductListFragment target;

  public MyProductListFragment_ViewBinding(MyProductListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the quoted field name goes into that message. rvNoticeList is looked up under
    // R.id.rv_orderList.
    target.rvNoticeList = Utils.findRequiredViewAsType(source, R.id.rv_orderList, "field 'rvNoticeList'", RhRecyclerView.class);
    target.srfRefresh = Utils.findRequiredViewAsType(source, R.id.srf_refresh, "field 'srfRefresh'", SwipeRefreshLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
  }

  @Override
  public void unbind() {
    MyProductListFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNoticeList = null;
    target.srfRefresh = null;
    target.rlContent = null;
    target.statusLayout = null;
  }
}
