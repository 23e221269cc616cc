/*
 * Connects a SureOrderActivity to its inflated layout. The constructor finds each required view by
 * id, checks and casts it to the field's type, and stores it on the activity. It also gives the
 * user-info row, the add-address text and the confirm button debouncing click listeners that all
 * forward to the activity's onClick. unbind undoes this by nulling every view field and removing
 * the three listeners, and it works once per binding. A missing view or a view of the wrong type
 * fails at bind time, with the field name in the message.
 */
package com.evdarex.smartcampus.ui.activity.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.widget.ContainsEmojiEditText;
import com.evdarex.smartcampus.widget.NoScrollRecyclerView;

public class SureOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a later unbind call detects that and throws.
   */
  private SureOrderActivity target;

  /**
   * The clickable views are held here so unbind can detach their listeners; sureTv has no field on
   * the activity, so sureTvClickView is its only reference.
   */
  private View userInfoLyClickView;

  private View addAddressTvClickView;

  private View sureTvClickView;

  /**
   * Looks views up under the window's decor view, so the activity must have called setContentView
   * before binding or every required lookup fails.
   */
  public SureOrderActivity_ViewBinding(SureOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SureOrderActivity_ViewBinding(final SureOrderActivity target, View source) {
    this.target = target;

    View view;
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
    target.dormitoryTv = Utils.findRequiredViewAsType(source, R.id.dormitoryTv, "field 'dormitoryTv'", TextView.class);
    target.changeDormaitoryLlyt = Utils.findRequiredViewAsType(source, R.id.changeDormaitoryLlyt, "field 'changeDormaitoryLlyt'", LinearLayout.class);
    // One lookup serves both the field and the click handler, so the description names both uses
    // if the view is missing.
    view = Utils.findRequiredView(source, R.id.userInfoLy, "field 'userInfoLy' and method 'onClick'");
    target.userInfoLy = Utils.castView(view, R.id.userInfoLy, "field 'userInfoLy'", LinearLayout.class);
    userInfoLyClickView = view;
    // The debouncing listener drops a second tap that lands before the first is handled, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addAddressTv, "field 'addAddressTv' and method 'onClick'");
    target.addAddressTv = Utils.castView(view, R.id.addAddressTv, "field 'addAddressTv'", TextView.class);
    addAddressTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.noUserAddressLy = Utils.findRequiredViewAsType(source, R.id.noUserAddressLy, "field 'noUserAddressLy'", LinearLayout.class);
    target.storeNameTv = Utils.findRequiredViewAsType(source, R.id.storeNameTv, "field 'storeNameTv'", TextView.class);
    target.detailLv = Utils.findRequiredViewAsType(source, R.id.detailLv, "field 'detailLv'", NoScrollRecyclerView.class);
    target.boxesFeeTv = Utils.findRequiredViewAsType(source, R.id.boxesFeeTv, "field 'boxesFeeTv'", TextView.class);
    target.boxesFeeLayout = Utils.findRequiredViewAsType(source, R.id.boxesFeeLayout, "field 'boxesFeeLayout'", LinearLayout.class);
    target.deliveryFeeTv = Utils.findRequiredViewAsType(source, R.id.deliveryFeeTv, "field 'deliveryFeeTv'", TextView.class);
    target.deliveryFeeLayout = Utils.findRequiredViewAsType(source, R.id.deliveryFeeLayout, "field 'deliveryFeeLayout'", LinearLayout.class);
    target.totalNumTv = Utils.findRequiredViewAsType(source, R.id.totalNumTv, "field 'totalNumTv'", TextView.class);
    target.sumPriceTv = Utils.findRequiredViewAsType(source, R.id.sumPriceTv, "field 'sumPriceTv'", TextView.class);
    target.remarkEdit = Utils.findRequiredViewAsType(source, R.id.remarkEdit, "field 'remarkEdit'", ContainsEmojiEditText.class);
    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.totalPriceTv, "field 'totalPriceTv'", TextView.class);
    target.preferentialTypeTv = Utils.findRequiredViewAsType(source, R.id.preferentialTypeTv, "field 'preferentialTypeTv'", TextView.class);
    target.preferentialContentTv = Utils.findRequiredViewAsType(source, R.id.preferentialContentTv, "field 'preferentialContentTv'", TextView.class);
    target.preferentialMoneyTv = Utils.findRequiredViewAsType(source, R.id.preferentialMoneyTv, "field 'preferentialMoneyTv'", TextView.class);
    target.preferentialLayout = Utils.findRequiredViewAsType(source, R.id.preferentialLayout, "field 'preferentialLayout'", LinearLayout.class);
    // sureTv is bound only for its click, so it is never cast or stored on the activity.
    view = Utils.findRequiredView(source, R.id.sureTv, "method 'onClick'");
    sureTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the fields be cleared after this.target is nulled, which guards against a
    // second call.
    SureOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.phoneTv = null;
    target.dormitoryTv = null;
    target.changeDormaitoryLlyt = null;
    target.userInfoLy = null;
    target.addAddressTv = null;
    target.noUserAddressLy = null;
    target.storeNameTv = null;
    target.detailLv = null;
    target.boxesFeeTv = null;
    target.boxesFeeLayout = null;
    target.deliveryFeeTv = null;
    target.deliveryFeeLayout = null;
    target.totalNumTv = null;
    target.sumPriceTv = null;
    target.remarkEdit = null;
    target.totalPriceTv = null;
    target.preferentialTypeTv = null;
    target.preferentialContentTv = null;
    target.preferentialMoneyTv = null;
    target.preferentialLayout = null;

    // The anonymous listeners capture the activity, so clearing them drops the last references
    // this binding holds.
    userInfoLyClickView.setOnClickListener(null);
    userInfoLyClickView = null;
    addAddressTvClickView.setOnClickListener(null);
    addAddressTvClickView = null;
    sureTvClickView.setOnClickListener(null);
    sureTvClickView = null;
  }
}
