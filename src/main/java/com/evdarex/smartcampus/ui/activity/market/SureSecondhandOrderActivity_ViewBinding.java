/*
 * Looks up the order-confirmation screen's eleven views from a root view, stores them in the
 * activity's fields, and attaches debouncing click listeners to the address row, the confirm
 * button and the no-address prompt. All three listeners call the activity's single onViewClicked,
 * which branches on view id. The constructor must run first; unbind then nulls the activity
 * fields, detaches the three listeners and marks the binding cleared so a second call throws.
 */
package com.evdarex.smartcampus.ui.activity.market;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdarex.smartcampus.R;

public class SureSecondhandOrderActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private SureSecondhandOrderActivity target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener.
   */
  private View selectAddressLayoutView;

  private View confirmBtnView;

  private View noUserAddressLyView;

  public SureSecondhandOrderActivity_ViewBinding(SureSecondhandOrderActivity target) {
    // Uses the window's decor view as the search root, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SureSecondhandOrderActivity_ViewBinding(final SureSecondhandOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing or the view is of the
    // wrong type. A layout change that drops an id fails here, at bind time.
    target.productPicImg = Utils.findRequiredViewAsType(source, R.id.productPicImg, "field 'productPicImg'", ImageView.class);
    target.productTitleTv = Utils.findRequiredViewAsType(source, R.id.productTitleTv, "field 'productTitleTv'", TextView.class);
    target.transferPriceTv = Utils.findRequiredViewAsType(source, R.id.transferPriceTv, "field 'transferPriceTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.selectAddressLayout, "field 'selectAddressLayout' and method 'onViewClicked'");
    target.selectAddressLayout = Utils.castView(view, R.id.selectAddressLayout, "field 'selectAddressLayout'", LinearLayout.class);
    selectAddressLayoutView = view;
    // The debouncing listener ignores rapid repeat taps, so tapping confirm twice quickly does not
    // start the countdown request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remark box is bound without a listener, because the activity only reads its text on
    // demand.
    target.inputRemarkEtv = Utils.findRequiredViewAsType(source, R.id.inputRemarkEtv, "field 'inputRemarkEtv'", EditText.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirmBtn, "field 'confirmBtn'", Button.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // addAddressTv is bound but gets no listener; taps on the prompt are handled through its
    // enclosing noUserAddressLy layout.
    target.addAddressTv = Utils.findRequiredViewAsType(source, R.id.addAddressTv, "field 'addAddressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.noUserAddressLy, "field 'noUserAddressLy' and method 'onViewClicked'");
    target.noUserAddressLy = Utils.castView(view, R.id.noUserAddressLy, "field 'noUserAddressLy'", LinearLayout.class);
    noUserAddressLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SureSecondhandOrderActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on the already-nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productPicImg = null;
    target.productTitleTv = null;
    target.transferPriceTv = null;
    target.phoneTv = null;
    target.addressTv = null;
    target.selectAddressLayout = null;
    target.inputRemarkEtv = null;
    target.priceTv = null;
    target.confirmBtn = null;
    target.addAddressTv = null;
    target.noUserAddressLy = null;

    // Removing the listeners stops later taps from reaching an activity whose fields are now null.
    selectAddressLayoutView.setOnClickListener(null);
    selectAddressLayoutView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    noUserAddressLyView.setOnClickListener(null);
    noUserAddressLyView = null;
  }
}
