/*
 * Looks up OrderSuggestActivity's two rating bars and two comment fields by resource id and casts
 * them to their widget types. The lookup throws if a view is missing or of the wrong type. unbind
 * nulls the four fields once; no click listeners are involved.
 */
package com.evdarex.smartcampus.ui.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdarex.smartcampus.R;

public class OrderSuggestActivity_ViewBinding implements Unbinder {
  private OrderSuggestActivity target;

  public OrderSuggestActivity_ViewBinding(OrderSuggestActivity target) {
    // Searches from the window's decor view, so it must run after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public OrderSuggestActivity_ViewBinding(OrderSuggestActivity target, View source) {
    this.target = target;

    target.ratingStroe = Utils.findRequiredViewAsType(source, R.id.ratingStroe, "field 'ratingStroe'", RatingBar.class);
    target.storeEdit = Utils.findRequiredViewAsType(source, R.id.storeEdit, "field 'storeEdit'", EditText.class);
    target.ratingDeliver = Utils.findRequiredViewAsType(source, R.id.ratingDeliver, "field 'ratingDeliver'", RatingBar.class);
    target.deliverEdit = Utils.findRequiredViewAsType(source, R.id.deliverEdit, "field 'deliverEdit'", EditText.class);
  }

  @Override
  public void unbind() {
    OrderSuggestActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingStroe = null;
    target.storeEdit = null;
    target.ratingDeliver = null;
    target.deliverEdit = null;
  }
}
