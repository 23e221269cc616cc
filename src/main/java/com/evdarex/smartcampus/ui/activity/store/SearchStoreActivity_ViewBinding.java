/*
 * Looks up the shop list and the swipe-refresh layout by resource id, stores them in a
 * SearchStoreActivity's fields, and nulls them again on unbind; the one-argument constructor
 * searches the activity window's decor view.
 */
package com.evdarex.smartcampus.ui.activity.store;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.widget.RhRecyclerView;

public class SearchStoreActivity_ViewBinding implements Unbinder {
	private SearchStoreActivity target;

	public SearchStoreActivity_ViewBinding(SearchStoreActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public SearchStoreActivity_ViewBinding(SearchStoreActivity target, View source) {
		this.target = target;

		target.rvShopList = Utils.findRequiredViewAsType(source, R.id.rv_shopList, "field 'rvShopList'", RhRecyclerView.class);
		target.srfRefresh = Utils.findRequiredViewAsType(source, R.id.srf_refresh, "field 'srfRefresh'", SwipeRefreshLayout.class);
	}

	@Override
	public void unbind() {
		SearchStoreActivity target = this.target;
		// A second unbind call throws, since the first call clears the target reference.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rvShopList = null;
		target.srfRefresh = null;
	}
}
