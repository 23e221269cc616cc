/*
 * Binds setInfoEt into ResetInfoActivity and wires the submit button to the activity's onClick.
 * unbind() clears the field and the listener and may be called only once.
 */
package com.evdarex.smartcampus.ui.activity.userinfo;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdarex.smartcampus.R;

public class ResetInfoActivity_ViewBinding implements Unbinder {
  private ResetInfoActivity target;

  private View submitBtnView;

  public ResetInfoActivity_ViewBinding(ResetInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResetInfoActivity_ViewBinding(final ResetInfoActivity target, View source) {
    this.target = target;

    View view;
    target.setInfoEt = Utils.findRequiredViewAsType(source, R.id.setInfoEt, "field 'setInfoEt'", EditText.class);
    // The submit button has no field on the activity. Only its listener is set, and it calls
    // onClick(View), which ResetInfoActivity overrides to switch on the view id.
    view = Utils.findRequiredView(source, R.id.submitBtn, "method 'onClick'");
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResetInfoActivity target = this.target;
    // A null target means unbind() already ran, so a second call throws rather than touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setInfoEt = null;

    // Removing the listener drops the captured activity reference held by the anonymous listener.
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
