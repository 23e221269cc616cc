/*
 * Links GoodsDetailActivity's six display views and its five clickable views to the activity, and
 * undoes that link in unbind. All five clickable views forward to the one onViewClicked method,
 * which branches on the view id. The view references are kept so that unbind can remove their
 * listeners. The field-name strings appear only in the error raised when a required view is
 * missing from the layout.
 */
package com.evdarex.smartcampus.ui.activity.store;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdarex.smartcampus.R;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  private GoodsDetailActivity target;

  private View view2131165261;

  private View view2131165840;

  private View view2131165241;

  private View view2131165487;

  private View view2131165478;

  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // Uses the decor view, so setContentView must run first, as it does in onCreate before
    // ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, so the
    // layout must contain all of these views.
    target.headPicPager = Utils.findRequiredViewAsType(source, R.id.headPicPager, "field 'headPicPager'", ViewPager.class);
    target.pagerNoTv = Utils.findRequiredViewAsType(source, R.id.pagerNoTv, "field 'pagerNoTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.numberTv, "field 'numberTv'", TextView.class);
    target.productWeb = Utils.findRequiredViewAsType(source, R.id.productWeb, "field 'productWeb'", WebView.class);
    view = Utils.findRequiredView(source, R.id.backIv, "method 'onViewClicked'");
    view2131165261 = view;
    // A debounced listener drops a second tap that arrives before the first has been handled, so
    // one quick double press can't change the cart count twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through because onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.subCartIv, "method 'onViewClicked'");
    view2131165840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addCartIv, "method 'onViewClicked'");
    view2131165241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goodsShopingLl, "method 'onViewClicked'");
    view2131165487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goToAccount, "method 'onViewClicked'");
    view2131165478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headPicPager = null;
    target.pagerNoTv = null;
    target.nameTv = null;
    target.priceTv = null;
    target.numberTv = null;
    target.productWeb = null;

    // Each listener is cleared so the views no longer reference the activity.
    view2131165261.setOnClickListener(null);
    view2131165261 = null;
    view2131165840.setOnClickListener(null);
    view2131165840 = null;
    view2131165241.setOnClickListener(null);
    view2131165241 = null;
    view2131165487.setOnClickListener(null);
    view2131165487 = null;
    view2131165478.setOnClickListener(null);
    view2131165478 = null;
  }
}
