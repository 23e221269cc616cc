/*
 * Finds the required listView under the root view, the decor view by default, and sets the field.
 * unbind clears the field and throws IllegalStateException if it is called a second time.
 */
package com.evdarex.smartcampus.ui.activity.market;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdarex.smartcampus.R;

public class ProductLabelActivity_ViewBinding implements Unbinder {
  private ProductLabelActivity target;

  public ProductLabelActivity_ViewBinding(ProductLabelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductLabelActivity_ViewBinding(ProductLabelActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    ProductLabelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
