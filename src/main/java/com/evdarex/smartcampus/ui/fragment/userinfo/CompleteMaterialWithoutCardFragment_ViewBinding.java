/*
 * Connects CompleteMaterialWithoutCardFragment to its layout. The constructor looks up five views
 * by id into the fragment's fields and routes taps on confirmButton1 to onViewClicked, and unbind
 * clears them again, which it may do only once.
 */
package com.evdarex.smartcampus.ui.fragment.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdarex.smartcampus.R;

public class CompleteMaterialWithoutCardFragment_ViewBinding implements Unbinder {
  private CompleteMaterialWithoutCardFragment target;

  /**
   * Kept so that unbind can remove the button's listener after the fragment's field is nulled.
   */
  private View view2131165336;

  @UiThread
  public CompleteMaterialWithoutCardFragment_ViewBinding(
      final CompleteMaterialWithoutCardFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is of another type.
    target.inputNameEditText1 = Utils.findRequiredViewAsType(source, R.id.inputNameEditText1, "field 'inputNameEditText1'", EditText.class);
    target.inputIDNumEditText1 = Utils.findRequiredViewAsType(source, R.id.inputIDNumEditText1, "field 'inputIDNumEditText1'", EditText.class);
    target.inputPasswordEditText = Utils.findRequiredViewAsType(source, R.id.inputPasswordEditText, "field 'inputPasswordEditText'", EditText.class);
    target.confirmPasswordEditText = Utils.findRequiredViewAsType(source, R.id.confirmPasswordEditText, "field 'confirmPasswordEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirmButton1, "field 'confirmButton1' and method 'onViewClicked'");
    target.confirmButton1 = Utils.castView(view, R.id.confirmButton1, "field 'confirmButton1'", Button.class);
    view2131165336 = view;
    // Debounced so that a fast double tap submits only once; the tapped View is not passed on,
    // because onViewClicked takes no parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteMaterialWithoutCardFragment target = this.target;
    // Clearing target first makes a repeated unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputNameEditText1 = null;
    target.inputIDNumEditText1 = null;
    target.inputPasswordEditText = null;
    target.confirmPasswordEditText = null;
    target.confirmButton1 = null;

    // Removes the listener through the kept reference, because confirmButton1 on the fragment is
    // already null at this point.
    view2131165336.setOnClickListener(null);
    view2131165336 = null;
  }
}
