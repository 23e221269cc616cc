/*
 * Connects SecondHandOrderDetailActivity's view fields to the views of its layout, wires four
 * message and contact rows to its single onViewClicked handler, and undoes all of it on unbind.
 * The constructor looks up every id under a root view, checks each result against the field's type
 * and stores it on the activity. The four clickable rows are also kept here so that unbind can
 * detach their listeners. unbind may run once per binding, and afterwards the activity's bound
 * fields are null.
 */
package com.evdarex.smartcampus.ui.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.widget.CircleImageView;
import com.evdarex.smartcampus.widget.MaxListView;

public class SecondHandOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private SecondHandOrderDetailActivity target;

  /**
   * These four View fields hold the clickable rows so unbind can remove their click listeners
   * after the activity's own references are cleared.
   */
  private View blueMsgLayoutView;

  private View orangeMsgLayoutView;

  private View contactToSellerLayoutView;

  private View contactToBuyerLayoutView;

  /**
   * Uses the window's decor view as the lookup root, so every id below must exist somewhere in the
   * activity's current content, which means setContentView has to have run first.
   */
  public SecondHandOrderDetailActivity_ViewBinding(SecondHandOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each Utils lookup throws if the id is missing under source or the view has a different type,
   * and the quoted string names the field in that error. A failure stops binding partway, with the
   * earlier fields already set.
   */
  public SecondHandOrderDetailActivity_ViewBinding(final SecondHandOrderDetailActivity target,
      View source) {
    this.target = target;

    // Holder reused for the four clickable rows, which need both the typed field and a listener on
    // the raw view.
    View view;
    target.orderIdTv = Utils.findRequiredViewAsType(source, R.id.orderIdTv, "field 'orderIdTv'", TextView.class);
    target.orderStatusTv = Utils.findRequiredViewAsType(source, R.id.orderStatusTv, "field 'orderStatusTv'", TextView.class);
    target.payMoneyTv = Utils.findRequiredViewAsType(source, R.id.payMoneyTv, "field 'payMoneyTv'", TextView.class);
    target.blueMsgTitleTv = Utils.findRequiredViewAsType(source, R.id.blueMsgTitleTv, "field 'blueMsgTitleTv'", TextView.class);
    target.blueMsgDetailTv = Utils.findRequiredViewAsType(source, R.id.blueMsgDetailTv, "field 'blueMsgDetailTv'", TextView.class);
    // findRequiredView plus castView instead of one call, because the raw view is also needed for
    // the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.blueMsgLayout, "field 'blueMsgLayout' and method 'onViewClicked'");
    target.blueMsgLayout = Utils.castView(view, R.id.blueMsgLayout, "field 'blueMsgLayout'", LinearLayout.class);
    blueMsgLayoutView = view;
    // DebouncingOnClickListener drops clicks that come too soon after a previous one. All four
    // rows pass the clicked view to the same method, so onViewClicked must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orangeMsgTitleTv = Utils.findRequiredViewAsType(source, R.id.orangeMsgTitleTv, "field 'orangeMsgTitleTv'", TextView.class);
    target.orangeMsgDetailTv = Utils.findRequiredViewAsType(source, R.id.orangeMsgDetailTv, "field 'orangeMsgDetailTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.orangeMsgLayout, "field 'orangeMsgLayout' and method 'onViewClicked'");
    target.orangeMsgLayout = Utils.castView(view, R.id.orangeMsgLayout, "field 'orangeMsgLayout'", LinearLayout.class);
    orangeMsgLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.operateLayout = Utils.findRequiredViewAsType(source, R.id.operateLayout, "field 'operateLayout'", LinearLayout.class);
    target.refundAmountTv = Utils.findRequiredViewAsType(source, R.id.refundAmountTv, "field 'refundAmountTv'", TextView.class);
    target.refundAmountLayout = Utils.findRequiredViewAsType(source, R.id.refundAmountLayout, "field 'refundAmountLayout'", LinearLayout.class);
    target.refundReasonTv = Utils.findRequiredViewAsType(source, R.id.refundReasonTv, "field 'refundReasonTv'", TextView.class);
    target.refundReasonLayout = Utils.findRequiredViewAsType(source, R.id.refundReasonLayout, "field 'refundReasonLayout'", LinearLayout.class);
    target.buyerPortraitImg = Utils.findRequiredViewAsType(source, R.id.buyerPortraitImg, "field 'buyerPortraitImg'", CircleImageView.class);
    target.buyerNameTv = Utils.findRequiredViewAsType(source, R.id.buyerNameTv, "field 'buyerNameTv'", TextView.class);
    target.buyerAddressAndPhoneTv = Utils.findRequiredViewAsType(source, R.id.buyerAddressAndPhoneTv, "field 'buyerAddressAndPhoneTv'", TextView.class);
    target.remarkTv = Utils.findRequiredViewAsType(source, R.id.remarkTv, "field 'remarkTv'", TextView.class);
    target.sellerPortraitImg = Utils.findRequiredViewAsType(source, R.id.sellerPortraitImg, "field 'sellerPortraitImg'", CircleImageView.class);
    target.sellerNameTv = Utils.findRequiredViewAsType(source, R.id.sellerNameTv, "field 'sellerNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.contactToSellerLayout, "field 'contactToSellerLayout' and method 'onViewClicked'");
    target.contactToSellerLayout = Utils.castView(view, R.id.contactToSellerLayout, "field 'contactToSellerLayout'", LinearLayout.class);
    contactToSellerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.productPicImg = Utils.findRequiredViewAsType(source, R.id.productPicImg, "field 'productPicImg'", ImageView.class);
    target.productTitleTv = Utils.findRequiredViewAsType(source, R.id.productTitleTv, "field 'productTitleTv'", TextView.class);
    target.transferPriceTv = Utils.findRequiredViewAsType(source, R.id.transferPriceTv, "field 'transferPriceTv'", TextView.class);
    // Bound as the custom MaxListView type, so the layout must declare that class for the type
    // check to pass.
    target.orderLogListView = Utils.findRequiredViewAsType(source, R.id.orderLogListView, "field 'orderLogListView'", MaxListView.class);
    view = Utils.findRequiredView(source, R.id.contactToBuyerLayout, "field 'contactToBuyerLayout' and method 'onViewClicked'");
    target.contactToBuyerLayout = Utils.castView(view, R.id.contactToBuyerLayout, "field 'contactToBuyerLayout'", LinearLayout.class);
    contactToBuyerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the activity's fields are nulled; a
    // second call sees null and throws.
    SecondHandOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments any activity code that touches these fields gets null, so it must
    // not run after unbind.
    target.orderIdTv = null;
    target.orderStatusTv = null;
    target.payMoneyTv = null;
    target.blueMsgTitleTv = null;
    target.blueMsgDetailTv = null;
    target.blueMsgLayout = null;
    target.orangeMsgTitleTv = null;
    target.orangeMsgDetailTv = null;
    target.orangeMsgLayout = null;
    target.operateLayout = null;
    target.refundAmountTv = null;
    target.refundAmountLayout = null;
    target.refundReasonTv = null;
    target.refundReasonLayout = null;
    target.buyerPortraitImg = null;
    target.buyerNameTv = null;
    target.buyerAddressAndPhoneTv = null;
    target.remarkTv = null;
    target.sellerPortraitImg = null;
    target.sellerNameTv = null;
    target.contactToSellerLayout = null;
    target.productPicImg = null;
    target.productTitleTv = null;
    target.transferPriceTv = null;
    target.orderLogListView = null;
    target.contactToBuyerLayout = null;
    target.scrollView = null;

    // The anonymous listeners hold the activity through target; without clearing them a later
    // click on these views would still call onViewClicked.
    blueMsgLayoutView.setOnClickListener(null);
    blueMsgLayoutView = null;
    orangeMsgLayoutView.setOnClickListener(null);
    orangeMsgLayoutView = null;
    contactToSellerLayoutView.setOnClickListener(null);
    contactToSellerLayoutView = null;
    contactToBuyerLayoutView.setOnClickListener(null);
    contactToBuyerLayoutView = null;
  }
}
