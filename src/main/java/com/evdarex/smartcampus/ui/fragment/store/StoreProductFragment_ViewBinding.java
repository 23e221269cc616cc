/*
 * Binds StoreProductFragment's view fields to a given root view and wires two of them to its
 * onClick. The constructor looks up each id in source and casts it to the field's type. Only
 * goToAccount and stroeProductShopingLl get click listeners, and those two views are kept in
 * fields so unbind can detach them. unbind nulls every bound field and works once per binding; a
 * second call throws IllegalStateException.
 */
package com.evdarex.smartcampus.ui.fragment.store;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.widget.RhRecyclerView;
import com.evdarex.smartcampus.widget.statuslayout.StatusLayout;

public class StoreProductFragment_ViewBinding implements Unbinder {
  private StoreProductFragment target;

  /**
   * Holds the goToAccount view so its click listener can be removed in unbind.
   */
  private View view2131693129;

  /**
   * Holds the stroeProductShopingLl view for the same reason.
   */
  private View view2131693137;

  public StoreProductFragment_ViewBinding(final StoreProductFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when the id is missing from source or
    // has another type, so the layout must contain all of these views.
    target.productTypeLv = Utils.findRequiredViewAsType(source, R.id.productTypeLv, "field 'productTypeLv'", RecyclerView.class);
    target.rvProductList = Utils.findRequiredViewAsType(source, R.id.rv_productList, "field 'rvProductList'", RhRecyclerView.class);
    target.srfRefresh = Utils.findRequiredViewAsType(source, R.id.srf_refresh, "field 'srfRefresh'", SwipeRefreshLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
    target.cartNumberTv = Utils.findRequiredViewAsType(source, R.id.cartNumberTv, "field 'cartNumberTv'", TextView.class);
    target.cartIv = Utils.findRequiredViewAsType(source, R.id.cartIv, "field 'cartIv'", ImageView.class);
    target.totalMoneyTv = Utils.findRequiredViewAsType(source, R.id.totalMoneyTv, "field 'totalMoneyTv'", TextView.class);
    target.deliveryPriceTv = Utils.findRequiredViewAsType(source, R.id.deliveryPriceTv, "field 'deliveryPriceTv'", TextView.class);
    // The uncast view is fetched first because it is also needed for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.goToAccount, "field 'goToAccount' and method 'onClick'");
    target.goToAccount = Utils.castView(view, R.id.goToAccount, "field 'goToAccount'", TextView.class);
    view2131693129 = view;
    // DebouncingOnClickListener drops further clicks until its re-enable is posted back to the
    // main thread, so a quick double tap on checkout reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.stroeProductBottomLl = Utils.findRequiredViewAsType(source, R.id.stroeProductBottomLl, "field 'stroeProductBottomLl'", LinearLayout.class);
    target.preferentialContent = Utils.findRequiredViewAsType(source, R.id.preferentialContent, "field 'preferentialContent'", TextView.class);
    target.differenceMoney = Utils.findRequiredViewAsType(source, R.id.differenceMoney, "field 'differenceMoney'", TextView.class);
    target.unreachedLayout = Utils.findRequiredViewAsType(source, R.id.unreachedLayout, "field 'unreachedLayout'", LinearLayout.class);
    target.reachedText = Utils.findRequiredViewAsType(source, R.id.reachedText, "field 'reachedText'", TextView.class);
    target.countingPreferentialLayout = Utils.findRequiredViewAsType(source, R.id.countingPreferentialLayout, "field 'countingPreferentialLayout'", LinearLayout.class);
    target.actualAmountTextView = Utils.findRequiredViewAsType(source, R.id.actualAmountTextView, "field 'actualAmountTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stroeProductShopingLl, "field 'stroeProductShopingLl' and method 'onClick'");
    target.stroeProductShopingLl = Utils.castView(view, R.id.stroeProductShopingLl, "field 'stroeProductShopingLl'", LinearLayout.class);
    view2131693137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreProductFragment target = this.target;
    // Clearing target before anything else makes any second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productTypeLv = null;
    target.rvProductList = null;
    target.srfRefresh = null;
    target.rlContent = null;
    target.statusLayout = null;
    target.cartNumberTv = null;
    target.cartIv = null;
    target.totalMoneyTv = null;
    target.deliveryPriceTv = null;
    target.goToAccount = null;
    target.stroeProductBottomLl = null;
    target.preferentialContent = null;
    target.differenceMoney = null;
    target.unreachedLayout = null;
    target.reachedText = null;
    target.countingPreferentialLayout = null;
    target.actualAmountTextView = null;
    target.stroeProductShopingLl = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the click
    // callbacks after unbind.
    view2131693129.setOnClickListener(null);
    view2131693129 = null;
    view2131693137.setOnClickListener(null);
    view2131693137 = null;
  }
}
