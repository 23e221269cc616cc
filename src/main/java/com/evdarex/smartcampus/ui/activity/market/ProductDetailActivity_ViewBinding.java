/*
 * Connects ProductDetailActivity's annotated fields and click handler to views under a root view,
 * which by default is the window's decor view. The constructor looks up each required view,
 * casting it where a field is set, and gives the four buttons and the contact-seller view
 * listeners that forward to onViewClicked. It keeps those five views so unbind can remove their
 * listeners. unbind nulls the fields and listeners and may run only once per binding, because a
 * second call throws IllegalStateException.
 */
package com.evdarex.smartcampus.ui.activity.market;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.widget.RhRecyclerView;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  private ProductDetailActivity target;

  /**
   * Views that carry click listeners, kept only so unbind can clear those listeners.
   */
  private View downShelvesBtnView;

  private View upShelvesBtnView;

  private View editProductBtnView;

  private View confirmOrderBtnView;

  private View connectToSellerLayoutView;

  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    // A missing required view throws IllegalStateException naming the field, so the layout ids
    // must match these.
    View view;
    target.detailPicsRv = Utils.findRequiredViewAsType(source, R.id.detailPicsRv, "field 'detailPicsRv'", RhRecyclerView.class);
    target.connectSellerLayout = Utils.findRequiredViewAsType(source, R.id.connectSellerLayout, "field 'connectSellerLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.downShelvesBtn, "field 'downShelvesBtn' and method 'onViewClicked'");
    target.downShelvesBtn = Utils.castView(view, R.id.downShelvesBtn, "field 'downShelvesBtn'", Button.class);
    downShelvesBtnView = view;
    // Debouncing drops a repeat click that comes before the pending re-enable runs, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.downShelvesLayout = Utils.findRequiredViewAsType(source, R.id.downShelvesLayout, "field 'downShelvesLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.upShelvesBtn, "field 'upShelvesBtn' and method 'onViewClicked'");
    target.upShelvesBtn = Utils.castView(view, R.id.upShelvesBtn, "field 'upShelvesBtn'", Button.class);
    upShelvesBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editProductBtn, "field 'editProductBtn' and method 'onViewClicked'");
    target.editProductBtn = Utils.castView(view, R.id.editProductBtn, "field 'editProductBtn'", Button.class);
    editProductBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editProductLayout = Utils.findRequiredViewAsType(source, R.id.editProductLayout, "field 'editProductLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.confirmOrderBtn, "field 'confirmOrderBtn' and method 'onViewClicked'");
    target.confirmOrderBtn = Utils.castView(view, R.id.confirmOrderBtn, "field 'confirmOrderBtn'", Button.class);
    confirmOrderBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is attached here. No activity field receives this view.
    view = Utils.findRequiredView(source, R.id.connectToSellerLayout, "method 'onViewClicked'");
    connectToSellerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductDetailActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailPicsRv = null;
    target.connectSellerLayout = null;
    target.downShelvesBtn = null;
    target.downShelvesLayout = null;
    target.upShelvesBtn = null;
    target.editProductBtn = null;
    target.editProductLayout = null;
    target.confirmOrderBtn = null;

    // Removing the listeners drops the references to the activity that the views held through
    // them.
    downShelvesBtnView.setOnClickListener(null);
    downShelvesBtnView = null;
    upShelvesBtnView.setOnClickListener(null);
    upShelvesBtnView = null;
    editProductBtnView.setOnClickListener(null);
    editProductBtnView = null;
    confirmOrderBtnView.setOnClickListener(null);
    confirmOrderBtnView = null;
    connectToSellerLayoutView.setOnClickListener(null);
    connectToSellerLayoutView = null;
  }
}
