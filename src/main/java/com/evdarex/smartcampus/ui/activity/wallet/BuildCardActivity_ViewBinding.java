/*
 * Looks up each view the activity uses under a given root, stores it in the activity's fields and
 * sends four button clicks to onViewClicked; unbind undoes all of it. The lookups throw if an id
 * is missing or has the wrong type, so the layout must contain every listed view. The clicked
 * views are kept here so unbind can remove their listeners.
 */
package com.evdarex.smartcampus.ui.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdarex.smartcampus.R;

public class BuildCardActivity_ViewBinding implements Unbinder {
  private BuildCardActivity target;

  private View buildBtnView;

  private View alterPaswordBtnView;

  private View retrievePaswordBtnView;

  private View unbuildBtnView;

  @UiThread
  public BuildCardActivity_ViewBinding(BuildCardActivity target) {
    // Uses the window's decor view as the root, so the content view has to be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuildCardActivity_ViewBinding(final BuildCardActivity target, View source) {
    this.target = target;

    View view;
    target.cardNoEt = Utils.findRequiredViewAsType(source, R.id.cardNoEt, "field 'cardNoEt'", EditText.class);
    target.cardPwdEt = Utils.findRequiredViewAsType(source, R.id.cardPwdEt, "field 'cardPwdEt'", EditText.class);
    target.noCardLlyt = Utils.findRequiredViewAsType(source, R.id.noCardLlyt, "field 'noCardLlyt'", LinearLayout.class);
    // buildBtn is both a field and a click source; the other three buttons are only click sources
    // and are kept in private fields just for unbind.
    view = Utils.findRequiredView(source, R.id.buildBtn, "field 'buildBtn' and method 'onViewClicked'");
    target.buildBtn = Utils.castView(view, R.id.buildBtn, "field 'buildBtn'", Button.class);
    buildBtnView = view;
    // DebouncingOnClickListener drops quick repeat taps, so a double tap does not send two bind
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardNoTv = Utils.findRequiredViewAsType(source, R.id.cardNoTv, "field 'cardNoTv'", TextView.class);
    target.cardStateTv = Utils.findRequiredViewAsType(source, R.id.cardStateTv, "field 'cardStateTv'", TextView.class);
    target.cardInfoLlyt = Utils.findRequiredViewAsType(source, R.id.cardInfoLlyt, "field 'cardInfoLlyt'", LinearLayout.class);
    target.hasCardLl = Utils.findRequiredViewAsType(source, R.id.hasCardLl, "field 'hasCardLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.alterPaswordBtn, "method 'onViewClicked'");
    alterPaswordBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.retrievePaswordBtn, "method 'onViewClicked'");
    retrievePaswordBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unbuildBtn, "method 'onViewClicked'");
    unbuildBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuildCardActivity target = this.target;
    // A second unbind throws instead of doing nothing, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardNoEt = null;
    target.cardPwdEt = null;
    target.noCardLlyt = null;
    target.buildBtn = null;
    target.cardNoTv = null;
    target.cardStateTv = null;
    target.cardInfoLlyt = null;
    target.hasCardLl = null;

    // Removing the listeners stops the views from holding references back to the activity.
    buildBtnView.setOnClickListener(null);
    buildBtnView = null;
    alterPaswordBtnView.setOnClickListener(null);
    alterPaswordBtnView = null;
    retrievePaswordBtnView.setOnClickListener(null);
    retrievePaswordBtnView = null;
    unbuildBtnView.setOnClickListener(null);
    unbuildBtnView = null;
  }
}
