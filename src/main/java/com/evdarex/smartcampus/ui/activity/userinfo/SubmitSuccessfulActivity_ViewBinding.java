/*
 * Binds four views of SubmitSuccessfulActivity by id and nulls them again on unbind(). No click
 * listeners are attached here.
 */
package com.evdarex.smartcampus.ui.activity.userinfo;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdarex.smartcampus.R;

public class SubmitSuccessfulActivity_ViewBinding implements Unbinder {
  private SubmitSuccessfulActivity target;

  public SubmitSuccessfulActivity_ViewBinding(SubmitSuccessfulActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubmitSuccessfulActivity_ViewBinding(SubmitSuccessfulActivity target, View source) {
    this.target = target;

    target.balanceText = Utils.findRequiredViewAsType(source, R.id.balanceText, "field 'balanceText'", TextView.class);
    // confirmBtn is only bound, not wired. SubmitSuccessfulActivity attaches its own listener in
    // init(), so unbind() has no listener to remove.
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirmBtn, "field 'confirmBtn'", Button.class);
    target.balanceLayout = Utils.findRequiredViewAsType(source, R.id.balanceLayout, "field 'balanceLayout'", LinearLayout.class);
    target.contentMsg = Utils.findRequiredViewAsType(source, R.id.contentMsg, "field 'contentMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    SubmitSuccessfulActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns a repeated unbind() into an IllegalStateException.
    this.target = null;

    target.balanceText = null;
    target.confirmBtn = null;
    target.balanceLayout = null;
    target.contentMsg = null;
  }
}
