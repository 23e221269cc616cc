/*
 * Connects CompleteMaterialWithCardFragment to its inflated layout. The constructor looks up each
 * view by id, assigns it to the matching fragment field, and routes taps on verifyPwd and
 * confirmButton2 to onViewClicked. unbind reverses this by clearing the fields and listeners, and
 * it may run only once.
 */
package com.evdarex.smartcampus.ui.fragment.userinfo;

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

public class CompleteMaterialWithCardFragment_ViewBinding implements Unbinder {
  private CompleteMaterialWithCardFragment target;

  /**
   * Keeps the verifyPwd and confirmButton2 views so that unbind can remove their listeners after
   * the fragment's fields are nulled.
   */
  private View view2131165934;

  private View view2131165337;

  @UiThread
  public CompleteMaterialWithCardFragment_ViewBinding(final CompleteMaterialWithCardFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view has a different type, and it names
    // the field in the message.
    target.inputCardNumEditText = Utils.findRequiredViewAsType(source, R.id.inputCardNumEditText, "field 'inputCardNumEditText'", EditText.class);
    target.inputCardPswEditText = Utils.findRequiredViewAsType(source, R.id.inputCardPswEditText, "field 'inputCardPswEditText'", EditText.class);
    // verifyPwd is first looked up as a plain View, so the same reference can take the click
    // listener after it is cast to TextView.
    view = Utils.findRequiredView(source, R.id.verifyPwd, "field 'verifyPwd' and method 'onViewClicked'");
    target.verifyPwd = Utils.castView(view, R.id.verifyPwd, "field 'verifyPwd'", TextView.class);
    view2131165934 = view;
    // DebouncingOnClickListener drops taps that arrive before the previous one has been handled,
    // so a fast double tap calls onViewClicked once. The tapped View is passed on so the fragment
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.balanceMoney = Utils.findRequiredViewAsType(source, R.id.balanceMoney, "field 'balanceMoney'", TextView.class);
    target.balanceMoneyLayout = Utils.findRequiredViewAsType(source, R.id.balanceMoneyLayout, "field 'balanceMoneyLayout'", LinearLayout.class);
    target.inputNameEditText2 = Utils.findRequiredViewAsType(source, R.id.inputNameEditText2, "field 'inputNameEditText2'", EditText.class);
    target.inputIDNumEditText2 = Utils.findRequiredViewAsType(source, R.id.inputIDNumEditText2, "field 'inputIDNumEditText2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirmButton2, "field 'confirmButton2' and method 'onViewClicked'");
    target.confirmButton2 = Utils.castView(view, R.id.confirmButton2, "field 'confirmButton2'", Button.class);
    view2131165337 = view;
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
    CompleteMaterialWithCardFragment target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputCardNumEditText = null;
    target.inputCardPswEditText = null;
    target.verifyPwd = null;
    target.balanceMoney = null;
    target.balanceMoneyLayout = null;
    target.inputNameEditText2 = null;
    target.inputIDNumEditText2 = null;
    target.confirmButton2 = null;

    // Listeners are removed through the kept views, because the fragment's own fields are already
    // null at this point.
    view2131165934.setOnClickListener(null);
    view2131165934 = null;
    view2131165337.setOnClickListener(null);
    view2131165337 = null;
  }
}
