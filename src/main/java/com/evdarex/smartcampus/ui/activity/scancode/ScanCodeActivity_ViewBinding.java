/*
 * ButterKnife binding for the scan screen: the constructor looks up the viewfinder and light
 * views, stores them on the activity and routes clicks on light_img and title_left_tv to
 * onViewClicked; unbind undoes all of this.
 */
package com.evdarex.smartcampus.ui.activity.scancode;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.widget.capture.twodimcodeview.ViewfinderView;

public class ScanCodeActivity_ViewBinding implements Unbinder {
  private ScanCodeActivity target;

  /**
   * Kept so unbind can detach the listener set on light_img; view2131165877 does the same for
   * title_left_tv.
   */
  private View view2131165547;

  private View view2131165877;

  public ScanCodeActivity_ViewBinding(ScanCodeActivity target) {
    // The one-argument form searches the window's decor view, so the layout must already be set,
    // as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ScanCodeActivity_ViewBinding(final ScanCodeActivity target, View source) {
    this.target = target;

    View view;
    target.viewfinderView = Utils.findRequiredViewAsType(source, R.id.viewfinder_view, "field 'viewfinderView'", ViewfinderView.class);
    view = Utils.findRequiredView(source, R.id.light_img, "field 'lightImg' and method 'onViewClicked'");
    target.lightImg = Utils.castView(view, R.id.light_img, "field 'lightImg'", ImageView.class);
    view2131165547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_left_tv, "method 'onViewClicked'");
    view2131165877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ScanCodeActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewfinderView = null;
    target.lightImg = null;

    view2131165547.setOnClickListener(null);
    view2131165547 = null;
    view2131165877.setOnClickListener(null);
    view2131165877 = null;
  }
}
