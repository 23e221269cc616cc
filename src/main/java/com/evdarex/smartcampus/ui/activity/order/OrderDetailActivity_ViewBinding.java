/*
 * Finds the order detail screen's views by resource id, stores them in fields of an
 * OrderDetailActivity, and sends taps on five text views to the activity's single onClick method.
 * The two-argument constructor does all lookups and casts. A missing id or a view of the wrong
 * type makes Butter Knife's Utils throw, so the layout must contain every id listed. The five
 * clickable views are also kept in private fields. unbind needs them to detach their listeners
 * after it has nulled every bound field on the target. unbind works once per instance; a second
 * call throws.
 */
package com.evdarex.smartcampus.ui.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.widget.NoScrollRecyclerView;

/**
 * Implements Butter Knife's Unbinder, so the activity can release all bindings with one unbind
 * call, typically when it is destroyed.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how unbind detects that the
   * bindings were already cleared.
   */
  private OrderDetailActivity target;

  /**
   * Holds the same view as target.grayTv but is not cleared with the target's fields, so unbind
   * can still reach the view to remove its listener; the other four View fields follow the same
   * pattern.
   */
  private View grayTvView;

  private View blueTvView;

  private View orangeTvView;

  private View deliverPhoneTvView;

  private View copyTvView;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view, the root of the whole window, as the search root, so this
    // constructor only works after the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up untyped first so the same reference can be
    // cast into the field and also kept for unbinding.
    View view;
    target.storeIv = Utils.findRequiredViewAsType(source, R.id.storeIv, "field 'storeIv'", ImageView.class);
    target.orderStatusTv = Utils.findRequiredViewAsType(source, R.id.orderStatusTv, "field 'orderStatusTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.grayTv, "field 'grayTv' and method 'onClick'");
    target.grayTv = Utils.castView(view, R.id.grayTv, "field 'grayTv'", TextView.class);
    grayTvView = view;
    // Butter Knife's debouncing listener ignores a second tap that arrives before the first has
    // been handled, so a quick double tap produces one onClick call. The tapped view is passed
    // through, and it is the only thing that tells the shared handler which button fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blueTv, "field 'blueTv' and method 'onClick'");
    target.blueTv = Utils.castView(view, R.id.blueTv, "field 'blueTv'", TextView.class);
    blueTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orangeTv, "field 'orangeTv' and method 'onClick'");
    target.orangeTv = Utils.castView(view, R.id.orangeTv, "field 'orangeTv'", TextView.class);
    orangeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain fields are looked up and cast in one step because they get no listener and need no
    // saved reference.
    target.funBtnLl = Utils.findRequiredViewAsType(source, R.id.funBtnLl, "field 'funBtnLl'", LinearLayout.class);
    target.orderTipTv = Utils.findRequiredViewAsType(source, R.id.orderTipTv, "field 'orderTipTv'", TextView.class);
    target.deliverNameTv = Utils.findRequiredViewAsType(source, R.id.deliverNameTv, "field 'deliverNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.deliverPhoneTv, "field 'deliverPhoneTv' and method 'onClick'");
    target.deliverPhoneTv = Utils.castView(view, R.id.deliverPhoneTv, "field 'deliverPhoneTv'", TextView.class);
    deliverPhoneTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.deliverLL = Utils.findRequiredViewAsType(source, R.id.deliverLL, "field 'deliverLL'", RelativeLayout.class);
    // Divider views are bound without a cast, so these fields take a plain View rather than a
    // widget type.
    target.lineShopInfoTop = Utils.findRequiredView(source, R.id.lineShopInfoTop, "field 'lineShopInfoTop'");
    target.storeNameTv = Utils.findRequiredViewAsType(source, R.id.storeNameTv, "field 'storeNameTv'", TextView.class);
    target.llShopInfo = Utils.findRequiredViewAsType(source, R.id.ll_shop_info, "field 'llShopInfo'", LinearLayout.class);
    target.lineDetailTop = Utils.findRequiredView(source, R.id.lineDetailTop, "field 'lineDetailTop'");
    // Cast to the app's NoScrollRecyclerView, so the layout element with this id must be that
    // class or a subclass of it.
    target.detailLv = Utils.findRequiredViewAsType(source, R.id.detailLv, "field 'detailLv'", NoScrollRecyclerView.class);
    target.boxesFeeTv = Utils.findRequiredViewAsType(source, R.id.boxesFeeTv, "field 'boxesFeeTv'", TextView.class);
    target.boxesFeeLayout = Utils.findRequiredViewAsType(source, R.id.boxesFeeLayout, "field 'boxesFeeLayout'", LinearLayout.class);
    target.deliveryFeeTv = Utils.findRequiredViewAsType(source, R.id.deliveryFeeTv, "field 'deliveryFeeTv'", TextView.class);
    target.deliveryFeeLayout = Utils.findRequiredViewAsType(source, R.id.deliveryFeeLayout, "field 'deliveryFeeLayout'", LinearLayout.class);
    target.lineTotalNumTop = Utils.findRequiredView(source, R.id.lineTotalNumTop, "field 'lineTotalNumTop'");
    target.totalNumTv = Utils.findRequiredViewAsType(source, R.id.totalNumTv, "field 'totalNumTv'", TextView.class);
    target.sumPriceTv = Utils.findRequiredViewAsType(source, R.id.sumPriceTv, "field 'sumPriceTv'", TextView.class);
    target.totalNumLl = Utils.findRequiredViewAsType(source, R.id.totalNumLl, "field 'totalNumLl'", LinearLayout.class);
    target.lineTotalNumBottom = Utils.findRequiredView(source, R.id.lineTotalNumBottom, "field 'lineTotalNumBottom'");
    target.lineUserInfoTop = Utils.findRequiredView(source, R.id.lineUserInfoTop, "field 'lineUserInfoTop'");
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
    target.dormitoryTv = Utils.findRequiredViewAsType(source, R.id.dormitoryTv, "field 'dormitoryTv'", TextView.class);
    target.changeDormaitoryLlyt = Utils.findRequiredViewAsType(source, R.id.changeDormaitoryLlyt, "field 'changeDormaitoryLlyt'", LinearLayout.class);
    target.userInfoLy = Utils.findRequiredViewAsType(source, R.id.userInfoLy, "field 'userInfoLy'", LinearLayout.class);
    target.lineUserInfoBottom = Utils.findRequiredView(source, R.id.lineUserInfoBottom, "field 'lineUserInfoBottom'");
    target.orderNoTv = Utils.findRequiredViewAsType(source, R.id.orderNoTv, "field 'orderNoTv'", TextView.class);
    target.createTimeTv = Utils.findRequiredViewAsType(source, R.id.createTimeTv, "field 'createTimeTv'", TextView.class);
    target.payTimeTv = Utils.findRequiredViewAsType(source, R.id.payTimeTv, "field 'payTimeTv'", TextView.class);
    target.finishTimeTv = Utils.findRequiredViewAsType(source, R.id.finishTimeTv, "field 'finishTimeTv'", TextView.class);
    target.payTypeTv = Utils.findRequiredViewAsType(source, R.id.payTypeTv, "field 'payTypeTv'", TextView.class);
    target.orderRemarkTv = Utils.findRequiredViewAsType(source, R.id.orderRemarkTv, "field 'orderRemarkTv'", TextView.class);
    target.orderInfoLy = Utils.findRequiredViewAsType(source, R.id.orderInfoLy, "field 'orderInfoLy'", LinearLayout.class);
    target.preferentialType = Utils.findRequiredViewAsType(source, R.id.preferentialType, "field 'preferentialType'", TextView.class);
    target.preferentialContent = Utils.findRequiredViewAsType(source, R.id.preferentialContent, "field 'preferentialContent'", TextView.class);
    target.preferentialMoney = Utils.findRequiredViewAsType(source, R.id.preferentialMoney, "field 'preferentialMoney'", TextView.class);
    target.preferentialLayout = Utils.findRequiredViewAsType(source, R.id.preferentialLayout, "field 'preferentialLayout'", LinearLayout.class);
    // copyTv is looked up last. If its id is missing, the exception comes after the earlier
    // listeners have already been attached.
    view = Utils.findRequiredView(source, R.id.copyTv, "field 'copyTv' and method 'onClick'");
    target.copyTv = Utils.castView(view, R.id.copyTv, "field 'copyTv'", TextView.class);
    copyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail later with a null dereference on
    // the saved views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a nested or repeated call hits the guard above.
    this.target = null;

    // Nulling each field drops the activity's references to the view hierarchy once bindings are
    // released.
    target.storeIv = null;
    target.orderStatusTv = null;
    target.grayTv = null;
    target.blueTv = null;
    target.orangeTv = null;
    target.funBtnLl = null;
    target.orderTipTv = null;
    target.deliverNameTv = null;
    target.deliverPhoneTv = null;
    target.deliverLL = null;
    target.lineShopInfoTop = null;
    target.storeNameTv = null;
    target.llShopInfo = null;
    target.lineDetailTop = null;
    target.detailLv = null;
    target.boxesFeeTv = null;
    target.boxesFeeLayout = null;
    target.deliveryFeeTv = null;
    target.deliveryFeeLayout = null;
    target.lineTotalNumTop = null;
    target.totalNumTv = null;
    target.sumPriceTv = null;
    target.totalNumLl = null;
    target.lineTotalNumBottom = null;
    target.lineUserInfoTop = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.dormitoryTv = null;
    target.changeDormaitoryLlyt = null;
    target.userInfoLy = null;
    target.lineUserInfoBottom = null;
    target.orderNoTv = null;
    target.createTimeTv = null;
    target.payTimeTv = null;
    target.finishTimeTv = null;
    target.payTypeTv = null;
    target.orderRemarkTv = null;
    target.orderInfoLy = null;
    target.preferentialType = null;
    target.preferentialContent = null;
    target.preferentialMoney = null;
    target.preferentialLayout = null;
    target.copyTv = null;

    // Listeners are removed through the saved views because the target's fields were already
    // nulled above; removing them also drops each listener's reference to the activity.
    grayTvView.setOnClickListener(null);
    grayTvView = null;
    blueTvView.setOnClickListener(null);
    blueTvView = null;
    orangeTvView.setOnClickListener(null);
    orangeTvView = null;
    deliverPhoneTvView.setOnClickListener(null);
    deliverPhoneTvView = null;
    copyTvView.setOnClickListener(null);
    copyTvView = null;
  }
}
