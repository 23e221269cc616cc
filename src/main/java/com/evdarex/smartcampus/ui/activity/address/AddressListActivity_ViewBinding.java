/*
 * Binds AddressListActivity's recycler and refresh views by id, routes clicks on the add button to
 * the activity's onClick, and undoes both on unbind. Lookups throw when a view is missing or has
 * the wrong type. Row clicks are not wired here.
 */
package com.evdarex.smartcampus.ui.activity.address;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.widget.RhRecyclerView;

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View addAddressBtnView;

  public AddressListActivity_ViewBinding(AddressListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    target.rvAddressList = Utils.findRequiredViewAsType(source, R.id.rv_addressList, "field 'rvAddressList'", RhRecyclerView.class);
    target.srfRefresh = Utils.findRequiredViewAsType(source, R.id.srf_refresh, "field 'srfRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.addAddressBtn, "method 'onClick'");
    addAddressBtnView = view;
    // The debouncing listener drops a second click that arrives right after the first, so a quick
    // double tap does not open the form twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddressListActivity target = this.target;
    // A second unbind throws here because target was already nulled; the button's listener is
    // removed only on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAddressList = null;
    target.srfRefresh = null;

    addAddressBtnView.setOnClickListener(null);
    addAddressBtnView = null;
  }
}
