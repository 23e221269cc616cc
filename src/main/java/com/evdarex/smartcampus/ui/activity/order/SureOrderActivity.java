/*
 * Shows an order's confirmation screen: delivery address, store, goods list, fees, promotion and
 * payable total, all read from an OrderDetailsBean passed in the launching intent. onCreate binds
 * views, attaches the injected SureOrderPresenter and fills the screen through init, initData and
 * setView. Address changes go out to address screens under request codes 101 and 1001, and their
 * results trigger presenter calls whose success callbacks store the new address on the bean and
 * redraw the address area. Confirming asks the presenter to submit, and on success the activity
 * opens OnlinePaymentActivity with the order id, remark, total and store name, then finishes.
 */
package com.evdarex.smartcampus.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.component.order.DaggerSureOrderComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.mvp.model.resonse.OrderDetailsBean;
import com.evdarex.smartcampus.mvp.model.resonse.UserAddressBean;
import com.evdarex.smartcampus.mvp.presenter.order.SureOrderPresenter;
import com.evdarex.smartcampus.mvp.view.order.SureOrderView;
import com.evdarex.smartcampus.ui.BaseActivity;
import com.evdarex.smartcampus.ui.activity.address.AddOrEditAddressActivity;
import com.evdarex.smartcampus.ui.activity.address.AddressListActivity;
import com.evdarex.smartcampus.ui.adapter.OrderGoodsListAdapter;
import com.evdarex.smartcampus.util.DoubleUtils;
import com.evdarex.smartcampus.util.IntentUtils;
import com.evdarex.smartcampus.widget.ContainsEmojiEditText;
import com.evdarex.smartcampus.widget.NoScrollRecyclerView;
import com.evdarex.smartcampus.widget.RhLinearLayoutManager;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 功能描述:确认订单
 */

public class SureOrderActivity extends BaseActivity implements SureOrderView {
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.phoneTv)
    TextView phoneTv;
    @BindView(R.id.dormitoryTv)
    TextView dormitoryTv;
    @BindView(R.id.userInfoLy)
    LinearLayout userInfoLy;
    @BindView(R.id.storeNameTv)
    TextView storeNameTv;
    @BindView(R.id.totalNumTv)
    TextView totalNumTv;
    @BindView(R.id.detailLv)
    NoScrollRecyclerView detailLv;
    @BindView(R.id.preferentialTypeTv)
    TextView preferentialTypeTv;
    @BindView(R.id.preferentialContentTv)
    TextView preferentialContentTv;
    @BindView(R.id.preferentialMoneyTv)
    TextView preferentialMoneyTv;
    @BindView(R.id.preferentialLayout)
    LinearLayout preferentialLayout;
    @BindView(R.id.sumPriceTv)
    TextView sumPriceTv;
    @BindView(R.id.totalPriceTv)
    TextView totalPriceTv;
    @BindView(R.id.remarkEdit)
    ContainsEmojiEditText remarkEdit;
    @BindView(R.id.deliveryFeeTv)
    TextView deliveryFeeTv;
    @BindView(R.id.boxesFeeTv)
    TextView boxesFeeTv;
    @BindView(R.id.deliveryFeeLayout)
    LinearLayout deliveryFeeLayout;
    @BindView(R.id.boxesFeeLayout)
    LinearLayout boxesFeeLayout;
    @BindView(R.id.noUserAddressLy)
    LinearLayout noUserAddressLy;
    /**
     * 修改宿舍
     */
    @BindView(R.id.changeDormaitoryLlyt)
    LinearLayout changeDormaitoryLlyt;
    /**
     * 添加地址
     */
    @BindView(R.id.addAddressTv)
    TextView addAddressTv;
    /*订单详情信息*/
    private OrderDetailsBean orderDetailsBean;

    @Inject
    SureOrderPresenter mPresenter;
    private OrderGoodsListAdapter mAdapter;
    /**
     * 为1时不显示配送费和餐盒费
     */
    private int isService = 0;

    /**
     * Order matters: views are bound before attachView and init because init writes to bound
     * fields, and mPresenter is read right after super.onCreate, so the component injection must
     * already have run by then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sure_order);
        ButterKnife.bind(this);
        mPresenter.attachView(this);
        init();
    }

    /**
     * Builds the Dagger component from the app component and an ActivityModule for this activity,
     * then injects mPresenter.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerSureOrderComponent.builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void init() {
        initToolbar();
        initData();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitle("确认订单");
    }

    /**
     * Pairs with attachView in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    /**
     * Requires an OrderDetailsBean under the key "orderDetailsBean" in the intent, and every other
     * method reads this bean. The adapter starts empty and setView fills it.
     */
    public void initData() {
        orderDetailsBean = (OrderDetailsBean) getIntent().getSerializableExtra("orderDetailsBean");
        isService = orderDetailsBean.getIsService();
        detailLv.setLayoutManager(new RhLinearLayoutManager(mContext));
        mAdapter = new OrderGoodsListAdapter(mContext, new ArrayList<>());
        detailLv.setAdapter(mAdapter);
        setView();
    }

    /**
     * Fills everything except the address from the bean. isService equal to 1 hides both fee rows,
     * and any other value shows them.
     */
    public void setView() {
        initAddressView();
        storeNameTv.setText(orderDetailsBean.getStore().getStoreName());
        deliveryFeeTv.setText("¥"+orderDetailsBean.getStore().getDeliveryFee());
        boxesFeeTv.setText("¥"+orderDetailsBean.getStore().getBoxesFee());
        totalNumTv.setText("共" + orderDetailsBean.getTotalNum() + "件");
        mAdapter.clearList();
        mAdapter.addList(orderDetailsBean.getStore().getGoodses());
        if (isService==1){
            boxesFeeLayout.setVisibility(View.GONE);
            deliveryFeeLayout.setVisibility(View.GONE);
        }else {
            boxesFeeLayout.setVisibility(View.VISIBLE);
            deliveryFeeLayout.setVisibility(View.VISIBLE);
        }
        // Promotion type 0 is a first-order discount and 1 a spend-threshold discount, each with
        // its own text style and background, while -1 hides the promotion row. Any other value
        // matches no branch, leaves the row as laid out, and still gets the discounted total
        // below.
        if (orderDetailsBean.getPromotionType() == 0) {
            preferentialTypeTv.setText("首单");
            preferentialTypeTv.setTextAppearance(mContext, R.style.bigPreferentialTextStyle);
            preferentialTypeTv.setPadding(6, 4, 6, 0);
            preferentialTypeTv.setBackgroundResource(R.drawable.bg_big_preferential);
            preferentialContentTv.setText("新用户下单立减" + orderDetailsBean.getDiscountsFeeToString());
            preferentialMoneyTv.setText("-¥" + orderDetailsBean.getDiscountsFeeToString());
        } else if (orderDetailsBean.getPromotionType() == 1) {
            preferentialTypeTv.setText("满减");
            preferentialTypeTv.setTextAppearance(mContext, R.style.normalPreferentialTextStyle);
            preferentialTypeTv.setPadding(6, 4, 6, 0);
            preferentialTypeTv.setBackgroundResource(R.drawable.bg_normal_preferential);
            preferentialContentTv.setText("满" + orderDetailsBean.getSatisfyAmountToString() + "元减" + orderDetailsBean.getDiscountsFeeToString() + "元");
            preferentialMoneyTv.setText("-¥" + orderDetailsBean.getDiscountsFeeToString());
        } else if (orderDetailsBean.getPromotionType() == -1) {
            preferentialLayout.setVisibility(View.GONE);
        }
        // Only -1 skips the discount. With total price 30 and discount 5, the first branch passes
        // both values to DoubleUtils.subToString; with -1, the 30 is formatted on its own.
        if (orderDetailsBean.getPromotionType() != -1) {
            sumPriceTv.setText("¥" + DoubleUtils.subToString(orderDetailsBean.getTotalPrice(), orderDetailsBean.getDiscountsFee()));
        } else {
            sumPriceTv.setText("¥" + DoubleUtils.formatDoubleToString(orderDetailsBean.getTotalPrice()));
        }
        // The bottom total copies the sum text, ¥ sign included; submitAfterSucc later sends this
        // text as totalMoney.
        totalPriceTv.setText(sumPriceTv.getText());
    }

    /**
     * An address counts as present only when it is non-null and has a non-empty name; otherwise
     * the no-address prompt replaces the info block.
     */
    private void initAddressView() {
        if (orderDetailsBean.getAddress() != null && !TextUtils.isEmpty(orderDetailsBean.getAddress().getName())) {
            userInfoLy.setVisibility(View.VISIBLE);
            noUserAddressLy.setVisibility(View.GONE);
            nameTv.setText("姓名：" + orderDetailsBean.getAddress().getName());
            phoneTv.setText("手机：" + orderDetailsBean.getAddress().getPhone());
            String dormName = "";
            // The site is dropped when it is empty or contains 其他, and the remaining parts join
            // with no separator: site "North 3" and detail "Room 201" print as 地址：North 3Room 201.
            if (!TextUtils.isEmpty(orderDetailsBean.getAddress().getSite()) && !orderDetailsBean.getAddress().getSite().contains("其他")) {
                dormName = orderDetailsBean.getAddress().getSite();
            }
            dormitoryTv.setText("地址：" + dormName + orderDetailsBean.getAddress().getDetail());
        } else {
            userInfoLy.setVisibility(View.GONE);
            noUserAddressLy.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // Opens the add-address screen with type 0 and the order id under request code 101;
            // onActivityResult handles its reply.
            case R.id.addAddressTv:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                bundle.putString("orderId", orderDetailsBean.getOrderId());
                IntentUtils.startActivityForResult(this, AddOrEditAddressActivity.class, bundle, 101);
                break;
            case R.id.sureTv:
                // Same address test as initAddressView, so confirming is blocked while the
                // no-address prompt is showing.
                if (orderDetailsBean.getAddress() == null || TextUtils.isEmpty(orderDetailsBean.getAddress().getName())) {
                    showToast("请添加收货地址");
                    return;
                }
                // The presenter reports success through submitAfterSucc.
                mPresenter.doSubmitAfter();
                break;
            case R.id.userInfoLy:
                Bundle bundle2 = new Bundle();
                bundle2.putString("orderId", orderDetailsBean.getOrderId());
                // Request code 1001 picks from the address list, and onActivityResult accepts two
                // different result codes for it.
                IntentUtils.startActivityForResult(this, AddressListActivity.class, bundle2, 1001);
                break;
            default:
                break;
        }
    }

    /**
     * The toolbar back action and the back key both report RESULT_OK, so the caller gets the same
     * result however the screen is left.
     */
    @Override
    protected void onLeftClick() {
        setResult(RESULT_OK);
        super.onLeftClick();
    }

    @Override
    public String getOrderId() {
        return orderDetailsBean.getOrderId();
    }

    @Override
    public String getRemark() {
        return remarkEdit.getText().toString().trim();
    }

    /**
     * updateAddressSucc and queryAddressSucc both store the address on the bean and redraw, so a
     * later confirm checks the new address.
     */
    @Override
    public void updateAddressSucc(UserAddressBean userAddressBean) {
        orderDetailsBean.setAddress(userAddressBean);
        initAddressView();
    }

    @Override
    public void submitAfterSucc() {
        // The remark comes from getRemark, so it is trimmed; totalMoney carries the ¥-prefixed
        // display text, not a number.
        Bundle bundle = new Bundle();
        bundle.putString("remark", getRemark());
        bundle.putString("orderId", getOrderId());
        bundle.putString("totalMoney", totalPriceTv.getText().toString());
        bundle.putString("storeName", storeNameTv.getText().toString());
        IntentUtils.startActivity(mContext, OnlinePaymentActivity.class, bundle);
        // Finishes without setting a result, unlike the two back paths.
        finish();
    }

    @Override
    public void queryAddressSucc(UserAddressBean userAddressBean) {
        orderDetailsBean.setAddress(userAddressBean);
        initAddressView();
    }

    /**
     * Calls finish directly instead of super, so the result set here is the one the caller
     * receives.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 100 from the list hands the chosen UserAddressBean to the presenter to attach it
        // to the order; a missing data intent is ignored.
        if (requestCode == 1001 && resultCode == 100) {
            if (data != null) {
                UserAddressBean userAddressBean = (UserAddressBean) data.getSerializableExtra("userAddressBean");
                mPresenter.doUpdateOrderAddress(userAddressBean);
            }
        }
        // Result 100 from the add screen, or 101 from the list, makes the presenter query the
        // address again instead of reading returned data.
        if (requestCode == 101 && resultCode == 100) {
            mPresenter.queryAddress();
        }
        if (requestCode == 1001 && resultCode == 101) {
            mPresenter.queryAddress();
        }
    }
}
