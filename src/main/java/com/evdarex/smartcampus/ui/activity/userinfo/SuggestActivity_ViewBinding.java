/*
 * Binds the rating bar, grade row and text field into SuggestActivity and routes submit clicks to
 * onViewClicked(). The clickable view is kept privately so unbind() can remove its listener, and
 * unbind() runs only once.
 */
package com.evdarex.smartcampus.ui.activity.userinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdarex.smartcampus.R;

public class SuggestActivity_ViewBinding implements Unbinder {
  private SuggestActivity target;

  private View submitBtnView;

  public SuggestActivity_ViewBinding(SuggestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuggestActivity_ViewBinding(final SuggestActivity target, View source) {
    this.target = target;

    View view;
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", RatingBar.class);
    target.gradeLy = Utils.findRequiredViewAsType(source, R.id.gradeLy, "field 'gradeLy'", LinearLayout.class);
    target.suggestEt = Utils.findRequiredViewAsType(source, R.id.suggestEt, "field 'suggestEt'", EditText.class);
    // The submit button has no field on the activity; only its listener is set.
    view = Utils.findRequiredView(source, R.id.submitBtn, "method 'onViewClicked'");
    submitBtnView = view;
    // onViewClicked() takes no argument, so the clicked view is dropped. The debouncing listener
    // ignores repeat taps that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SuggestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind() throw instead of clearing twice.
    this.target = null;

    target.rating = null;
    target.gradeLy = null;
    target.suggestEt = null;

    // Detaching the listener releases the activity reference captured by the anonymous listener.
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
