/*
 * Binds the registration password screen's views into RegisterSetPasswordActivity's fields and
 * routes clicks on three of them to its onViewClicked. The constructor looks up each view by id
 * under a root view and casts it to the field's type. It keeps its own references to the three
 * clickable views. unbind() later nulls every field on the activity, detaches those listeners, and
 * can run only once per binding.
 */
package com.evdarex.smartcampus.ui.activity.userinfo;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdarex.smartcampus.R;

public class RegisterSetPasswordActivity_ViewBinding implements Unbinder {
  private RegisterSetPasswordActivity target;

  /**
   * Kept only so unbind() can remove the click listener from this view; the other views get no
   * listener and need no reference here.
   */
  private View getCodeTvView;

  private View protocolTvView;

  private View submitBtnView;

  public RegisterSetPasswordActivity_ViewBinding(RegisterSetPasswordActivity target) {
    // Uses the window's decor view as the search root, so every id below must be in the activity's
    // content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterSetPasswordActivity_ViewBinding(final RegisterSetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field when the id is absent or the
    // view has a different type, so the layout and these fields must change together.
    target.tipPhoneTv = Utils.findRequiredViewAsType(source, R.id.tipPhoneTv, "field 'tipPhoneTv'", TextView.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.codeEt, "field 'codeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getCodeTv, "field 'getCodeTv' and method 'onViewClicked'");
    target.getCodeTv = Utils.castView(view, R.id.getCodeTv, "field 'getCodeTv'", TextView.class);
    getCodeTvView = view;
    // getCodeTv, protocolTv and submitBtn all forward to the same onViewClicked(View), so that
    // method must tell them apart by the view passed in. The debouncing listener drops further
    // clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.codeLlyt = Utils.findRequiredViewAsType(source, R.id.codeLlyt, "field 'codeLlyt'", LinearLayout.class);
    target.pwdOlderEt = Utils.findRequiredViewAsType(source, R.id.pwdOlderEt, "field 'pwdOlderEt'", EditText.class);
    target.pwdOlderLlyt = Utils.findRequiredViewAsType(source, R.id.pwdOlderLlyt, "field 'pwdOlderLlyt'", LinearLayout.class);
    target.cardNOEt = Utils.findRequiredViewAsType(source, R.id.cardNOEt, "field 'cardNOEt'", EditText.class);
    // The field is cordNOLlyt while the view above is cardNOEt; both names must match the
    // activity's fields exactly as written.
    target.cordNOLlyt = Utils.findRequiredViewAsType(source, R.id.cordNOLlyt, "field 'cordNOLlyt'", LinearLayout.class);
    target.pwdFirstEt = Utils.findRequiredViewAsType(source, R.id.pwdFirstEt, "field 'pwdFirstEt'", EditText.class);
    target.pwdSecondEt = Utils.findRequiredViewAsType(source, R.id.pwdSecondEt, "field 'pwdSecondEt'", EditText.class);
    target.pwdLlyt = Utils.findRequiredViewAsType(source, R.id.pwdLlyt, "field 'pwdLlyt'", LinearLayout.class);
    target.selceterChk = Utils.findRequiredViewAsType(source, R.id.selceterChk, "field 'selceterChk'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.protocolTv, "field 'protocolTv' and method 'onViewClicked'");
    target.protocolTv = Utils.castView(view, R.id.protocolTv, "field 'protocolTv'", TextView.class);
    protocolTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.protocolLlyt = Utils.findRequiredViewAsType(source, R.id.protocolLlyt, "field 'protocolLlyt'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submitBtn, "field 'submitBtn'", Button.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.schoolName = Utils.findRequiredViewAsType(source, R.id.schoolName, "field 'schoolName'", TextView.class);
    target.schoolLayout = Utils.findRequiredViewAsType(source, R.id.schoolLayout, "field 'schoolLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RegisterSetPasswordActivity target = this.target;
    // Clearing target first makes a second unbind() fail here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipPhoneTv = null;
    target.codeEt = null;
    target.getCodeTv = null;
    target.codeLlyt = null;
    target.pwdOlderEt = null;
    target.pwdOlderLlyt = null;
    target.cardNOEt = null;
    target.cordNOLlyt = null;
    target.pwdFirstEt = null;
    target.pwdSecondEt = null;
    target.pwdLlyt = null;
    target.selceterChk = null;
    target.protocolTv = null;
    target.protocolLlyt = null;
    target.submitBtn = null;
    target.schoolName = null;
    target.schoolLayout = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable after unbinding.
    getCodeTvView.setOnClickListener(null);
    getCodeTvView = null;
    protocolTvView.setOnClickListener(null);
    protocolTvView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
