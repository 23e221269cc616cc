/*
 * Connects UserBaseInfoActivity to its layout. The constructor looks up eight views by id, assigns
 * them to the activity's fields and attaches debounced click listeners to the four row containers,
 * which forward to the activity's onClick. unbind undoes this once, nulling those fields and
 * removing the listeners. The four row views are kept here only so that unbind can reach them.
 */
package com.evdarex.smartcampus.ui.activity.userinfo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.widget.CircleImageView;

public class UserBaseInfoActivity_ViewBinding implements Unbinder {
  private UserBaseInfoActivity target;

  private View portraitLlytView;

  private View nameLlytView;

  private View phoneLlytView;

  private View dormitoryLlytView;

  /**
   * Searches from the window's decor view, so the layout must already be set with setContentView;
   * each lookup is required and fails if its id is not found.
   */
  public UserBaseInfoActivity_ViewBinding(UserBaseInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserBaseInfoActivity_ViewBinding(final UserBaseInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // field name is used in that error message.
    target.portraitIv = Utils.findRequiredViewAsType(source, R.id.portraitIv, "field 'portraitIv'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
    target.dormitoryTv = Utils.findRequiredViewAsType(source, R.id.dormitoryTv, "field 'dormitoryTv'", TextView.class);
    target.realNameTv = Utils.findRequiredViewAsType(source, R.id.realNameTv, "field 'realNameTv'", TextView.class);
    target.IDNumTv = Utils.findRequiredViewAsType(source, R.id.IDNumTv, "field 'IDNumTv'", TextView.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.cityTv, "field 'cityTv'", TextView.class);
    target.schoolTv = Utils.findRequiredViewAsType(source, R.id.schoolTv, "field 'schoolTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.portraitLlyt, "method 'onClick'");
    portraitLlytView = view;
    // DebouncingOnClickListener drops a rapid repeat tap before it reaches doClick, so a double
    // tap on a row does not launch the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nameLlyt, "method 'onClick'");
    nameLlytView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phoneLlyt, "method 'onClick'");
    phoneLlytView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dormitoryLlyt, "method 'onClick'");
    dormitoryLlytView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserBaseInfoActivity target = this.target;
    // A second call throws IllegalStateException, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.portraitIv = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.dormitoryTv = null;
    target.realNameTv = null;
    target.IDNumTv = null;
    target.cityTv = null;
    target.schoolTv = null;

    // Clearing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    portraitLlytView.setOnClickListener(null);
    portraitLlytView = null;
    nameLlytView.setOnClickListener(null);
    nameLlytView = null;
    phoneLlytView.setOnClickListener(null);
    phoneLlytView = null;
    dormitoryLlytView.setOnClickListener(null);
    dormitoryLlytView = null;
  }
}
