/*
 * Connects AboutSoftwareActivity to its layout. It looks up the version label and the two
 * clickable views, forwards their clicks to onClick through a debouncing listener, and undoes all
 * of this in unbind, which may run only once.
 */
package com.evdarex.smartcampus.ui.activity.userinfo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdarex.smartcampus.R;

public class AboutSoftwareActivity_ViewBinding implements Unbinder {
  private AboutSoftwareActivity target;

  private View checkVersionBtnView;

  private View serveTvView;

  public AboutSoftwareActivity_ViewBinding(AboutSoftwareActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AboutSoftwareActivity_ViewBinding(final AboutSoftwareActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has another type, and the message
    // names the field.
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.versionTv, "field 'versionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.checkVersionBtn, "method 'onClick'");
    checkVersionBtnView = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a double
    // tap does not start two version checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.serveTv, "method 'onClick'");
    serveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutSoftwareActivity target = this.target;
    // Clearing target first marks the binding as used, so a second unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionTv = null;

    // Listeners are removed so the views no longer hold references to the activity.
    checkVersionBtnView.setOnClickListener(null);
    checkVersionBtnView = null;
    serveTvView.setOnClickListener(null);
    serveTvView = null;
  }
}
