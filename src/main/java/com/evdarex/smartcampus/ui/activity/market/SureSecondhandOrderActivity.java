/*
 * Shows a confirmation screen for buying a secondhand item, built from a
 * SecondhandConfirmOrderBean and a picture path passed in the Intent, and lets the user pick or
 * add a delivery address before confirming. The activity is the view for two
 * SureSecondhandOrderNetworkRequest objects. They read the order id, address id, update type and
 * remark through its getters and report back through updateOrderAddressSucc and countDownSucc. A
 * chosen address is copied into the bean first and drawn only after the server confirms the
 * update. A successful COUNT_DOWN request opens the online payment screen and closes this one.
 */
package com.evdarex.smartcampus.ui.activity.market;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.component.order.DaggerSureSecondhandOrderComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.eventbus.FreshOrderEvent;
import com.evdarex.smartcampus.mvp.model.resonse.SecondhandConfirmOrderBean;
import com.evdarex.smartcampus.mvp.model.resonse.UserAddressBean;
import com.evdarex.smartcampus.mvp.view.order.SureSecondhandOrderView;
import com.evdarex.smartcampus.ui.BaseActivity;
import com.evdarex.smartcampus.ui.activity.address.AddOrEditAddressActivity;
import com.evdarex.smartcampus.ui.activity.address.AddressListActivity;
import com.evdarex.smartcampus.util.IntentUtils;
import com.evdarex.smartcampus.util.threed.SureSecondhandOrderNetworkRequest;

import org.greenrobot.eventbus.EventBus;

public class SureSecondhandOrderActivity extends BaseActivity implements SureSecondhandOrderView {

    /**
     * Package-private so the binding class can fill them; they are null before ButterKnife.bind
     * and after unbind.
     */
    ImageView productPicImg;
    TextView productTitleTv;
    TextView transferPriceTv;
    TextView phoneTv;
    TextView addressTv;
    LinearLayout selectAddressLayout;
    EditText inputRemarkEtv;
    TextView priceTv;
    Button confirmBtn;
    TextView addAddressTv;
    LinearLayout noUserAddressLy;

    private String picUrl;
    /**
     * Every method dereferences this, so the Intent must carry it. Its address object is edited in
     * place and later forwarded to the payment screen.
     */
    private SecondhandConfirmOrderBean bean;

    private SureSecondhandOrderNetworkRequest updateOrderAddressRequest, countDownRequest;
    /**
     * Both stay null until an address result arrives. updateType is "2" for a picked existing
     * address (request 1001) and "1" for a newly added one (request 101).
     */
    private String addressId, updateType;
    // Refreshes the address views after the order address was updated
    Handler handler = new Handler() {
        // The no-argument Handler is tied to the main looper it is created on, so setAddress
        // touches views on the UI thread whichever thread reports success. The message content is
        // ignored.
        @Override
        public void handleMessage(Message msg) {
            setAddress();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sure_secondhand_order);
        // Binding has to come before initView, which writes to the bound views straight away.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerSureSecondhandOrderComponent.builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    private void initView() {
        initToolbar();
        setTitle("购买宝贝");
        bean = (SecondhandConfirmOrderBean) getIntent().getSerializableExtra("confirmOrderBean");
        picUrl = getIntent().getStringExtra("picUrl");
        // picUrl is a path relative to a fixed server base, not a full address.
        ImageLoader.getInstance().displayImage("http://www.campusmall.example:8080/" + picUrl, productPicImg);
        productTitleTv.setText(bean.getProductTitle());
        // Appending "" turns the price into a String before it reaches setText.
        transferPriceTv.setText(bean.getPrice() + "");
        setAddress();
        priceTv.setText("¥" + bean.getPrice());
        // Only built here and run when confirm is tapped; COUNT_DOWN separates it from the
        // address-update request built with UPDATE_ADDRESS.
        countDownRequest = new SureSecondhandOrderNetworkRequest(mContext,SureSecondhandOrderNetworkRequest.COUNT_DOWN,this);
    }

    /**
     * Called by the binding's listeners for the address row, the confirm button and the "no
     * address" prompt, and dispatched by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.selectAddressLayout:
                IntentUtils.startActivityForResult(SureSecondhandOrderActivity.this, AddressListActivity.class, 1001);
                break;
            case R.id.confirmBtn:
                // Confirming needs an address object with a non-empty name. Otherwise only a toast
                // is shown and no request is sent.
                if (bean.getAddress() == null || TextUtils.isEmpty(bean.getAddress().getName())) {
                    showToast("请添加收货地址");
                } else {
                    countDownRequest.start();
                }
                break;
            case R.id.noUserAddressLy:
                Bundle bundle = new Bundle();
                // Opens the add/edit screen with type 0. Request code 101 routes its result to the
                // second branch of onActivityResult.
                bundle.putInt("type", 0);
                IntentUtils.startActivityForResult(SureSecondhandOrderActivity.this, AddOrEditAddressActivity.class, bundle, 101);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 100 means an address was returned. Any other code, such as the user backing
        // out, leaves the order unchanged.
        if (requestCode == 1001 && resultCode == 100 && data != null) {
            UserAddressBean userAddressBean = (UserAddressBean) data.getSerializableExtra("userAddressBean");
            addressId = userAddressBean.getAddressId();
            // The bean is updated at once, but the views are redrawn only after
            // updateOrderAddressSucc. A failed update leaves the screen showing the old address.
            setAddressBean(userAddressBean);
            updateType = "2";
            // A fresh request is built for each result. It reads addressId and updateType through
            // the getters, so they must be set before start.
            updateOrderAddressRequest = new SureSecondhandOrderNetworkRequest(mContext,SureSecondhandOrderNetworkRequest.UPDATE_ADDRESS,this);
            updateOrderAddressRequest.start();
        } else if (requestCode == 101 && resultCode == 100) {
            UserAddressBean userAddressBean = (UserAddressBean) data.getSerializableExtra("userAddressBean");
            addressId = userAddressBean.getAddressId();
            setAddressBean(userAddressBean);
            updateType = "1";
            updateOrderAddressRequest = new SureSecondhandOrderNetworkRequest(mContext,SureSecondhandOrderNetworkRequest.UPDATE_ADDRESS,this);
            updateOrderAddressRequest.start();
        }
    }

    @Override
    public String getAddressId() {
        return addressId;
    }

    @Override
    public String getOrderId() {
        return bean.getOrderId();
    }

    @Override
    public String getRemark() {
        // Trimmed text, giving an empty string when the box is blank or holds only spaces.
        return inputRemarkEtv.getText().toString().trim();
    }

    @Override
    public String getUpdateType() {
        return updateType;
    }

    @Override
    public void updateOrderAddressSucc() {
        handler.sendEmptyMessage(0);
    }

    @Override
    public void countDownSucc() {
        Bundle bundle = new Bundle();
        // The remark is read again here, so the payment screen gets the text as it stands when the
        // request succeeds.
        bundle.putString("remark",getRemark());
        bundle.putSerializable("orderBean", bean);
        IntentUtils.startActivity(mContext, SecondHandOrderOnlinePaymentActivity.class, bundle);
        // Notifies EventBus subscribers to refresh their order data. finish removes this screen,
        // so going back from payment skips it.
        EventBus.getDefault().post(new FreshOrderEvent());
        finish();
    }

    /**
     * Copies six fields into the existing address object instead of replacing it, so
     * bean.getAddress() must be non-null. The parameter shadows the field, hence this.bean.
     */
    private void setAddressBean(UserAddressBean bean) {
        this.bean.getAddress().setSite(bean.getSite());
        this.bean.getAddress().setAddressId(bean.getAddressId());
        this.bean.getAddress().setDetail(bean.getDetail());
        this.bean.getAddress().setName(bean.getName());
        this.bean.getAddress().setPhone(bean.getPhone());
        this.bean.getAddress().setSex(bean.getSex());
    }

    private void setAddress() {
        // An empty detail shows the add-address prompt instead of the address row. For example, a
        // bean with detail "" hides selectAddressLayout and shows noUserAddressLy.
        if (TextUtils.isEmpty(bean.getAddress().getDetail())) {
            selectAddressLayout.setVisibility(View.GONE);
            noUserAddressLy.setVisibility(View.VISIBLE);
        } else {
            selectAddressLayout.setVisibility(View.VISIBLE);
            noUserAddressLy.setVisibility(View.GONE);
            phoneTv.setText(bean.getAddress().getPhone() + "");
            // Site and detail are joined with one space, so site "A" and detail "B" display as "A
            // B".
            addressTv.setText(bean.getAddress().getSite() + " " + bean.getAddress().getDetail());
        }
    }
}
