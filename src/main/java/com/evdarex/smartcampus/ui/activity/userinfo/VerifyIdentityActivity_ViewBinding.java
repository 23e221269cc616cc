/*
 * Connects VerifyIdentityActivity to its layout by assigning five view fields. The code link and
 * the submit button also get debounced click listeners that forward to onViewClicked. unbind runs
 * once, nulling those fields and removing both listeners through the two views kept here.
 */
package com.evdarex.smartcampus.ui.activity.userinfo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdarex.smartcampus.R;

public class VerifyIdentityActivity_ViewBinding implements Unbinder {
  private VerifyIdentityActivity target;

  private View getCodeTvView;

  private View submitBtnView;

  public VerifyIdentityActivity_ViewBinding(VerifyIdentityActivity target) {
    // Searches from the window's decor view, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  public VerifyIdentityActivity_ViewBinding(final VerifyIdentityActivity target, View source) {
    this.target = target;

    View view;
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.codeEt, "field 'codeEt'", EditText.class);
    // The view is found once and then used both as the typed field and as the click target;
    // castView fails if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.getCodeTv, "field 'getCodeTv' and method 'onViewClicked'");
    target.getCodeTv = Utils.castView(view, R.id.getCodeTv, "field 'getCodeTv'", TextView.class);
    getCodeTvView = view;
    // Debouncing drops a quick repeat tap, so a double tap does not send two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submitBtn, "field 'submitBtn'", Button.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.promptMsg = Utils.findRequiredViewAsType(source, R.id.promptMsg, "field 'promptMsg'", TextView.class);
    target.cannotVerifyMsg = Utils.findRequiredViewAsType(source, R.id.cannotVerifyMsg, "field 'cannotVerifyMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    VerifyIdentityActivity target = this.target;
    // A second call throws IllegalStateException, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeEt = null;
    target.getCodeTv = null;
    target.submitBtn = null;
    target.promptMsg = null;
    target.cannotVerifyMsg = null;

    // Removing the listeners releases the activity reference held by the anonymous classes.
    getCodeTvView.setOnClickListener(null);
    getCodeTvView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
