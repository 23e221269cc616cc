/*
 * Connects RegisterActivity to its inflated layout. The constructor finds nine views by id and
 * stores each in the activity's matching field. Four of them (letterCodeIv, nextBtn,
 * chooseCityLayout, chooseSchoolLayout) also get a debouncing click listener that forwards to the
 * activity's onViewClicked. Those four views are kept in private fields so that unbind() can
 * remove their listeners later. unbind() undoes everything exactly once: it clears the activity's
 * fields and those listeners, and it throws if it is called again.
 */
package com.evdarex.smartcampus.ui.activity.userinfo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdarex.smartcampus.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), so a null here means the bindings were already released.
   */
  private RegisterActivity target;

  private View view2131296959;

  private View view2131296905;

  private View view2131296504;

  private View view2131296502;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // This form looks ids up under the window's decor view, so every id below must exist somewhere
    // in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phoneEt, "field 'phoneEt'", EditText.class);
    target.letterCodeEt = Utils.findRequiredViewAsType(source, R.id.letterCodeEt, "field 'letterCodeEt'", EditText.class);
    // findRequiredView throws an exception carrying this description if the id is missing, so a
    // layout that drops a view fails at bind time instead of later.
    view = Utils.findRequiredView(source, R.id.letterCodeIv, "field 'letterCodeIv' and method 'onViewClicked'");
    target.letterCodeIv = Utils.castView(view, R.id.letterCodeIv, "field 'letterCodeIv'", ImageView.class);
    view2131296959 = view;
    // All four clickable views share one handler, so onViewClicked has to tell them apart by view
    // id. The debouncing listener ignores taps repeated before the main thread has finished with
    // the previous click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextBtn, "field 'nextBtn' and method 'onViewClicked'");
    target.nextBtn = Utils.castView(view, R.id.nextBtn, "field 'nextBtn'", Button.class);
    view2131296905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cityText = Utils.findRequiredViewAsType(source, R.id.cityText, "field 'cityText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chooseCityLayout, "field 'chooseCityLayout' and method 'onViewClicked'");
    target.chooseCityLayout = Utils.castView(view, R.id.chooseCityLayout, "field 'chooseCityLayout'", LinearLayout.class);
    view2131296504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.schoolText = Utils.findRequiredViewAsType(source, R.id.schoolText, "field 'schoolText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chooseSchoolLayout, "field 'chooseSchoolLayout' and method 'onViewClicked'");
    target.chooseSchoolLayout = Utils.castView(view, R.id.chooseSchoolLayout, "field 'chooseSchoolLayout'", LinearLayout.class);
    view2131296502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cityLayout = Utils.findRequiredViewAsType(source, R.id.cityLayout, "field 'cityLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // target is nulled straight after this check, so a second unbind() finds null and throws
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEt = null;
    target.letterCodeEt = null;
    target.letterCodeIv = null;
    target.nextBtn = null;
    target.cityText = null;
    target.chooseCityLayout = null;
    target.schoolText = null;
    target.chooseSchoolLayout = null;
    target.cityLayout = null;

    // Each anonymous listener captures the activity, so its listener is detached as well as its
    // field cleared; otherwise the views would keep the activity reachable.
    view2131296959.setOnClickListener(null);
    view2131296959 = null;
    view2131296905.setOnClickListener(null);
    view2131296905 = null;
    view2131296504.setOnClickListener(null);
    view2131296504 = null;
    view2131296502.setOnClickListener(null);
    view2131296502 = null;
  }
}
