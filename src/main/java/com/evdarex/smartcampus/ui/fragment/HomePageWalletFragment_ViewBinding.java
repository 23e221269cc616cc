/*
 * Connects HomePageWalletFragment to its layout. The constructor stores five views in the
 * fragment's fields and sends clicks on six views to its onClick, and unbind clears both.
 * upgradeAccountImg and adImg are both stored and clickable. The three layouts and creditCardBtn
 * are only clickable. accountTypeImg is only stored, and the fragment sets its listener. Each
 * listener is a DebouncingOnClickListener, which drops rapid repeat clicks. A missing required id
 * fails with an exception naming the field or method.
 */
package com.evdarex.smartcampus.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdarex.smartcampus.R;

public class HomePageWalletFragment_ViewBinding implements Unbinder {
  private HomePageWalletFragment target;

  /**
   * These six fields keep the clicked views until unbind removes their listeners.
   */
  private View view2131165925;

  private View view2131165236;

  private View view2131165404;

  private View view2131165354;

  private View view2131165314;

  private View view2131165745;

  public HomePageWalletFragment_ViewBinding(final HomePageWalletFragment target, View source) {
    this.target = target;

    View view;
    target.moneyTV = Utils.findRequiredViewAsType(source, R.id.moneyTV, "field 'moneyTV'", TextView.class);
    target.attentionTv = Utils.findRequiredViewAsType(source, R.id.attentionTv, "field 'attentionTv'", TextView.class);
    target.accountTypeImg = Utils.findRequiredViewAsType(source, R.id.accountTypeImg, "field 'accountTypeImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.upgradeAccountImg, "field 'upgradeAccountImg' and method 'onClick'");
    target.upgradeAccountImg = Utils.castView(view, R.id.upgradeAccountImg, "field 'upgradeAccountImg'", ImageView.class);
    view2131165925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.adImg, "field 'adImg' and method 'onClick'");
    target.adImg = Utils.castView(view, R.id.adImg, "field 'adImg'", ImageView.class);
    view2131165236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No field receives this view; the description string only labels the failure if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.expensesRecordLayout, "method 'onClick'");
    view2131165404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.creditCardBtn, "method 'onClick'");
    view2131165354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changePasswordLayout, "method 'onClick'");
    view2131165314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.retrievePasswordLayout, "method 'onClick'");
    view2131165745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomePageWalletFragment target = this.target;
    // this.target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moneyTV = null;
    target.attentionTv = null;
    target.accountTypeImg = null;
    target.upgradeAccountImg = null;
    target.adImg = null;

    // Removing each listener drops the view's reference to the captured target.
    view2131165925.setOnClickListener(null);
    view2131165925 = null;
    view2131165236.setOnClickListener(null);
    view2131165236 = null;
    view2131165404.setOnClickListener(null);
    view2131165404 = null;
    view2131165354.setOnClickListener(null);
    view2131165354 = null;
    view2131165314.setOnClickListener(null);
    view2131165314 = null;
    view2131165745.setOnClickListener(null);
    view2131165745 = null;
  }
}
