/*
 * Binds PayByErCodeActivity's QR ImageView by id, failing if the view is missing or not an
 * ImageView, and unbind nulls it again; a second unbind throws. The one-argument constructor
 * searches the window's decor view, so the content view must be set first.
 */
package com.evdarex.smartcampus.ui.activity.scancode;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdarex.smartcampus.R;

public class PayByErCodeActivity_ViewBinding implements Unbinder {
  private PayByErCodeActivity target;

  public PayByErCodeActivity_ViewBinding(PayByErCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayByErCodeActivity_ViewBinding(PayByErCodeActivity target, View source) {
    this.target = target;

    target.ivErcode = Utils.findRequiredViewAsType(source, R.id.iv_ercode, "field 'ivErcode'", ImageView.class);
  }

  @Override
  public void unbind() {
    PayByErCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivErcode = null;
  }
}
