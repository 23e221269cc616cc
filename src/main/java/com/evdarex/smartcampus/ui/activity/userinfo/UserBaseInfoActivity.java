/*
 * Shows the signed-in user's profile (portrait, nickname, phone, dormitory, real name, masked ID
 * number, city and school) and sends taps on its rows to edit screens or a photo menu. onCreate
 * binds the views, attaches the injected presenter and calls init, so mPresenter must already be
 * set by setupActivityComponent at that point. init asks the presenter for user info only when a
 * stored token exists, and getUserInfoSucc then renders the profile cached in BaseConfig. Edit
 * results and the camera, album and crop steps return through onActivityResult. A finished crop is
 * compressed, saved over its file and uploaded, which ends in updateUserHeadSucc.
 */
package com.evdarex.smartcampus.ui.activity.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.di.component.AppComponent;
import com.evdarex.smartcampus.di.component.userinfo.DaggerUserBaseInfoComponent;
import com.evdarex.smartcampus.di.module.ActivityModule;
import com.evdarex.smartcampus.eventbus.UseInfoChangEvent;
import com.evdarex.smartcampus.mvp.model.Constant;
import com.evdarex.smartcampus.mvp.model.enums.RegisterTypeEnum;
import com.evdarex.smartcampus.mvp.model.enums.UserBaseRequestCodeEnum;
import com.evdarex.smartcampus.mvp.model.resonse.UserInfoBean;
import com.evdarex.smartcampus.mvp.presenter.userinfo.UserBaseInfoPresenter;
import com.evdarex.smartcampus.mvp.view.userinfo.UserBaseInfoView;
import com.evdarex.smartcampus.ui.BaseActivity;
import com.evdarex.smartcampus.util.BaseConfig;
import com.evdarex.smartcampus.util.BitmapUtil;
import com.evdarex.smartcampus.util.ComUtils;
import com.evdarex.smartcampus.util.IntentUtils;
import com.evdarex.smartcampus.util.PermissionUtil;
import com.evdarex.smartcampus.util.PhotoUtils;
import com.evdarex.smartcampus.util.StringUtils;
import com.evdarex.smartcampus.widget.CircleImageView;
import com.evdarex.smartcampus.widget.pop.CameraInActDialogMenu;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 重置基本信息界面
 */
public class UserBaseInfoActivity extends BaseActivity implements UserBaseInfoView {

    /**
     * Each view field here is assigned by ButterKnife.bind in onCreate and set back to null by the
     * binding's unbind, so the fields can only be used between those two points.
     */
    @BindView(R.id.portraitIv)
    CircleImageView  portraitIv;  //头像控件
    @BindView(R.id.nameTv)
    TextView         nameTv;   //昵称
    @BindView(R.id.phoneTv)
    TextView         phoneTv;   //手机
    @BindView(R.id.dormitoryTv)
    TextView         dormitoryTv;  //宿舍
    @BindView(R.id.realNameTv)
    TextView         realNameTv;  //真实姓名
    @BindView(R.id.IDNumTv)
    TextView         IDNumTv;   //身份证号
    @BindView(R.id.cityTv)
    TextView         cityTv;    //城市
    @BindView(R.id.schoolTv)
    TextView         schoolTv;   //学校

    /**
     * Filled by the Dagger component built in setupActivityComponent; onCreate attaches this
     * activity to it and onDestroy detaches it after super.onDestroy.
     */
    @Inject
    UserBaseInfoPresenter mPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_base_info);
        // Binding has to come before init, because the presenter callbacks end in setUserInfo,
        // which writes into these views.
        ButterKnife.bind(this);
        // Attached before init so that the getUserInfo request started there has a view to report
        // back to.
        mPresenter.attachView(this);
        init();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        // Builds the per-screen component from the app component plus an ActivityModule for this
        // activity, and injects mPresenter.
        DaggerUserBaseInfoComponent.builder()
            .appComponent(appComponent)
            .activityModule(new ActivityModule(this))
            .build()
            .inject(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();    //解绑view
    }

    @Override
    protected void init() {
        initToolbar();
        // A fetch starts only when a non-empty token is stored; without one the fields keep their
        // layout text and a not-logged-in toast is shown.
        if (!TextUtils.isEmpty(BaseConfig.getSingleInfo(mContext, BaseConfig.PRE_TOKEN))) {
            mPresenter.getUserInfo();
        } else {
            showToast("尚未登录，请前往登录页面");
        }

    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitle("基本信息");
        setLeftVisiable(View.VISIBLE);
    }

    /**
     * Renders from the profile cached in BaseConfig, not from any response object, so callers must
     * store fresh data before calling. A null cache leaves every view unchanged.
     */
    private void setUserInfo() {
        UserInfoBean userInfo = BaseConfig.getUserInfo(mContext);
        if (userInfo != null) {
            // The profile's icon path is appended to a fixed server prefix and loaded
            // asynchronously with the shared display options.
            ImageLoader.getInstance().displayImage("http://www.campus-server.example:8080/" + userInfo.getIconUrl(), portraitIv, Constant.options);
            nameTv.setText(ComUtils.textIsEmpty(userInfo.getName()));
            phoneTv.setText(ComUtils.textIsEmpty(userInfo.getPhone()));
            dormitoryTv.setText(ComUtils.textIsEmpty(userInfo.getDormitory()));
            realNameTv.setText(ComUtils.textIsEmpty(userInfo.getRealName()));
            cityTv.setText(ComUtils.textIsEmpty(userInfo.getCityName()));
            schoolTv.setText(ComUtils.textIsEmpty(userInfo.getSchoolName()));
            //身份证号 后四位星号显示
            if (TextUtils.isEmpty(userInfo.getIDCard())) {
                IDNumTv.setText("暂无");
            } else {
                StringBuilder stringBuilder = new StringBuilder(userInfo.getIDCard());
                stringBuilder.replace(userInfo.getIDCard().length() - 4,
                        userInfo.getIDCard().length(), "****");
                IDNumTv.setText(stringBuilder);
            }
        }
    }



    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            //昵称
            case R.id.nameLlyt:
                Bundle bundle = new Bundle();
                bundle.putInt("infoType", UserBaseRequestCodeEnum.Name.getIndex());
                UserInfoBean nameUserInfo = BaseConfig.getUserInfo(mContext);
                // With no cached profile the current value is passed as null rather than failing.
                bundle.putString("infoStr", nameUserInfo == null ? null : nameUserInfo.getName());
                IntentUtils.startActivityForResult(this, ResetInfoActivity.class, bundle,
                        UserBaseRequestCodeEnum.Name.getIndex());
                break;
            //绑定手机
            case R.id.phoneLlyt:
                Bundle phoneBundle = new Bundle();
                phoneBundle.putInt("status", RegisterTypeEnum.SET_PHONE.getIndex());
                IntentUtils.startActivityForResult(this, RegisterActivity.class,
                        phoneBundle, UserBaseRequestCodeEnum.Phone.getIndex());
                break;
            //宿舍
            case R.id.dormitoryLlyt:
                Bundle dormitoryBundle = new Bundle();
                dormitoryBundle.putInt("infoType", UserBaseRequestCodeEnum.Dormitory.getIndex());
                UserInfoBean dormitoryUserInfo = BaseConfig.getUserInfo(mContext);
                dormitoryBundle.putString("infoStr", dormitoryUserInfo == null ? null : dormitoryUserInfo.getDormitory());
                IntentUtils.startActivityForResult(this, ResetInfoActivity.class, dormitoryBundle,
                        UserBaseRequestCodeEnum.Dormitory.getIndex());
                break;
            //头像
            case R.id.portraitLlyt:
                CameraInActDialogMenu.show(mContext, this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 1001 re-renders from the cache whatever the request code was, so an
        // edit screen that returns 1001 shows up without a network fetch.
        if (resultCode == 1001) {
            setUserInfo();
        }

        //请求拍照
        if (requestCode == PhotoUtils.REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            PhotoUtils.setAspectSquare(true);
            PhotoUtils.startPhotoZoom(this, PhotoUtils.currPicUrl);
        } else
            //请求相册
            if (requestCode == PhotoUtils.REQUEST_ALBUM && resultCode == Activity.RESULT_OK) {
                PhotoUtils.setAspectSquare(true);
                PhotoUtils.startAblumToCrop(this, data);
            } else
                //裁剪图片
                if (requestCode == PhotoUtils.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
                    cutPicToUpload();
                }
    }

    /**
     * On a grant for the camera or storage request code, the camera or album is opened; on a
     * denial a hint string is shown. Other request codes are ignored here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PermissionUtil.REQUEST_CAMERA) {    //相机权限
            if (PermissionUtil.checkGrantIsSuccess(grantResults)) {
                PhotoUtils.takePicture(this);
            } else {
                showToast(StringUtils.getStringFromValueXml(mContext, R.string.permission_no_grant_hint));
            }
        } else if (requestCode == PermissionUtil.REQUEST_STORAGE) {   //相册权限
            if (PermissionUtil.checkGrantIsSuccess(grantResults)) {
                PhotoUtils.takeAblum(this);
            } else {
                showToast(StringUtils.getStringFromValueXml(mContext, R.string.permission_no_grant_hint));
            }
        }
    }

    /**
     * 裁剪图片
     */
    private void cutPicToUpload() {
        // getDimension returns pixel values, which are passed to compressFile as the target width
        // and height.
        float width = getResources().getDimension(R.dimen.d_pic_adjust_width);
        float height = getResources().getDimension(R.dimen.d_pic_adjust_height);
        try {
            // The cropped file is compressed and written back to the same path, so the upload
            // sends the reduced image. The bitmap is recycled and uploaded only when the save
            // succeeds; a failed save shows no message and uploads nothing.
            Bitmap bitmap = BitmapUtil.compressFile(mContext, PhotoUtils.currPicCropUrl, width, height);
            if (bitmap != null) {  //保存bitmap到本地
                if (BitmapUtil.saveBitmap(bitmap, PhotoUtils.currPicCropUrl)) {
                    bitmap.recycle();
                    mPresenter.uploadHeadPic(PhotoUtils.currPicCropUrl);
                }
            } else {
                showToast("图片选取失败，请重试");
            }
        } catch (Exception e) {
            showToast("图片裁剪失败");
            e.printStackTrace();
        }
    }

    @Override
    public void updateUserHeadSucc() {
        EventBus.getDefault().post(new UseInfoChangEvent());
        UserInfoBean userInfo = BaseConfig.getUserInfo(mContext);
        if (userInfo != null) {
            ImageLoader.getInstance().displayImage("http://www.campus-server.example:8080/" + userInfo.getIconUrl(),
                    portraitIv, Constant.options);
        }
    }

    @Override
    public void getUserInfoSucc() {
        setUserInfo();
    }
}
