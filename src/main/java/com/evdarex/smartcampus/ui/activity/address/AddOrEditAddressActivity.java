/*
 * Form screen that creates a new delivery address or edits an existing one, then hands the saved
 * result back to its caller. The launch intent sets the mode (type), the bean to edit and an
 * optional order id. Views are bound, the presenter attached and the form filled, in that order.
 * Two radio-group listeners write sex, tower id and site into the bean as the user picks, while
 * the text fields are copied in only when getUserAddress is called. The right toolbar action
 * starts the save through the presenter, and saveAddressSucc ends the screen with result code 100.
 */
package com.evdarex.smartcampus.ui.activity.address;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.component.address.DaggerAddOrEditAddressComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.mvp.model.resonse.UserAddressBean;
import com.evdarex.smartcampus.mvp.presenter.address.AddOrEditAddressPresenter;
import com.evdarex.smartcampus.mvp.view.address.AddOrEditAddressView;
import com.evdarex.smartcampus.ui.BaseActivity;
import com.evdarex.smartcampus.util.IntentUtils;
import com.evdarex.smartcampus.widget.pop.TowerListPop;

import javax.inject.Inject;

public class AddOrEditAddressActivity extends BaseActivity implements AddOrEditAddressView {

    EditText userNameEdit;
    RadioButton manRb;
    RadioButton womanRb;
    RadioGroup sexRg;
    EditText userPhoneEdit;
    EditText adderssDetailEdit;
    RadioButton manAddrRb;
    RadioButton womanAddrRb;
    RadioButton otherAddrRb;
    RadioGroup addressRg;

    @Inject
    AddOrEditAddressPresenter mPresenter;
    /**
     * The single bean the form edits: initData creates or replaces it, the radio listeners write
     * into it, and getUserAddress fills in the text fields and returns this same instance.
     */
    private UserAddressBean addressBean;
    private int type;//0 新增 1 编辑
    private TowerListPop towerListPop;
    /**
     * init overwrites this with the intent extra, which is null rather than empty when the caller
     * passed none; the presenter reads it through getOrderId.
     */
    private String orderId="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mPresenter is used right after super.onCreate, so it must already be injected by then.
        // The layout must be set before ButterKnife.bind, which looks up every bound view and
        // throws if one is missing. init needs both the bound views and the attached presenter.
        setContentView(R.layout.activity_add_address);
        ButterKnife.bind(this);
        mPresenter.attachView(this);
        init();
    }

    @Override
    public void  setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerAddOrEditAddressComponent.builder().appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .build().inject(this);
    }

    @Override
    protected void init() {
        // Read before initToolbar because the title depends on it; a missing extra gives 0.
        type=getIntent().getIntExtra("type",0);
        orderId=getIntent().getStringExtra("orderId");
        initToolbar();
        // The listeners are attached before initData, so its setChecked calls, when they change
        // the selection, run the same bean updates and styling as a tap.
        sexRg.setOnCheckedChangeListener(mylistener);
        addressRg.setOnCheckedChangeListener(myAddrlistener);
        initData();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // Type 0 picks the first title, and any other value picks the second.
        setTitle(type==0?"新增收货地址":"编辑收货地址");
        setRightTitle("保存");
    }

    private void initData(){
        // Add mode starts from a new bean; in edit mode (type 1) it is replaced by the bean the
        // list screen passed under addressBean.
        addressBean=new UserAddressBean();
        if(type==1){
            addressBean=(UserAddressBean) getIntent().getSerializableExtra("addressBean");
        }
        userNameEdit.setText(addressBean.getName());
        userPhoneEdit.setText(addressBean.getPhone());
        adderssDetailEdit.setText(addressBean.getDetail());
        // Sex 0 checks manRb and 1 checks womanRb; any other value leaves the sex group as the
        // layout set it.
        if(addressBean.getSex()==0){
            manRb.setChecked(true);
        }else if(addressBean.getSex()==1){
            womanRb.setChecked(true);
        }
        // Tower id "0" checks otherAddrRb, "1" manAddrRb and "2" womanAddrRb; other ids select
        // nothing. Through myAddrlistener, a change here also rewrites the bean's site to that
        // button's fixed label.
        switch(addressBean.getTowerId()) {
            case "0":
                otherAddrRb.setChecked(true);
                break;
            case "1":
                manAddrRb.setChecked(true);
                break;
            case "2":
                womanAddrRb.setChecked(true);
                break;
            default:
        }
    }
    @Override
    protected void onRightClick() {
        // No arguments are passed; the view exposes the form through getUserAddress and
        // getOrderId.
        mPresenter.saveAddress();
    }

    @Override
    public UserAddressBean getUserAddress() {
        // Only the three text fields are copied here, trimmed; sex, tower id and site were already
        // written by the radio listeners. The returned object is the activity's own bean, not a
        // copy.
        addressBean.setName(userNameEdit.getText().toString().trim());
        addressBean.setPhone(userPhoneEdit.getText().toString().trim());
        addressBean.setDetail(adderssDetailEdit.getText().toString().trim());
        return addressBean;
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public void saveAddressSucc(UserAddressBean userAddressBean) {
        Bundle bundle=new Bundle();
        // The local form values overwrite site, address id, detail, name, phone and sex on the
        // bean passed in; its other fields keep their values. It is returned under the same
        // userAddressBean key and code 100 that AddressListActivity uses when a row is picked.
        userAddressBean.setSite(addressBean.getSite());
        userAddressBean.setAddressId(addressBean.getAddressId());
        userAddressBean.setDetail(addressBean.getDetail());
        userAddressBean.setName(addressBean.getName());
        userAddressBean.setPhone(addressBean.getPhone());
        userAddressBean.setSex(addressBean.getSex());
        bundle.putSerializable("userAddressBean",userAddressBean);
        IntentUtils.setResult(this,bundle,100);
    }

    /**
     * Sex group: the checked button gets white text on the filled background and the other gets
     * the unfilled style, and sex 0 or 1 goes into the bean. An id matching neither button, such
     * as -1 after the group is cleared, changes nothing.
     */
    RadioGroup.OnCheckedChangeListener mylistener = new RadioGroup.OnCheckedChangeListener() {
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch(checkedId) {
                case R.id.manRb:
                    addressBean.setSex(0);
                    manRb.setTextColor(getResources().getColor(R.color.white));
                    womanRb.setTextColor(getResources().getColor(R.color.bg_bule));
                    manRb.setBackgroundResource(R.drawable.bg_blue_round5);
                    womanRb.setBackgroundResource(R.drawable.bg_blue_white_round5);
                    break;
                case R.id.womanRb:
                    addressBean.setSex(1);
                    womanRb.setTextColor(getResources().getColor(R.color.white));
                    manRb.setTextColor(getResources().getColor(R.color.bg_bule));
                    womanRb.setBackgroundResource(R.drawable.bg_blue_round5);
                    manRb.setBackgroundResource(R.drawable.bg_blue_white_round5);
                    break;
                default:
            }
        }
    };
    /**
     * Address group: all three buttons are first reset to the unselected style, then only the
     * checked one is highlighted and its tower id and site label stored. For -1, which RadioGroup
     * passes when the selection is cleared, all buttons stay unselected and the bean is left
     * unchanged.
     */
    RadioGroup.OnCheckedChangeListener myAddrlistener = new RadioGroup.OnCheckedChangeListener() {
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            manAddrRb.setBackgroundResource(R.drawable.bg_blue_white_round5);
            womanAddrRb.setBackgroundResource(R.drawable.bg_blue_white_round5);
            otherAddrRb.setBackgroundResource(R.drawable.bg_blue_white_round5);
            manAddrRb.setTextColor(getResources().getColor(R.color.bg_bule));
            womanAddrRb.setTextColor(getResources().getColor(R.color.bg_bule));
            otherAddrRb.setTextColor(getResources().getColor(R.color.bg_bule));
            switch(checkedId) {
                case R.id.manAddrRb:
                    addressBean.setTowerId("1");
                    addressBean.setSite("男生宿舍");
                    manAddrRb.setTextColor(getResources().getColor(R.color.white));
                    manAddrRb.setBackgroundResource(R.drawable.bg_blue_round5);

                    break;
                case R.id.womanAddrRb:
                    addressBean.setTowerId("2");
                    addressBean.setSite("女生宿舍");
                    womanAddrRb.setTextColor(getResources().getColor(R.color.white));
                    womanAddrRb.setBackgroundResource(R.drawable.bg_blue_round5);

                    break;
                case R.id.otherAddrRb:
                    addressBean.setTowerId("0");
                    addressBean.setSite("其他");
                    otherAddrRb.setTextColor(getResources().getColor(R.color.white));
                    otherAddrRb.setBackgroundResource(R.drawable.bg_blue_round5);
                    break;
                default:
            }
        }
    };
}
