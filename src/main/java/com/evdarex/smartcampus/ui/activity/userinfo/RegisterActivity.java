/*
 * Runs the first step of registration, password reset or phone change, where the user enters a
 * phone number and an image captcha. For registration only, the user also picks a city and a
 * school, and the status extra picks the mode and title. The presenter loads provinces and cities,
 * and getCitySucc fills the city wheel. A chosen city triggers getSchools, and getSchoolSucc fills
 * the school wheel and the school records that supply operatorId. Once the local checks pass, the
 * data go to RegisterSetPasswordActivity with request code 0, and its RESULT_OK is passed back to
 * this screen's caller.
 */
package com.evdarex.smartcampus.ui.activity.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.component.userinfo.DaggerRegisterGetCityComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.listener.OnCityChangeListener;
import com.evdarex.smartcampus.listener.OnSingleWheelViewChangeListener;
import com.evdarex.smartcampus.mvp.model.entity.SchoolBean;
import com.evdarex.smartcampus.mvp.model.enums.RegisterTypeEnum;
import com.evdarex.smartcampus.mvp.model.resonse.AddressBean;
import com.evdarex.smartcampus.mvp.model.resonse.BaseResponseBean;
import com.evdarex.smartcampus.mvp.presenter.userinfo.RegisterGetCityPresenter;
import com.evdarex.smartcampus.mvp.view.userinfo.RegisterGetCityView;
import com.evdarex.smartcampus.ui.BaseActivity;
import com.evdarex.smartcampus.util.ComUtils;
import com.evdarex.smartcampus.util.IntentUtils;
import com.evdarex.smartcampus.util.RandCode;
import com.evdarex.smartcampus.util.ToastUtils;
import com.evdarex.smartcampus.widget.pop.ChooseCityPopMenu;
import com.evdarex.smartcampus.widget.pop.SingleWheelPopMenu;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RegisterActivity extends BaseActivity implements RegisterGetCityView, OnCityChangeListener, OnSingleWheelViewChangeListener {

    @BindView(R.id.letterCodeEt)
    EditText letterCodeEt;
    @BindView(R.id.letterCodeIv)
    ImageView letterCodeIv;
    @BindView(R.id.phoneEt)
    EditText phoneEt;//手机号
    @BindView(R.id.nextBtn)
    Button nextBtn;//下一步
    @BindView(R.id.cityText)
    TextView cityText;
    @BindView(R.id.cityLayout)
    LinearLayout cityLayout;
    @BindView(R.id.schoolText)
    TextView schoolText;

    @BindView(R.id.chooseCityLayout)
    LinearLayout chooseCityLayout;
    @BindView(R.id.chooseSchoolLayout)
    LinearLayout chooseSchoolLayout;

    /**
     * Holds the lowercased text of the captcha image currently shown, and is replaced each time a
     * new image is drawn.
     */
    private String realCode;//真实验证码
    private RegisterTypeEnum typeEnum;//类型枚举：注册、忘记密码或修改手机号

    @Inject
    RegisterGetCityPresenter mPresenter;
    /**
     * provinces and cities are index-aligned: cities.get(i) holds the city names for
     * provinces.get(i).
     */
    private List<String> provinces;
    /**
     * schools and schoolBeans are index-aligned, so a wheel position picks the matching
     * SchoolBean.
     */
    private List<String> schools;
    private List<List<String>> cities;
    private List<SchoolBean> schoolBeans;
    /**
     * Last picked wheel positions, passed back when a menu reopens so it starts at the previous
     * choice.
     */
    private int provincePosition = 0;
    private int cityPosition = 0;
    /**
     * Empty until a city is picked, and the school menu refuses to open while it is empty.
     */
    private String cityName = "";
    private int schoolPosition = 0;
    /**
     * Stays an empty string unless a school is picked, and is sent on with the form either way.
     */
    private String operatorId = "";
    private SingleWheelPopMenu chooseSchoolPopMenu;
    private ChooseCityPopMenu chooseCityPopMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_or_forgetpwd);
        ButterKnife.bind(this);
        mPresenter.attachView(this);
        init();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerRegisterGetCityComponent.
                builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    /**
     * A new captcha is drawn on every resume, so returning from the password screen shows a fresh
     * image and the old answer no longer matches. The code is read right after createBitmap, the
     * same order used when the image is tapped.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //生成验证码
        letterCodeIv.setImageBitmap(RandCode.getInstance().createBitmap());
        //获取验证码字符，并全部转换成小写
        realCode = RandCode.getInstance().getCode().toLowerCase();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    @Override
    protected void init() {
        initToolbar();
        initData();
    }

    private void initData() {
        provinces = new ArrayList<>();
        cities = new ArrayList<>();
        schools = new ArrayList<>();
        schoolBeans = new ArrayList<>();
        mPresenter.getCities();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // A missing status extra falls back to -1, which ends the screen with a toast; any other
        // value goes to RegisterTypeEnum.valueOf.
        int status = getIntent().getIntExtra("status", -1);
        if (status == -1) {
            showToast("信息有误");
            finish();
            return;
        } else {
            typeEnum = RegisterTypeEnum.valueOf(status);
        }
        switch (typeEnum) {
            case REGISTER:
                setTitle("注册 ");
                // Only registration shows the city and school pickers, and checkLoginInfo requires
                // a school only in this mode.
                cityLayout.setVisibility(View.VISIBLE);
                break;
            case FORGET_PWD:
                setTitle("忘记密码 ");
                cityLayout.setVisibility(View.GONE);
                break;
            case SET_PHONE:
                setTitle("修改手机号");
                cityLayout.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick({R.id.letterCodeIv, R.id.nextBtn, R.id.chooseCityLayout, R.id.chooseSchoolLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chooseCityLayout:
                // The city menu needs at least one province with cities, and only getCitySucc adds
                // them.
                if (provinces.size() == 0 || cities.size() == 0) {
                    showToast("无可用数据，请退出页面重试");
                } else {
                    showChooseCityPop();
                }
                break;
            case R.id.chooseSchoolLayout:
                // Example: before any city is picked cityName is empty and the pick-a-city prompt
                // appears; after a city whose school list came back empty, the no-school toast
                // appears instead.
                if (cityName.length() > 0) {
                    if (schools.size() > 0) {
                        showChooseSchoolPop();
                    } else {
                        ToastUtils.showToast(mContext, "无可选学校");
                    }
                } else {
                    ToastUtils.showToast(mContext, "请先选择城市");
                }

                break;
            case R.id.letterCodeIv:
                //切换验证码
                letterCodeIv.setImageBitmap(RandCode.getInstance().createBitmap());
                realCode = RandCode.getInstance().getCode().toLowerCase();
                break;
            case R.id.nextBtn:
                //校验输入信息
                checkLoginInfo();
                break;
            default:
                break;
        }
    }

    private void showChooseCityPop() {
        // Each menu is built once on first use and reused, and reports back to this activity as
        // its listener.
        if (chooseCityPopMenu == null) {
            chooseCityPopMenu = new ChooseCityPopMenu(mContext);
            chooseCityPopMenu.setListener(this);
        }
        // The menu is anchored under schoolText and reopens at the last province and city
        // positions.
        chooseCityPopMenu.showAsDropDown(schoolText, "选择城市", provinces, cities, provincePosition, cityPosition);

    }

    private void showChooseSchoolPop() {
        if (chooseSchoolPopMenu == null) {
            chooseSchoolPopMenu = new SingleWheelPopMenu(mContext);
            chooseSchoolPopMenu.setListener(this);
        }
        chooseSchoolPopMenu.showAsDropDown(schoolText, "选择学校", schools, schoolPosition);
    }

    //验证一栏校验成功之后弹出设置密码和确认密码页面
    private void checkLoginInfo() {
        String schoolName = schoolText.getText().toString().trim();
        String phone = phoneEt.getText().toString().trim();
        // Lowercasing matches realCode, so the comparison ignores case; only case is normalised
        // here, and surrounding spaces are kept.
        String code = letterCodeEt.getText().toString().toLowerCase();

        //0.选择注册校,校验手机号、验证码
        if ((typeEnum.equals(RegisterTypeEnum.REGISTER)) && TextUtils.isEmpty(schoolName)) {
            showToast("请选择您所在的学校");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        if (!ComUtils.isMobileNO(phone)) {
            showToast("请输入正确格式的手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showToast("请输入图形验证码");
            return;
        }
        if (!code.equals(realCode)) {
            showToast("请输入正确的图形验证码");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("phoneStr", phone);
        // The mode is sent as its index, and operatorId is sent as an empty string when no school
        // was picked.
        bundle.putInt("status", typeEnum.getIndex());
        bundle.putString("schoolName", schoolText.getText().toString());
        bundle.putString("operatorId", operatorId);
        // Request code 0 ties this launch to the check in onActivityResult.
        IntentUtils.startActivityForResult(this, RegisterSetPasswordActivity.class, bundle, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Success on the password screen closes this screen and reports RESULT_OK to its own
        // caller; any other result leaves the form in place.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void getCitySucc(BaseResponseBean<AddressBean> result) {
        //开始解析数据
        //选择城市
        if (result.getData() != null && result.getData().getAddress().size() > 0) {
            int provinceSize = result.getData().getAddress().size();
            for (int i = 0; i < provinceSize; i++) {
                if (result.getData().getAddress().get(i).getCities() != null && result.getData().getAddress().get(i).getCities().size() > 0) {
                    provinces.add(result.getData().getAddress().get(i).getProvince());
                    cities.add(result.getData().getAddress().get(i).getCities());
                }
            }
            chooseSchoolLayout.setClickable(true);
        } else {
            //获取失败还是退出重试吧
            ToastUtils.showToast(mContext, "获取城市列表失败，请退出重试");
            chooseSchoolLayout.setClickable(false);
        }
    }

    @Override
    public void getSchoolSucc(BaseResponseBean<AddressBean> result) {
        // The old names are cleared and schoolBeans is replaced by the same response list, which
        // keeps both aligned; with null data both lists stay as they were.
        if (result.getData() != null) {
            int schoolSize = result.getData().getSchoolList().size();
            schools.clear();
            schoolBeans = result.getData().getSchoolList();
            for (int j = 0; j < schoolSize; j++) {
                schools.add(result.getData().getSchoolList().get(j).getSchool_name());
            }
        }
    }

    @Override
    public void onCityChangeListener(String city, int provincePosition, int cityPosition) {
        this.provincePosition = provincePosition;
        this.cityPosition = cityPosition;
        cityText.setText(city);
        if (!city.equals(cityName)) {
            // a new city clears the school chosen for the old one
            schoolPosition = 0;
            schoolText.setText("");
            operatorId = "";
            schools.clear();
            schoolBeans = new ArrayList<>();
        }
        cityName = city;
        mPresenter.getSchools(city);
    }

    @Override
    public void onSingleWheelChangeListener(String school, int selectedPosition) {
        schoolPosition = selectedPosition;
        schoolText.setText(school);
        operatorId = schoolBeans.get(selectedPosition).getOperator_id();
    }
}
