/*
 * Shows the full details of one order and the actions its current status allows. init reads the
 * order id from the launching intent and asks the presenter to load. The presenter answers through
 * loadOrderDetailSucc, which stores the bean and the time left to pay, then calls setData to fill
 * every section. setData runs several view setters in a fixed order, and later ones override
 * visibility set by earlier ones. The gray and orange buttons choose their action from the label
 * typeSetView or the countdown gave them. For unpaid orders a countdown timer rewrites the orange
 * label until it finishes or onDestroy cancels it.
 */
package com.evdarex.smartcampus.ui.activity.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.component.order.DaggerOrderDetailComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.eventbus.FreshOrderEvent;
import com.evdarex.smartcampus.mvp.model.enums.OrderDetailStatustEnum;
import com.evdarex.smartcampus.mvp.model.resonse.OrderInfoBean;
import com.evdarex.smartcampus.mvp.presenter.order.OrderDetailPresenter;
import com.evdarex.smartcampus.mvp.view.order.OrderDetailView;
import com.evdarex.smartcampus.ui.BaseActivity;
import com.evdarex.smartcampus.ui.adapter.OrderGoodsListAdapter;
import com.evdarex.smartcampus.util.ComUtils;
import com.evdarex.smartcampus.util.CopyUtil;
import com.evdarex.smartcampus.util.IntentUtils;
import com.evdarex.smartcampus.widget.NoScrollRecyclerView;
import com.evdarex.smartcampus.widget.RhLinearLayoutManager;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailActivity extends BaseActivity implements OrderDetailView {
    @BindView(R.id.ll_shop_info)
    LinearLayout llShopInfo;
    @BindView(R.id.lineShopInfoTop)
    View lineShopInfoTop;
    @BindView(R.id.storeIv)
    ImageView storeIv;
    @BindView(R.id.storeNameTv)
    TextView storeNameTv;
    @BindView(R.id.detailLv)
    NoScrollRecyclerView detailLv;
    @BindView(R.id.boxesFeeTv)
    TextView boxesFeeTv;
    @BindView(R.id.boxesFeeLayout)
    LinearLayout boxesFeeLayout;
    @BindView(R.id.deliveryFeeTv)
    TextView deliveryFeeTv;
    @BindView(R.id.deliveryFeeLayout)
    LinearLayout deliveryFeeLayout;
    @BindView(R.id.lineDetailTop)
    View lineDetailTop;
    @BindView(R.id.preferentialType)
    TextView preferentialType;
    @BindView(R.id.preferentialContent)
    TextView preferentialContent;
    @BindView(R.id.preferentialMoney)
    TextView preferentialMoney;
    @BindView(R.id.preferentialLayout)
    LinearLayout preferentialLayout;
    @BindView(R.id.totalNumTv)
    TextView totalNumTv;
    @BindView(R.id.totalNumLl)
    LinearLayout totalNumLl;
    @BindView(R.id.lineTotalNumTop)
    View lineTotalNumTop;
    @BindView(R.id.lineTotalNumBottom)
    View lineTotalNumBottom;
    @BindView(R.id.sumPriceTv)
    TextView sumPriceTv;
    @BindView(R.id.lineUserInfoTop)
    View lineUserInfoTop;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.phoneTv)
    TextView phoneTv;
    @BindView(R.id.dormitoryTv)
    TextView dormitoryTv;
    @BindView(R.id.changeDormaitoryLlyt)
    LinearLayout changeDormaitoryLlyt;
    @BindView(R.id.lineUserInfoBottom)
    View lineUserInfoBottom;
    @BindView(R.id.userInfoLy)
    LinearLayout userInfoLy;
    @BindView(R.id.deliverNameTv)
    TextView deliverNameTv;
    @BindView(R.id.deliverPhoneTv)
    TextView deliverPhoneTv;
    @BindView(R.id.deliverLL)
    RelativeLayout deliverLL;
    @BindView(R.id.orderStatusTv)
    TextView orderStatusTv;
    @BindView(R.id.orderTipTv)
    TextView orderTipTv;
    @BindView(R.id.funBtnLl)
    LinearLayout funBtnLl;
    @BindView(R.id.grayTv)
    TextView grayTv;
    @BindView(R.id.blueTv)
    TextView blueTv;
    @BindView(R.id.orangeTv)
    TextView orangeTv;
    @BindView(R.id.orderInfoLy)
    LinearLayout orderInfoLy;
    @BindView(R.id.orderNoTv)
    TextView orderNoTv;
    @BindView(R.id.copyTv)
    TextView copyTv;
    @BindView(R.id.createTimeTv)
    TextView createTimeTv;
    @BindView(R.id.finishTimeTv)
    TextView finishTimeTv;
    @BindView(R.id.payTypeTv)
    TextView payTypeTv;
    @BindView(R.id.payTimeTv)
    TextView payTimeTv;
    @BindView(R.id.orderRemarkTv)
    TextView orderRemarkTv;
    /**
     * Id from the launching intent; it is used only until the loaded order supplies its own id
     * (see getOrderId).
     */
    private String orderId;
    /**
     * Set when an unpaid order starts its payment countdown; onDestroy cancels it and clears it.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Countdown tick period in milliseconds, so the label refreshes once a second.
     */
    public static final long INTERVAL = 1000;
    private OrderGoodsListAdapter mAdapter;
    /**
     * Null until the first successful load; setData and the button handlers read it.
     */
    private OrderInfoBean orderInfo;
    @Inject
    OrderDetailPresenter mPresenter;
    /**
     * Milliseconds left to pay, copied from the loaded order before setData so startCountDownTimer
     * can read it.
     */
    private long startTime;
    private OrderDetailStatustEnum orderType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife binds. Binding must happen before init touches
        // detailLv and before the presenter can call back into the views. mPresenter must already
        // be injected, which setupActivityComponent does.
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        mPresenter.attachView(this);
        init();
    }

    @Override
    protected void init() {
        orderId = getIntent().getStringExtra("orderId");
        initToolbar();
        // The goods list starts empty and is filled in setData once the order arrives.
        detailLv.setLayoutManager(new RhLinearLayoutManager(mContext));
        mAdapter = new OrderGoodsListAdapter(mContext, new ArrayList<>());
        detailLv.setAdapter(mAdapter);
        // The loaded order comes back through loadOrderDetailSucc.
        mPresenter.loadData();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitle("订单详情");
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        // Builds the order-detail component from the app component and injects mPresenter into
        // this activity.
        DaggerOrderDetailComponent.builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer here stops onTick and onFinish from running against a destroyed
        // screen.
        mPresenter.detachView();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    @Override
    @OnClick({R.id.deliverPhoneTv, R.id.grayTv, R.id.blueTv, R.id.orangeTv, R.id.copyTv})
    public void onClick(View view) {
        super.onClick(view);
        Bundle bundle;
        // grayTv and orangeTv act differently per order status. Their branches therefore compare
        // the label set by typeSetView or by the countdown, not the status itself.
        switch (view.getId()) {
            case R.id.deliverPhoneTv:
                callDelivery();
                break;
            case R.id.blueTv:
                bundle = new Bundle();
                bundle.putString("orderId", orderId);
                bundle.putInt("isService", orderInfo.getIsService());
                IntentUtils.startActivity(OrderDetailActivity.this, OrderSuggestActivity.class, bundle);
                break;
            case R.id.grayTv:
                // typeSetView labels this button 联系客服 by default and 取消订单 only for unpaid orders;
                // with any other label a click does nothing.
                if (grayTv.getText().toString().equals("联系客服")) {
                    callStaff();
                } else if (grayTv.getText().toString().equals("取消订单")) {
                    cancelOrder(view);
                }
                break;
            case R.id.orangeTv:
                // Uses contains, not equals, because the countdown rewrites the label as 去支付 plus
                // the time left, e.g. 去支付(还剩02分05秒. While the label is still 取消订单, a click cancels
                // instead.
                if (orangeTv.getText().toString().contains("去支付")) {
                    bundle = new Bundle();
                    // A null or empty remark is sent as an empty string, so the payment screen
                    // always receives the key.
                    if (!TextUtils.isEmpty(orderInfo.getRemark())) {
                        bundle.putString("remark", orderInfo.getRemark());
                    } else {
                        bundle.putString("remark", "");
                    }
                    bundle.putString("orderId", getOrderId());
                    // The total is read from the displayed text, so it carries the ¥ prefix that
                    // setData added, e.g. ¥12.5.
                    bundle.putString("totalMoney", sumPriceTv.getText().toString());
                    bundle.putString("storeName", storeNameTv.getText().toString());
                    IntentUtils.startActivity(mContext, OnlinePaymentActivity.class, bundle);
                    // This screen closes once payment starts, so it does not stay behind
                    // OnlinePaymentActivity.
                    finish();
                } else if (orangeTv.getText().toString().equals("取消订单")) {
                    cancelOrder(view);
                }
                break;
            case R.id.copyTv:
                new CopyUtil(mContext).copyText(orderInfo.getOrderNo());
                break;
            default:
                break;
        }
    }

    /**
     * 拨打外卖员电话
     */
    private void callDelivery() {
        // ACTION_DIAL only opens the dialer with the number filled in. Nothing happens if the
        // order has not loaded, has no delivery info, or has an empty courier phone.
        if (orderInfo != null && orderInfo.getDeliveryInfo() != null &&
                !TextUtils.isEmpty(orderInfo.getDeliveryInfo().getCourierPhone())) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + orderInfo.getDeliveryInfo().getCourierPhone());
            intent.setData(data);
            startActivity(intent);
        }
    }

    /**
     * 拨打客服电话
     */
    private void callStaff() {
        // Works like callDelivery but uses the order's staff phone; nothing happens before the
        // load or when the number is empty.
        if (orderInfo != null && !TextUtils.isEmpty(orderInfo.getStaffPhone())) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + orderInfo.getStaffPhone());
            intent.setData(data);
            startActivity(intent);
        }
    }

    /**
     * 订单取消
     */
    private void cancelOrder(View view) {
        // Asks for confirmation in a popup at the bottom of the clicked view. Only the confirm
        // listener starts the presenter's cancel, and its success arrives in cancleOrderSucc.
        ComUtils.getSimplePopupWindow(mContext, "提示", "是否取消订单？", null, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.cancelOrder();
            }
        }).showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Fills every section from orderInfo, so orderInfo must be set first. The deliverer and
     * address rows are filled only when present; otherwise they keep their previous text.
     */
    private void setData() {
        if (orderInfo.getDeliveryInfo() != null) {
            deliverView(orderInfo.getDeliveryInfo());
        }


        if (orderInfo.getAddress() != null) {
            addressView();
        }


        // isService 1 hides the box fee, delivery fee and deliverer rows. typeSetView and
        // payTypeView run after this and may change the deliverer and fee rows again.
        if (orderInfo.getIsService() == 1) {
            boxesFeeLayout.setVisibility(View.GONE);
            deliveryFeeLayout.setVisibility(View.GONE);
            deliverLL.setVisibility(View.GONE);
        } else {
            boxesFeeLayout.setVisibility(View.VISIBLE);
            deliveryFeeLayout.setVisibility(View.VISIBLE);
            deliverLL.setVisibility(View.VISIBLE);
        }


        typeSetView(orderInfo.getStatus());
        orderInfoView();
        payTypeView();

        // The store picture path is appended to a fixed server base address.
        ImageLoader.getInstance().displayImage("http://www.campus-server.example:8080/" + orderInfo.getStore().getStorePic(), storeIv);
        storeNameTv.setText(orderInfo.getStore().getStoreName());

        deliveryFeeTv.setText("¥" + orderInfo.getStore().getDeliveryFee());
        boxesFeeTv.setText("¥" + orderInfo.getStore().getBoxesFee());
        totalNumTv.setText("共" + orderInfo.getTotalNum() + "件");
        sumPriceTv.setText("¥" + orderInfo.getTotalPrice());

        // Clearing first stops a reload after cancellation from adding the goods a second time.
        mAdapter.clearList();
        mAdapter.addList(orderInfo.getStore().getGoodses());

        // promotionType -1 means no promotion, 0 the first-order discount, and any other value a
        // threshold discount. For example, satisfyAmount 20 and discountsFee 5 show 满20元减5元 and
        // -¥5.
        if (orderInfo.getPromotionType() == -1) {
            //没有营销
            preferentialLayout.setVisibility(View.GONE);
        } else {
            preferentialLayout.setVisibility(View.VISIBLE);
            if (orderInfo.getPromotionType() == 0) {
                //新用户下单
                preferentialType.setText("首单");
                preferentialContent.setText("新用户下单立减" + orderInfo.getDiscountsFee());
                preferentialMoney.setText("-¥" + orderInfo.getDiscountsFee());
            } else {
                //满减
                preferentialType.setText("满减");
                preferentialContent.setText("满" + orderInfo.getSatisfyAmount() + "元减" + orderInfo.getDiscountsFee() + "元");
                preferentialMoney.setText("-¥" + orderInfo.getDiscountsFee());
            }
        }

    }

    /**
     * Maps the status code to the enum and shows its name. It then sets which deliverer row,
     * button row, buttons and tip are visible. Both labels are reset first because an earlier call
     * may have left 取消订单 on grayTv or a countdown label on orangeTv. Statuses with no case here
     * keep whatever visibility the views already had.
     */
    private void typeSetView(int status) {
        orderType = OrderDetailStatustEnum.valueOf(status);
        orderStatusTv.setText(orderType.getName());
        orangeTv.setText("取消订单");
        grayTv.setText("联系客服");
        switch (orderType) {
            case ORDER_WAIT_PAY://待支付
                deliverLL.setVisibility(View.GONE);
                funBtnLl.setVisibility(View.VISIBLE);
                grayTv.setVisibility(View.VISIBLE);
                blueTv.setVisibility(View.GONE);
                orangeTv.setVisibility(View.VISIBLE);
                orderTipTv.setVisibility(View.GONE);
                // The timer reads startTime, which loadOrderDetailSucc sets before calling
                // setData.
                startCountDownTimer();
                // Overrides the default label so the grayTv click branch cancels the order instead
                // of calling staff.
                grayTv.setText("取消订单");
                break;
            // Only the orange button stays visible, still labelled 取消订单, so the order can be
            // cancelled in this state.
            case WAIT_BUSINESS_ORDER:
                deliverLL.setVisibility(View.GONE);
                funBtnLl.setVisibility(View.VISIBLE);
                grayTv.setVisibility(View.GONE);
                blueTv.setVisibility(View.GONE);
                orangeTv.setVisibility(View.VISIBLE);
                orderTipTv.setVisibility(View.GONE);
                break;
            case ORDER_OVER://订单完成
                deliverLL.setVisibility(View.VISIBLE);
                funBtnLl.setVisibility(View.VISIBLE);
                grayTv.setVisibility(View.VISIBLE);
                blueTv.setVisibility(View.VISIBLE);
                orangeTv.setVisibility(View.GONE);
                orderTipTv.setVisibility(View.GONE);
                // Whether the order has been commented on then decides the blue button's
                // visibility.
                commentTypeView();
                break;
            case ORDER_DELIVERY:
                deliverLL.setVisibility(View.VISIBLE);
                funBtnLl.setVisibility(View.GONE);
                orderTipTv.setVisibility(View.GONE);
                break;
            case USER_CANCEL_ORDER:
            case BUSINESS_CANCEL_ORDER:
            case ADMIN_CANCEL_ORDER://已取消
                deliverLL.setVisibility(View.GONE);
                funBtnLl.setVisibility(View.VISIBLE);
                grayTv.setVisibility(View.VISIBLE);
                blueTv.setVisibility(View.GONE);
                orangeTv.setVisibility(View.GONE);
                orderTipTv.setVisibility(View.GONE);
                // A user cancellation hides the whole button row; the tip shows only when the
                // order has a pay time.
                if (orderType == OrderDetailStatustEnum.USER_CANCEL_ORDER) {
                    funBtnLl.setVisibility(View.GONE);
                    grayTv.setVisibility(View.VISIBLE);
                    blueTv.setVisibility(View.VISIBLE);
                    orangeTv.setVisibility(View.GONE);
                    orderTipTv.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(orderInfo.getPayTime())) {
                        orderTipTv.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case DELIVERY_FINISH:
                deliverLL.setVisibility(View.VISIBLE);
                funBtnLl.setVisibility(View.VISIBLE);
                grayTv.setVisibility(View.VISIBLE);
                blueTv.setVisibility(View.VISIBLE);
                orangeTv.setVisibility(View.GONE);
                orderTipTv.setVisibility(View.GONE);
                commentTypeView();
                break;
            case DELIVERY_GOTO_BUSINCESS_6:
                deliverLL.setVisibility(View.GONE);
                funBtnLl.setVisibility(View.GONE);
                orderTipTv.setVisibility(View.GONE);
                break;
            case DELIVERY_GOTO_BUSINCESS_7:
                deliverLL.setVisibility(View.GONE);
                funBtnLl.setVisibility(View.GONE);
                orderTipTv.setVisibility(View.GONE);
                break;
            case BUSINESS_RECEIVE_ORDER://商家已接单
                deliverLL.setVisibility(View.GONE);
                funBtnLl.setVisibility(View.GONE);
                orderTipTv.setVisibility(View.GONE);
                break;
            case ORDER_REFUND://申请退款
                deliverLL.setVisibility(View.VISIBLE);
                funBtnLl.setVisibility(View.GONE);
                orderTipTv.setVisibility(View.GONE);
                break;
        }
    }

    private void commentTypeView() {
        // isComment 0 shows blueTv; any other value hides it.
        if (orderInfo.getIsComment() == 0) {
            blueTv.setVisibility(View.VISIBLE);
        } else {
            blueTv.setVisibility(View.GONE);
        }
    }

    private void deliverView(OrderInfoBean.DeliveryInfoBean deliveryInfo) {
        // A missing or empty courier name shows 暂无.
        if (!TextUtils.isEmpty(deliveryInfo.getCourierName())) {
            deliverNameTv.setText("送餐员：" + deliveryInfo.getCourierName());
        } else {
            deliverNameTv.setText("送餐员：暂无");
        }
    }

    private void addressView() {
        nameTv.setText("姓名：" + orderInfo.getAddress().getName());
        phoneTv.setText("手机：" + orderInfo.getAddress().getPhone());
        // A null site counts as empty. A site containing 其他 is left out and only the detail is
        // shown; otherwise site and detail are joined with no separator.
        String address = TextUtils.isEmpty(orderInfo.getAddress().getSite()) ? "" : orderInfo.getAddress().getSite();
        if (address.contains("其他")) {
            dormitoryTv.setText("地址：" + orderInfo.getAddress().getDetail());
        } else {
            dormitoryTv.setText("地址：" + address + orderInfo.getAddress().getDetail());
        }
    }

    private void orderInfoView() {
        orderNoTv.setText("订单编号：" + orderInfo.getOrderNo());
        createTimeTv.setText("创建时间：" + orderInfo.getCreateTime());
        // The finish time, pay time, pay type and remark rows appear only when their value is
        // non-empty; payTypeTv follows payTime.
        if (TextUtils.isEmpty(orderInfo.getEndTime())) {
            finishTimeTv.setVisibility(View.GONE);
        } else {
            finishTimeTv.setText("送达时间：" + orderInfo.getEndTime());
            finishTimeTv.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(orderInfo.getPayTime())) {
            payTimeTv.setVisibility(View.GONE);
            payTypeTv.setVisibility(View.GONE);
        } else {
            payTimeTv.setText("支付时间：" + orderInfo.getPayTime());
            payTypeTv.setVisibility(View.VISIBLE);
            payTimeTv.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(orderInfo.getRemark())) {
            orderRemarkTv.setVisibility(View.GONE);
        } else {
            orderRemarkTv.setText("订单备注：" + orderInfo.getRemark());
            orderRemarkTv.setVisibility(View.VISIBLE);
        }
        payTypeTv.setText(orderInfo.getPayTypeStr());
    }

    private void payTypeView() {
        // Pay type 3 hides the shop, fee, count, user and deliverer sections and their divider
        // lines. It runs last in setData, so these stay hidden whatever the status or isService
        // set.
        if (orderInfo.getPayType() == 3) {
            llShopInfo.setVisibility(View.GONE);
            boxesFeeLayout.setVisibility(View.GONE);
            deliveryFeeLayout.setVisibility(View.GONE);
            totalNumLl.setVisibility(View.GONE);
            userInfoLy.setVisibility(View.GONE);
            deliverLL.setVisibility(View.GONE);
            lineShopInfoTop.setVisibility(View.GONE);
            lineDetailTop.setVisibility(View.GONE);
            lineTotalNumTop.setVisibility(View.GONE);
            lineTotalNumBottom.setVisibility(View.GONE);
            lineUserInfoTop.setVisibility(View.GONE);
        }
    }


    @Override
    public String getOrderId() {
        // Uses the loaded order's id, falling back to the intent extra before the first load.
        if (orderInfo != null) {
            return orderInfo.getOrderId();
        }
        return orderId;
    }

    @Override
    public void loadOrderDetailSucc(OrderInfoBean orderInfo) {
        this.orderInfo = orderInfo;
        // Must be stored before setData, which may start the countdown from it.
        startTime = orderInfo.getSurplusTime();
        setData();
    }

    @Override
    public void cancleOrderSucc() {
        // The order lists refresh to the new status (no host handles this screen's result).
        EventBus.getDefault().post(new FreshOrderEvent());
        // An unpaid order closes the screen; a paid one stays open and calls the presenter's
        // readData.
        if (TextUtils.isEmpty(orderInfo.getPayTime())) {
            finish();
        } else {
            mPresenter.readData();
        }
    }

    private void startCountDownTimer() {
        // Counts down from startTime milliseconds, with one tick per INTERVAL.
        mCountDownTimer = new CountDownTimer(startTime, INTERVAL) {

            @Override
            public void onTick(long millisUntilFinished) {
                // The isFinishing check stops label updates once the screen is closing.
                if (!isFinishing()) {
                    // For example, 125000 ms left gives 125 s, which is 2 min and 5 s, shown as
                    // 去支付(还剩02分05秒 with each part padded to two digits.
                    final long totalSecond = millisUntilFinished / 1000;
                    long minute = totalSecond / 60;
                    long second = totalSecond % 60;
                    String minuteStr;
                    String secondStr;
                    if (minute < 10) {
                        minuteStr = "0" + minute;
                    } else {
                        minuteStr = minute + "";
                    }
                    if (second < 10) {
                        secondStr = "0" + second;
                    } else {
                        secondStr = second + "";
                    }
                    orangeTv.setText("去支付(还剩" + minuteStr + "分" + secondStr + "秒");
                }
            }

            @Override
            public void onFinish() {
                // When time runs out, the buttons are hidden and the tip says the order was
                // cancelled for non-payment; the order is not reloaded here.
                if (!isFinishing()) {
                    grayTv.setVisibility(View.GONE);
                    orangeTv.setVisibility(View.GONE);
                    orderTipTv.setVisibility(View.VISIBLE);
                    orderTipTv.setText("由于您逾期未支付\n"
                            + "该笔订单已被系统自动取消");
                }
            }
        };
        mCountDownTimer.start();
    }
}
