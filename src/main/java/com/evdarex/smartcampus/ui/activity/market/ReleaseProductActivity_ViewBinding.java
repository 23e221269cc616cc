/*
 * Connects ReleaseProductActivity's view fields to the views in its layout and sends clicks on
 * seven of those views to the activity's single onViewClicked handler. The constructor finds each
 * id under a root view and casts it to the field's widget type; a missing id or wrong type fails
 * at that point instead of later as a null field. Each clickable view is also kept in a field of
 * this object, so that unbind, which must run at most once, can null the activity's fields and
 * then still reach those views to remove their listeners.
 */
package com.evdarex.smartcampus.ui.activity.market;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.widget.MaxGridView;
import com.evdarex.smartcampus.widget.MyKeyboardView;
import com.evdarex.smartcampus.widget.view.FlowLayout;

public class ReleaseProductActivity_ViewBinding implements Unbinder {
  private ReleaseProductActivity target;

  /**
   * Private copies of the clickable views: unbind nulls the activity's fields first, so these are
   * the only references left for removing each listener afterward.
   */
  private View setPriceLayoutView;

  private View setCategoryLayoutView;

  private View setLabelLayoutView;

  private View releaseAgreementTvView;

  private View confirmBtnView;

  private View maskView;

  private View setBargainingLayoutView;

  /**
   * Uses the window's decor view as the lookup root, so setContentView must already have run;
   * otherwise every required lookup fails and the constructor throws.
   */
  public ReleaseProductActivity_ViewBinding(ReleaseProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target parameter is final because each anonymous listener captures it and calls it
   * directly, not through this.target.
   */
  public ReleaseProductActivity_ViewBinding(final ReleaseProductActivity target, View source) {
    this.target = target;

    View view;
    target.productTitleEtv = Utils.findRequiredViewAsType(source, R.id.productTitleEtv, "field 'productTitleEtv'", EditText.class);
    target.productDescriptionEtv = Utils.findRequiredViewAsType(source, R.id.productDescriptionEtv, "field 'productDescriptionEtv'", EditText.class);
    target.photoGv = Utils.findRequiredViewAsType(source, R.id.photoGv, "field 'photoGv'", MaxGridView.class);
    // Clickable views take two steps: an untyped lookup that keeps the raw View for the listener,
    // then a cast for the typed field. The message names both the field and the method, so an
    // error for a missing id points to both.
    view = Utils.findRequiredView(source, R.id.setPriceLayout, "field 'setPriceLayout' and method 'onViewClicked'");
    target.setPriceLayout = Utils.castView(view, R.id.setPriceLayout, "field 'setPriceLayout'", LinearLayout.class);
    setPriceLayoutView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding, so a double tap
    // on confirm reaches onViewClicked once; every listener routes to the same handler, which must
    // tell the source apart by p0.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setCategoryLayout, "field 'setCategoryLayout' and method 'onViewClicked'");
    target.setCategoryLayout = Utils.castView(view, R.id.setCategoryLayout, "field 'setCategoryLayout'", LinearLayout.class);
    setCategoryLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setLabelLayout, "field 'setLabelLayout' and method 'onViewClicked'");
    target.setLabelLayout = Utils.castView(view, R.id.setLabelLayout, "field 'setLabelLayout'", LinearLayout.class);
    setLabelLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.releaseAgreementTv, "field 'releaseAgreementTv' and method 'onViewClicked'");
    target.releaseAgreementTv = Utils.castView(view, R.id.releaseAgreementTv, "field 'releaseAgreementTv'", TextView.class);
    releaseAgreementTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirmBtn, "field 'confirmBtn'", Button.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler need only the single typed lookup and no private copy, since
    // there is no listener to remove.
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    target.categoryTv = Utils.findRequiredViewAsType(source, R.id.categoryTv, "field 'categoryTv'", TextView.class);
    target.labelsFlowLayout = Utils.findRequiredViewAsType(source, R.id.labelsFlowLayout, "field 'labelsFlowLayout'", FlowLayout.class);
    target.setNowPriceEtv = Utils.findRequiredViewAsType(source, R.id.setNowPriceEtv, "field 'setNowPriceEtv'", EditText.class);
    target.noBargainingCb = Utils.findRequiredViewAsType(source, R.id.noBargainingCb, "field 'noBargainingCb'", CheckBox.class);
    target.setOlderPriceEtv = Utils.findRequiredViewAsType(source, R.id.setOlderPriceEtv, "field 'setOlderPriceEtv'", EditText.class);
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", MyKeyboardView.class);
    target.priceSelectLayout = Utils.findRequiredViewAsType(source, R.id.priceSelectLayout, "field 'priceSelectLayout'", LinearLayout.class);
    // maskView is assigned to the activity without a cast, so no widget type is checked for it; it
    // still gets a click listener like the other clickable views.
    view = Utils.findRequiredView(source, R.id.maskView, "field 'maskView' and method 'onViewClicked'");
    target.maskView = view;
    maskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setBargainingLayout, "field 'setBargainingLayout' and method 'onViewClicked'");
    target.setBargainingLayout = Utils.castView(view, R.id.setBargainingLayout, "field 'setBargainingLayout'", LinearLayout.class);
    setBargainingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inputCheckNumTv = Utils.findRequiredViewAsType(source, R.id.inputCheckNumTv, "field 'inputCheckNumTv'", TextView.class);
    target.isFaceRadioButton = Utils.findRequiredViewAsType(source, R.id.isFaceRadioButton, "field 'isFaceRadioButton'", RadioButton.class);
    target.isOnlineRadioButton = Utils.findRequiredViewAsType(source, R.id.isOnlineRadioButton, "field 'isOnlineRadioButton'", RadioButton.class);
    target.saleTypeRadioGroup = Utils.findRequiredViewAsType(source, R.id.saleTypeRadioGroup, "field 'saleTypeRadioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    // Reads and clears target first, so a second unbind finds null and throws
    // IllegalStateException instead of clearing twice.
    ReleaseProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productTitleEtv = null;
    target.productDescriptionEtv = null;
    target.photoGv = null;
    target.setPriceLayout = null;
    target.setCategoryLayout = null;
    target.setLabelLayout = null;
    target.releaseAgreementTv = null;
    target.confirmBtn = null;
    target.priceTv = null;
    target.categoryTv = null;
    target.labelsFlowLayout = null;
    target.setNowPriceEtv = null;
    target.noBargainingCb = null;
    target.setOlderPriceEtv = null;
    target.keyboardView = null;
    target.priceSelectLayout = null;
    target.maskView = null;
    target.setBargainingLayout = null;
    target.inputCheckNumTv = null;
    target.isFaceRadioButton = null;
    target.isOnlineRadioButton = null;
    target.saleTypeRadioGroup = null;

    // Removing each listener drops the anonymous object, and with it the captured activity, from
    // the view; each private field is then nulled, so calling this code again would hit a
    // NullPointerException if the guard above were skipped.
    setPriceLayoutView.setOnClickListener(null);
    setPriceLayoutView = null;
    setCategoryLayoutView.setOnClickListener(null);
    setCategoryLayoutView = null;
    setLabelLayoutView.setOnClickListener(null);
    setLabelLayoutView = null;
    releaseAgreementTvView.setOnClickListener(null);
    releaseAgreementTvView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    maskView.setOnClickListener(null);
    maskView = null;
    setBargainingLayoutView.setOnClickListener(null);
    setBargainingLayoutView = null;
  }
}
