/*
 * Binds HomePageMyFragment's portrait, login and name views and sends clicks on nine views to its
 * single onClick. The constructor looks up each view and sets the portraitIv, loginTv and nameTv
 * fields. It keeps every clickable view in its own field so unbind can later remove that view's
 * listener. unbind may run only once: it nulls the fragment's fields, then each listener and saved
 * view.
 */
package com.evdarex.smartcampus.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.widget.CircleImageView;

public class HomePageMyFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind is detected.
   */
  private HomePageMyFragment target;

  /**
   * Saved only so unbind can remove the listener. Rows such as userInfoTv have no fragment field,
   * so this is the sole reference to them.
   */
  private View portraitIvView;

  private View loginTvView;

  private View userInfoTvView;

  private View myOrderLlytView;

  private View suggestTvView;

  private View setPwdTvView;

  private View delTvView;

  private View aboutSoftwareTvView;

  private View exitTvView;

  @UiThread
  public HomePageMyFragment_ViewBinding(final HomePageMyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView then checks the type. The
    // description names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.portraitIv, "field 'portraitIv' and method 'onClick'");
    target.portraitIv = Utils.castView(view, R.id.portraitIv, "field 'portraitIv'", CircleImageView.class);
    portraitIvView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // re-enables them. This keeps a quick double tap from starting two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The final target parameter is captured so that each listener forwards the tapped view to
        // the fragment's onClick, which dispatches by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginTv, "field 'loginTv' and method 'onClick'");
    target.loginTv = Utils.castView(view, R.id.loginTv, "field 'loginTv'", TextView.class);
    loginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // nameTv has no click binding, so it needs only the typed lookup and no saved view.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.userInfoTv, "method 'onClick'");
    userInfoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myOrderLlyt, "method 'onClick'");
    myOrderLlytView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.suggestTv, "method 'onClick'");
    suggestTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setPwdTv, "method 'onClick'");
    setPwdTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delTv, "method 'onClick'");
    delTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutSoftwareTv, "method 'onClick'");
    aboutSoftwareTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exitTv, "method 'onClick'");
    exitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageMyFragment target = this.target;
    // Throwing makes a second unbind a visible error instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.portraitIv = null;
    target.loginTv = null;
    target.nameTv = null;

    // Listeners are removed before the references are dropped. Otherwise the views would keep
    // listeners calling onClick on a fragment whose view fields are now null.
    portraitIvView.setOnClickListener(null);
    portraitIvView = null;
    loginTvView.setOnClickListener(null);
    loginTvView = null;
    userInfoTvView.setOnClickListener(null);
    userInfoTvView = null;
    myOrderLlytView.setOnClickListener(null);
    myOrderLlytView = null;
    suggestTvView.setOnClickListener(null);
    suggestTvView = null;
    setPwdTvView.setOnClickListener(null);
    setPwdTvView = null;
    delTvView.setOnClickListener(null);
    delTvView = null;
    aboutSoftwareTvView.setOnClickListener(null);
    aboutSoftwareTvView = null;
    exitTvView.setOnClickListener(null);
    exitTvView = null;
  }
}
