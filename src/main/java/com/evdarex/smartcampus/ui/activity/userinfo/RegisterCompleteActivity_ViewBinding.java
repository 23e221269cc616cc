/*
 * Binds RegisterCompleteActivity to its layout. createOneCardBtn and skipText are stored in the
 * activity's fields, and those two plus tv_left each get a debouncing listener that calls
 * onViewClicked. tv_left gets a listener only, not a field. The three clicked views are held here
 * so unbind() can detach their listeners, and unbind() may run only once.
 */
package com.evdarex.smartcampus.ui.activity.userinfo;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdarex.smartcampus.R;

public class RegisterCompleteActivity_ViewBinding implements Unbinder {
  private RegisterCompleteActivity target;

  private View view2131296504;

  private View view2131296889;

  private View view2131297131;

  public RegisterCompleteActivity_ViewBinding(RegisterCompleteActivity target) {
    // Ids are looked up under the window's decor view, so any view in the whole window can be
    // matched, not only views in the content layout.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterCompleteActivity_ViewBinding(final RegisterCompleteActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.createOneCardBtn, "field 'createOneCardBtn' and method 'onViewClicked'");
    target.createOneCardBtn = Utils.castView(view, R.id.createOneCardBtn, "field 'createOneCardBtn'", Button.class);
    view2131296504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.skipText, "field 'skipText' and method 'onViewClicked'");
    target.skipText = Utils.castView(view, R.id.skipText, "field 'skipText'", TextView.class);
    view2131296889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the method is bound for tv_left, so the description names no field, and the view is
    // kept solely so unbind() can clear its listener.
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    view2131297131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterCompleteActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind() throws instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.createOneCardBtn = null;
    target.skipText = null;

    // setOnClickListener(null) removes whatever listener is currently installed. For tv_left that
    // includes a listener the activity set after binding, not only the one added here.
    view2131296504.setOnClickListener(null);
    view2131296504 = null;
    view2131296889.setOnClickListener(null);
    view2131296889 = null;
    view2131297131.setOnClickListener(null);
    view2131297131 = null;
  }
}
