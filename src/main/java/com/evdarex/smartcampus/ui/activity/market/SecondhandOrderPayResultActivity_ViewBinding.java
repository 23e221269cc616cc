/*
 * Wires the payment-result screen's image, two text views and two buttons from a root view into
 * the activity's fields, and sends clicks on both buttons to the activity's single onViewClicked
 * handler. The constructor does all lookups at once, and unbind clears them. unbind may run only
 * once, after construction.
 */
package com.evdarex.smartcampus.ui.activity.market;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdarex.smartcampus.R;

public class SecondhandOrderPayResultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind can detect that bindings are already cleared.
   */
  private SecondhandOrderPayResultActivity target;

  /**
   * Kept only so unbind can detach this view's click listener after the activity field is cleared.
   */
  private View blueBtnView;

  private View grayBtnView;

  public SecondhandOrderPayResultActivity_ViewBinding(SecondhandOrderPayResultActivity target) {
    // Uses the window's decor view as the lookup root, so any id in the activity's whole layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public SecondhandOrderPayResultActivity_ViewBinding(final SecondhandOrderPayResultActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is absent from the
    // layout or the view has a different type.
    target.payStatusImg = Utils.findRequiredViewAsType(source, R.id.payStatusImg, "field 'payStatusImg'", ImageView.class);
    target.payStatusTv = Utils.findRequiredViewAsType(source, R.id.payStatusTv, "field 'payStatusTv'", TextView.class);
    target.payStatusReasonTv = Utils.findRequiredViewAsType(source, R.id.payStatusReasonTv, "field 'payStatusReasonTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.blueBtn, "field 'blueBtn' and method 'onViewClicked'");
    target.blueBtn = Utils.castView(view, R.id.blueBtn, "field 'blueBtn'", Button.class);
    blueBtnView = view;
    // The debouncing listener suppresses rapid repeated clicks, so one quick double tap does not
    // run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons call the same method, so the activity must tell them apart by the clicked
        // view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.grayBtn, "field 'grayBtn' and method 'onViewClicked'");
    target.grayBtn = Utils.castView(view, R.id.grayBtn, "field 'grayBtn'", Button.class);
    grayBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SecondhandOrderPayResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payStatusImg = null;
    target.payStatusTv = null;
    target.payStatusReasonTv = null;
    target.blueBtn = null;
    target.grayBtn = null;

    // Detaching the listeners drops their references to the old target, so the views no longer
    // keep the activity reachable.
    blueBtnView.setOnClickListener(null);
    blueBtnView = null;
    grayBtnView.setOnClickListener(null);
    grayBtnView = null;
  }
}
