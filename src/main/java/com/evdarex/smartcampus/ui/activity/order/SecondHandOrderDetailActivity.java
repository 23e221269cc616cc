/*
 * Shows one second-hand market order and lets the buyer or the other party act on it according to
 * the order status. onCreate binds the views, attaches the injected presenter and calls initView,
 * which reads orderId and identity from the intent and asks the presenter for the details.
 * getOrderDetailSucc stores the returned bean and rebuilds the screen. The click handlers branch
 * on that bean's status to cancel, pay, confirm receipt, request a refund, or agree to or reject a
 * refund. After a successful operation any open refund dialog is closed, the details are fetched
 * again and a FreshOrderEvent is posted.
 */
package com.evdarex.smartcampus.ui.activity.order;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.component.order.DaggerSecondHandOrderDetailComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.eventbus.FreshOrderEvent;
import com.evdarex.smartcampus.mvp.model.enums.SecondOrderStatusEnum;
import com.evdarex.smartcampus.mvp.model.resonse.SecondHandOrderDetailBean;
import com.evdarex.smartcampus.mvp.model.resonse.SecondhandConfirmOrderBean;
import com.evdarex.smartcampus.mvp.presenter.order.SecondHandOrderDetailPresenter;
import com.evdarex.smartcampus.mvp.view.order.SecondHandOrderDetailView;
import com.evdarex.smartcampus.ui.BaseActivity;
import com.evdarex.smartcampus.ui.activity.market.SecondHandOrderOnlinePaymentActivity;
import com.evdarex.smartcampus.ui.adapter.SecondHandOrderDetailLogsAdatpter;
import com.evdarex.smartcampus.util.ComUtils;
import com.evdarex.smartcampus.util.IntentUtils;
import com.evdarex.smartcampus.widget.CircleImageView;
import com.evdarex.smartcampus.widget.MaxListView;
import com.evdarex.smartcampus.widget.RequestRefundDialog;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements SecondHandOrderDetailView, so the presenter can read the order id and the refund form
 * values from it and push results back into the screen.
 */
public class SecondHandOrderDetailActivity extends BaseActivity implements SecondHandOrderDetailView{
    @BindView(R.id.orderIdTv)
    TextView orderIdTv;
    @BindView(R.id.payMoneyTv)
    TextView payMoneyTv;
    @BindView(R.id.orderStatusTv)
    TextView orderStatusTv;
    @BindView(R.id.blueMsgTitleTv)    
    TextView blueMsgTitleTv;
    @BindView(R.id.blueMsgDetailTv)
    TextView blueMsgDetailTv;
    @BindView(R.id.orangeMsgTitleTv)    
    TextView orangeMsgTitleTv;
    @BindView(R.id.orangeMsgDetailTv)
    TextView orangeMsgDetailTv;

    @BindView(R.id.refundAmountTv)
    TextView refundAmountTv;
    @BindView(R.id.refundReasonTv)
    TextView refundReasonTv;

    @BindView(R.id.buyerPortraitImg)
    CircleImageView buyerPortraitImg;    
    @BindView(R.id.buyerNameTv)
    TextView buyerNameTv;    
    @BindView(R.id.buyerAddressAndPhoneTv)    
    TextView buyerAddressAndPhoneTv;

    @BindView(R.id.remarkTv)
    TextView remarkTv;    
    @BindView(R.id.sellerPortraitImg)
    CircleImageView sellerPortraitImg;    
    @BindView(R.id.sellerNameTv)
    TextView sellerNameTv;    
    @BindView(R.id.productPicImg)
    ImageView productPicImg;    
    @BindView(R.id.productTitleTv)
    TextView productTitleTv;    
    @BindView(R.id.transferPriceTv)
    TextView transferPriceTv;

    @BindView(R.id.operateLayout)
    LinearLayout operateLayout;    
    @BindView(R.id.refundAmountLayout)
    LinearLayout refundAmountLayout;    
    @BindView(R.id.refundReasonLayout)
    LinearLayout refundReasonLayout;    
    @BindView(R.id.contactToSellerLayout)
    LinearLayout contactToSellerLayout;    
    @BindView(R.id.contactToBuyerLayout)
    LinearLayout contactToBuyerLayout;    
    
    @BindView(R.id.blueMsgLayout)    LinearLayout blueMsgLayout;    
    @BindView(R.id.orangeMsgLayout)    LinearLayout orangeMsgLayout;

    @BindView(R.id.orderLogListView)
    MaxListView orderLogListView;    
    @BindView(R.id.scrollView)    ScrollView scrollView;

    /**
     * Set by the members injector when the component built in setupActivityComponent injects this
     * activity.
     */
    @Inject
    SecondHandOrderDetailPresenter mPresenter;
    private SecondHandOrderDetailLogsAdatpter logsAdatpter;
    /**
     * 0 means the buyer view and is the intent default. Any other value shows the contact-buyer
     * row instead of the contact-seller row. The agree and reject refund actions at status 4
     * appear only for 1.
     */
    private int identity;
    private String orderId;
    /**
     * Null until getOrderDetailSucc first runs. The click handlers and checkDialogInput
     * dereference it, so they rely on the details having loaded.
     */
    private SecondHandOrderDetailBean bean;
    /**
     * Created again each time a refund dialog opens. The refund getters and checkDialogInput read
     * whatever was entered in the most recent one.
     */
    private RequestRefundDialog refundDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setBaseUrl("http://www.campus-server.example:8081/");
        setVersion("v1.0");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secondhand_order_detail);
        ButterKnife.bind(this);
        // Attached after binding, so presenter callbacks can write into the bound views once
        // initView issues its request.
        mPresenter.attachView(this);
        initView();
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerSecondHandOrderDetailComponent.builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .build()
                .inject(SecondHandOrderDetailActivity.this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in onCreate.
        mPresenter.detachView();
    }

    private void initView() {
        initToolbar();
        setTitle("跳蚤市场订单");
        orderId = getIntent().getStringExtra("orderId");
        identity = getIntent().getIntExtra("identity",0);    //0买家，默认
        // Hidden until the loaded status and identity decide whether the action rows apply.
        operateLayout.setVisibility(View.GONE);

        // Starts empty. getOrderDetailSucc clears it and refills it with each load's order log.
        logsAdatpter = new SecondHandOrderDetailLogsAdatpter(mContext,new ArrayList<>());
        orderLogListView.setAdapter(logsAdatpter);

        mPresenter.getOrderDetail();
    }

    /**
     * Both action rows change meaning with the status: 0 gives cancel and pay, 2 gives confirm
     * receipt and request refund, 4 gives agree and reject refund. Any other status does nothing
     * for these rows.
     */
    @OnClick({R.id.blueMsgLayout, R.id.orangeMsgLayout,R.id.contactToSellerLayout,R.id.contactToBuyerLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.blueMsgLayout:
                // Status 0 cancels only after the user presses the positive button.
                if (bean.getOrder().getOrderStatus() == 0){
                    ComUtils.showSimpleDialog(mContext, "取消订单", "确定要取消订单吗？", "确认", "取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (which == DialogInterface.BUTTON_POSITIVE){
                                        mPresenter.cancelOrder();
                                    }
                                }
                            });
                }else if (bean.getOrder().getOrderStatus() == 2){
                    ComUtils.showSimpleDialog(mContext, "确认收货", "我已收到卖家的物品并检查确认没有问题，\n同意付款给卖家", "确定", "取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (which == DialogInterface.BUTTON_POSITIVE){
                                        // "1" here confirms receipt, while the refund dialog at
                                        // status 2 calls the same method with "2".
                                        mPresenter.buyOrderOperation("1");
                                    }
                                }
                            });
                }else if (bean.getOrder().getOrderStatus() == 4){
                    ComUtils.showSimpleDialog(mContext, "确定退款", "我已检查物品，不会人财两空，\n可以退款", "确定", "取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (which == DialogInterface.BUTTON_POSITIVE){
                                        // The seller agrees to the refund with "1"; rejecting goes
                                        // through sellOrderOperation("2") from the dialog.
                                        mPresenter.sellOrderOperation("1");
                                    }
                                }
                            });
                }
                break;

            case R.id.orangeMsgLayout:
                if (bean.getOrder().getOrderStatus() == 0){    // 待支付显示前往支付
                    // Copies the order id, price, product title and address into a
                    // SecondhandConfirmOrderBean for the payment screen. The remark travels
                    // separately in the bundle. This screen then finishes, so it is not left
                    // behind the payment screen.
                    Bundle bundle = new Bundle();
                    SecondhandConfirmOrderBean confirmOrderBean = new SecondhandConfirmOrderBean();
                    confirmOrderBean.setProductTitle(bean.getProduct().getProductTitle());
                    confirmOrderBean.setOrderId(bean.getOrder().getOrderId());
                    confirmOrderBean.setPrice(bean.getOrder().getPayMoney());
                    SecondhandConfirmOrderBean.AddressBean addressBean = new SecondhandConfirmOrderBean.AddressBean();
                    addressBean.setSex(bean.getAddress().getSex());
                    addressBean.setPhone(bean.getAddress().getPhone());
                    addressBean.setName(bean.getAddress().getName());
                    addressBean.setDetail(bean.getAddress().getDetail());
                    addressBean.setAddressId(bean.getAddress().getAddressId());
                    addressBean.setSite(bean.getAddress().getSite());
                    confirmOrderBean.setAddress(addressBean);
                    bundle.putString("remark", bean.getOrder().getRemark());
                    bundle.putSerializable("orderBean", confirmOrderBean);
                    IntentUtils.startActivity(mContext, SecondHandOrderOnlinePaymentActivity.class, bundle);
                    finish();
                }else if (bean.getOrder().getOrderStatus() == 2){
                    // Status 2 and status 4 use the same dialog builder, which configures the
                    // dialog per status.
                    showRequestRefundDialog();
                }else if (bean.getOrder().getOrderStatus() == 4){
                    showRequestRefundDialog();
                }
                break;
            case R.id.contactToSellerLayout:    //联系卖家
                // Dials the phone number stored on the order for the other party.
                IntentUtils.phoneCall(mContext,bean.getOrder().getSellerPhone());
                break;
            case R.id.contactToBuyerLayout:    //联系买家
                IntentUtils.phoneCall(mContext,bean.getOrder().getBuyerPhone());
                break;
        }
    }

    private void showRequestRefundDialog(){
        if (bean.getOrder().getOrderStatus() == 2){
            // At status 2 the buyer requests a refund, and the paid amount is passed to the
            // dialog.
            refundDialog = new RequestRefundDialog(mContext, bean.getOrder().getPayMoney());
            refundDialog.setYesOnclickListener(new RequestRefundDialog.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    // checkDialogInput returns an empty string when the input is complete and
                    // otherwise a message; it is called a second time to get the toast text.
                    if (TextUtils.isEmpty(checkDialogInput())) {
                        mPresenter.buyOrderOperation("2");
                    } else {
                        showToast(checkDialogInput());
                    }
                }
            });
            refundDialog.show();
        }else if (bean.getOrder().getOrderStatus() == 4){    //拒绝退款只需填写理由
            refundDialog = new RequestRefundDialog(mContext, bean.getOrder().getPayMoney());
            refundDialog.setYesOnclickListener(new RequestRefundDialog.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    if (TextUtils.isEmpty(checkDialogInput())) {
                        mPresenter.sellOrderOperation("2");
                    } else {
                        showToast(checkDialogInput());
                    }
                }
            });
            refundDialog.show();
            // The dialog is adjusted after show(): the radio group and amount input are hidden,
            // the title changes and the hint asks for a rejection reason, leaving only the cause
            // field.
            refundDialog.setRadioGroupVisibility(View.GONE);
            refundDialog.setTitle("拒绝退款");
            refundDialog.setRefundAmountEditTextVisibility(View.GONE);
            refundDialog.setRefundCauseEditHint("说明一下拒绝理由");
        }
    }

    /**
     * Returns the first problem as a message, or "" when the current status needs nothing more.
     * For example, at status 2 with an amount of "30" and a blank cause, it returns the
     * enter-refund-reason message. Only emptiness is checked here, not whether the amount is
     * numeric.
     */
    private String checkDialogInput(){
        if (bean.getOrder().getOrderStatus() == 2){
            //有退款金额填写
            if (TextUtils.isEmpty(refundDialog.getRefundAmount())) {
                return "退款金额不能为空";
            }
            //有退款理由填写
            if (TextUtils.isEmpty(refundDialog.getRefundCause())) {
                return "请输入退款理由";
            }
        }
        if (bean.getOrder().getOrderStatus() == 4){
            //有拒绝理由填写
            if (TextUtils.isEmpty(refundDialog.getRefundCause())) {
                return "请输入拒绝理由";
            }
        }
        return "";
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public String getRefundType() {
        // These getters read refundDialog, which exists only after a refund dialog has been
        // opened.
        return refundDialog.getRefundType();
    }

    @Override
    public String getCause() {
        return refundDialog.getRefundCause();
    }

    @Override
    public int getRefundAmount() {
        // Parses the typed text as a whole number, so "30" gives 30. Text that is not an integer
        // throws NumberFormatException.
        return Integer.parseInt(refundDialog.getRefundAmount());
    }

    @Override
    public void getOrderDetailSucc(SecondHandOrderDetailBean bean1) {
        // Kept for the click handlers and checkDialogInput, which branch on its status.
        this.bean = bean1;

        orderIdTv.setText(bean1.getOrder().getOrderId());
        payMoneyTv.setText("¥" + bean1.getOrder().getPayMoney());
        // Maps the numeric status to the enum whose name is shown.
        SecondOrderStatusEnum status = SecondOrderStatusEnum.valueOf(bean1.getOrder().getOrderStatus());
        orderStatusTv.setText(status.getName());

        //状态按钮显示状态
        if (status.getIndex() == 0) {    //待付款
            if (identity == 0){   //为买家时
                operateLayout.setVisibility(View.VISIBLE);
                blueMsgTitleTv.setText("取消订单");
                blueMsgDetailTv.setText("放弃本次购物");
                orangeMsgTitleTv.setText("订单支付");
                orangeMsgDetailTv.setText("前往支付完成订单");
            }else {
                operateLayout.setVisibility(View.GONE);
            }
        }else if (status.getIndex() == 2) {    //已付款
            // Status 2 only toggles visibility; the row texts are left as they are.
            if (identity == 0){
                operateLayout.setVisibility(View.VISIBLE);
            }else {
                operateLayout.setVisibility(View.GONE);
            }
        }else if (status.getIndex() == 4) {
            if (identity == 1){
                operateLayout.setVisibility(View.VISIBLE);
                blueMsgTitleTv.setText("同意退款");
                blueMsgDetailTv.setText("请仔细检查物品后再退款");
                orangeMsgTitleTv.setText("拒绝退款");
                orangeMsgDetailTv.setText("拒绝后平台将介入处理");
            }else {
                operateLayout.setVisibility(View.GONE);
            }
            // At status 4 the refund amount and reason are shown to both sides, and the pay amount
            // is drawn in black.
            refundAmountLayout.setVisibility(View.VISIBLE);
            refundAmountTv.setText("¥" + bean1.getOrder().getRefundAmount());
            payMoneyTv.setTextColor(getResources().getColor(R.color.black));
            refundReasonLayout.setVisibility(View.VISIBLE);
            refundReasonTv.setText(bean1.getOrder().getRefundReason());
        } else {
            // Any other status hides the action and refund rows and draws the pay amount in red.
            operateLayout.setVisibility(View.GONE);
            refundAmountLayout.setVisibility(View.GONE);
            refundReasonLayout.setVisibility(View.GONE);
            payMoneyTv.setTextColor(getResources().getColor(R.color.red_thin));
        }

        if (identity == 0){  //买家视角
            contactToBuyerLayout.setVisibility(View.GONE);
            contactToSellerLayout.setVisibility(View.VISIBLE);
        }else {
            contactToBuyerLayout.setVisibility(View.VISIBLE);
            contactToSellerLayout.setVisibility(View.GONE);
        }
        //退款类型显示
        if (bean1.getOrder().getRefundType() == 0 || bean1.getOrder().getRefundType() == 1){
            refundAmountLayout.setVisibility(View.VISIBLE);
            refundAmountTv.setText("¥" + bean1.getOrder().getRefundAmount());
            payMoneyTv.setTextColor(getResources().getColor(R.color.black));
            refundReasonLayout.setVisibility(View.VISIBLE);
            refundReasonTv.setText(bean1.getOrder().getRefundReason());
        }else {
            refundAmountLayout.setVisibility(View.GONE);
        }

        //买家
        ImageLoader.getInstance().displayImage("http://www.campus-server.example:8080/" + bean1.getOrder().getBuyerPicURL(), buyerPortraitImg);
        buyerNameTv.setText(bean1.getOrder().getBuyerName());
        // Joins site, detail and the phone in brackets, for example "Dorm 3 Room 201  (phone)".
        buyerAddressAndPhoneTv.setText(bean1.getAddress().getSite() + " " + bean1.getAddress().getDetail() + "  ("+
                bean1.getAddress().getPhone() + ")");
        //买家留言
        String remark = !TextUtils.isEmpty(bean1.getOrder().getRemark())?bean1.getOrder().getRemark():"无";
        // An empty remark is shown as "无".
        remarkTv.setText(remark);
        //卖家
        ImageLoader.getInstance().displayImage("http://www.campus-server.example:8080/" + bean1.getOrder().getSellerPicURL(), sellerPortraitImg);
        sellerNameTv.setText(bean1.getOrder().getSellerName());
        //商品
        ImageLoader.getInstance().displayImage("http://www.campus-server.example:8080/" + bean1.getProduct().getImgUrl(), productPicImg);
        productTitleTv.setText(bean1.getProduct().getProductTitle());
        // Concatenating with "" turns the price into text before setText.
        transferPriceTv.setText(bean1.getProduct().getTransferPrice() + "");

        //时间线
        logsAdatpter.clear();
        // The adapter was cleared just before, so a reload after an operation replaces the log
        // entries instead of duplicating them.
        logsAdatpter.addAll(bean1.getOrderLog());
        // Posted so the scroll to the top runs after the new content has been laid out.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0,0);
            }
        });
    }

    @Override
    public void buyOrderOperationSucc() {
        // This is the shared success path after an operation: it reloads the details so the rows
        // follow the new status and notifies order lists through EventBus.
        showToast("操作成功");
        // Guarded because refundDialog stays null when only the confirm-receipt dialog was used.
        if (refundDialog != null && refundDialog.isShowing())
            refundDialog.dismiss();
        mPresenter.getOrderDetail();
        EventBus.getDefault().post(new FreshOrderEvent());      //刷新订单列表
    }
}
