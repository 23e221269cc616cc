/*
 * Connects ReleaseResultActivity's five view fields to its layout and sends clicks on its two
 * buttons to the activity's onViewClicked. The constructor finds each view under a root and casts
 * it to its declared type, and throws if any is missing. It keeps its own references to the two
 * buttons. unbind, which may run only once, nulls the activity's fields and then removes the two
 * listeners through those kept references.
 */
package com.evdarex.smartcampus.ui.activity.market;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdarex.smartcampus.R;

public class ReleaseResultActivity_ViewBinding implements Unbinder {
  private ReleaseResultActivity target;

  /**
   * Kept apart from the activity's fields, which unbind nulls first, so the listeners can still be
   * removed afterward.
   */
  private View blueBtnView;

  private View grayBtnView;

  /**
   * The decor view is used as the root, so the activity's content must be set before this is
   * constructed.
   */
  public ReleaseResultActivity_ViewBinding(ReleaseResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it.
   */
  public ReleaseResultActivity_ViewBinding(final ReleaseResultActivity target, View source) {
    this.target = target;

    View view;
    target.releaseStatusImg = Utils.findRequiredViewAsType(source, R.id.releaseStatusImg, "field 'releaseStatusImg'", ImageView.class);
    target.releaseStatusTv = Utils.findRequiredViewAsType(source, R.id.releaseStatusTv, "field 'releaseStatusTv'", TextView.class);
    target.releaseStatusReasonTv = Utils.findRequiredViewAsType(source, R.id.releaseStatusReasonTv, "field 'releaseStatusReasonTv'", TextView.class);
    // Looks up the view without a type, keeps it as a raw View for the listener, then casts it for
    // the typed Button field; a wrong view type fails at the cast with the field name in the
    // message.
    view = Utils.findRequiredView(source, R.id.blueBtn, "field 'blueBtn' and method 'onViewClicked'");
    target.blueBtn = Utils.castView(view, R.id.blueBtn, "field 'blueBtn'", Button.class);
    blueBtnView = view;
    // Both listeners call the same handler, which dispatches on the view id; rapid repeated clicks
    // are filtered before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.grayBtn, "field 'grayBtn' and method 'onViewClicked'");
    target.grayBtn = Utils.castView(view, R.id.grayBtn, "field 'grayBtn'", Button.class);
    grayBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of running the cleanup again.
    ReleaseResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.releaseStatusImg = null;
    target.releaseStatusTv = null;
    target.releaseStatusReasonTv = null;
    target.blueBtn = null;
    target.grayBtn = null;

    // Removing the listeners releases the captured activity from the buttons, which may outlive
    // it.
    blueBtnView.setOnClickListener(null);
    blueBtnView = null;
    grayBtnView.setOnClickListener(null);
    grayBtnView = null;
  }
}
