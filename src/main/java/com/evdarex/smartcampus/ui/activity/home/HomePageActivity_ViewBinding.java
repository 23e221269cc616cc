/*
 * Connects a HomePageActivity to its layout through ButterKnife. The constructors look up each
 * required view under the given root, store sixteen of them in the activity's fields, and route
 * taps on ten of them to the activity's onClick. The ten clickable views are also kept in this
 * object's own fields so unbind can detach their listeners later. unbind reverses the binding: it
 * clears the activity's fields, removes the listeners, and refuses a second call.
 */
package com.evdarex.smartcampus.ui.activity.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdarex.smartcampus.R;

public class HomePageActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. The constructor sets it and unbind nulls it, and unbind uses that null to
   * detect a repeated call.
   */
  private HomePageActivity target;

  /**
   * Holds the scan image view only so unbind can remove its click listener. The other view fields
   * below play the same role for the other clickable views.
   */
  private View view2131296684;

  private View view2131296834;

  private View view2131296819;

  private View view2131296361;

  private View view2131296365;

  private View view2131296364;

  private View view2131296331;

  private View view2131296332;

  private View view2131296333;

  private View view2131296334;

  public HomePageActivity_ViewBinding(HomePageActivity target) {
    // Uses the activity's window decor view as the search root, so every id must exist somewhere
    // in the activity's content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public HomePageActivity_ViewBinding(final HomePageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is not
    // of the given class, and the quoted text names the field. A layout change therefore fails
    // here at bind time rather than as a later null.
    target.oneImg = Utils.findRequiredViewAsType(source, R.id.one_img, "field 'oneImg'", ImageView.class);
    target.oneTv = Utils.findRequiredViewAsType(source, R.id.one_tv, "field 'oneTv'", TextView.class);
    target.twoImg = Utils.findRequiredViewAsType(source, R.id.two_img, "field 'twoImg'", ImageView.class);
    target.twoTv = Utils.findRequiredViewAsType(source, R.id.two_tv, "field 'twoTv'", TextView.class);
    target.threeImg = Utils.findRequiredViewAsType(source, R.id.three_img, "field 'threeImg'", ImageView.class);
    target.threeTv = Utils.findRequiredViewAsType(source, R.id.three_tv, "field 'threeTv'", TextView.class);
    target.fourImg = Utils.findRequiredViewAsType(source, R.id.four_img, "field 'fourImg'", ImageView.class);
    target.fourTv = Utils.findRequiredViewAsType(source, R.id.four_tv, "field 'fourTv'", TextView.class);
    // Views that are both fields and click targets are found first as a plain View and then cast.
    // One lookup serves the field, the stored reference for unbind and the listener registration.
    view = Utils.findRequiredView(source, R.id.scanImage, "field 'scanImage' and method 'onClick'");
    target.scanImage = Utils.castView(view, R.id.scanImage, "field 'scanImage'", ImageView.class);
    view2131296684 = view;
    // Each listener forwards to the same onClick, so the activity must tell the views apart by
    // their id. The debouncing base class drops a tap that follows the previous one too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.negativeImg, "field 'negativeImg' and method 'onClick'");
    target.negativeImg = Utils.castView(view, R.id.negativeImg, "field 'negativeImg'", ImageView.class);
    view2131296834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.PromptToUpgradeLayout = Utils.findRequiredViewAsType(source, R.id.promptToUpgradeLayout, "field 'PromptToUpgradeLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.promptImg, "field 'promptImg' and method 'onClick'");
    target.promptImg = Utils.castView(view, R.id.promptImg, "field 'promptImg'", ImageView.class);
    view2131296819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.adImg, "field 'adImg' and method 'onClick'");
    target.adImg = Utils.castView(view, R.id.adImg, "field 'adImg'", ImageView.class);
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeAdImg, "field 'closeAdImg' and method 'onClick'");
    target.closeAdImg = Utils.castView(view, R.id.closeAdImg, "field 'closeAdImg'", ImageView.class);
    view2131296365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.adLayout, "field 'adLayout' and method 'onClick'");
    target.adLayout = Utils.castView(view, R.id.adLayout, "field 'adLayout'", LinearLayout.class);
    view2131296364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four tile layouts are click targets only: they are not stored in the activity, just kept
    // here for unbind.
    view = Utils.findRequiredView(source, R.id.one_clicklayout, "method 'onClick'");
    view2131296331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.two_clicklayout, "method 'onClick'");
    view2131296332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.three_clicklayout, "method 'onClick'");
    view2131296333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.four_clicklayout, "method 'onClick'");
    view2131296334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomePageActivity target = this.target;
    // A second call finds target null and throws, so unbind must run exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views, so any use of them after
    // unbind sees null.
    target.oneImg = null;
    target.oneTv = null;
    target.twoImg = null;
    target.twoTv = null;
    target.threeImg = null;
    target.threeTv = null;
    target.fourImg = null;
    target.fourTv = null;
    target.scanImage = null;
    target.activityMain = null;
    target.negativeImg = null;
    target.PromptToUpgradeLayout = null;
    target.promptImg = null;
    target.adImg = null;
    target.closeAdImg = null;
    target.adLayout = null;

    // Detaching listeners removes the views' references to the anonymous classes that hold the
    // activity. Each stored view was set during construction, so none is null here.
    view2131296684.setOnClickListener(null);
    view2131296684 = null;
    view2131296834.setOnClickListener(null);
    view2131296834 = null;
    view2131296819.setOnClickListener(null);
    view2131296819 = null;
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
    view2131296364.setOnClickListener(null);
    view2131296364 = null;
    view2131296331.setOnClickListener(null);
    view2131296331 = null;
    view2131296332.setOnClickListener(null);
    view2131296332 = null;
    view2131296333.setOnClickListener(null);
    view2131296333 = null;
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
  }
}
