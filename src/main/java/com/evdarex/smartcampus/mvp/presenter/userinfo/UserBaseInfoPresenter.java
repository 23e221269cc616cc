/*
 * Changes the user's avatar and reloads the user's profile. uploadHeadPic sends the picture file
 * as multipart data. When the upload succeeds, the returned picture URL is saved in BaseConfig,
 * and a second request posts that URL as the new icon, after which the view is told the head
 * picture changed. getUserInfo fetches the profile and saves it as the login info. The upload
 * chain shares mSubscription while the profile fetch has its own, so the two flows do not cancel
 * each other, and detachView cancels both.
 */
package com.evdarex.smartcampus.mvp.presenter.userinfo;

import android.util.Log;

import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.basehttp.BaseObserver;
import com.evdarex.smartcampus.listener.OnDataCallbackListener;
import com.evdarex.smartcampus.mvp.model.resonse.BaseResponseBean;
import com.evdarex.smartcampus.mvp.model.resonse.UploadPicBean;
import com.evdarex.smartcampus.mvp.model.resonse.UserInfoBean;
import com.evdarex.smartcampus.mvp.presenter.Presenter;
import com.evdarex.smartcampus.mvp.view.userinfo.UserBaseInfoView;
import com.evdarex.smartcampus.util.BaseConfig;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserBaseInfoPresenter implements Presenter<UserBaseInfoView>,OnDataCallbackListener{

    private UserBaseInfoView mMvpView;
    private Subscription mSubscription;
    /**
     * Kept apart from mSubscription so that loading the profile does not cancel an avatar upload
     * or update in progress, nor the reverse.
     */
    private Subscription mUserInfoSubscription;
    @Inject
    ReceptionApi mApi;

    /**
     * Tags handed to BaseObserver; loadSuccessBackData compares type against them to pick
     * uploadFileSucc, updateUserSucc or getUserInfoSucc.
     */
    private static final int TYPE_UPLOAD_FILE = 1;
    private static final int TYPE_UPDATE_USEREAD = 2;
    private static final int TYPE_GET_USER_INFO=3;
    private static final String BASE_URL="http://campus.example:8080/SmartCampus/appservice/basic/uploadFile";

    @Inject
    public UserBaseInfoPresenter(){}

    @Override
    public void attachView(UserBaseInfoView view) {
        this.mMvpView=view;

    }

    @Override
    public void detachView() {
        this.mMvpView=null;
        if(mSubscription!=null){
            mSubscription.unsubscribe();
        }if(mUserInfoSubscription!=null){
            mUserInfoSubscription.unsubscribe();
        }
    }

    @Override
    public void loadFail(String msg, int type, int faltType, Object passData) {
        mMvpView.dismissProgressDialog();
        mMvpView.showToast(msg);
    }

    @Override
    public <T extends BaseResponseBean> void loadSuccessBackData(T t, int type, Object passData) {
        // The dialog is closed on every success, including after the upload, where updateUserInfo
        // then opens a new one for the second step.
        mMvpView.dismissProgressDialog();
        if(TYPE_UPLOAD_FILE==type){
            uploadFileSucc((BaseResponseBean<UploadPicBean>)t);
        }else if(TYPE_UPDATE_USEREAD==type){
            updateUserSucc();
        }else if(type==TYPE_GET_USER_INFO){
            getUserInfoSucc((BaseResponseBean<UserInfoBean>)t);
        }
    }

    public void uploadHeadPic(String path){
        mMvpView.showProgressDialog("上传中...");

        if (null != mSubscription){
            mSubscription.unsubscribe();
        }

        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);

        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        mSubscription = mApi
                .uploadFile(part)

                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_UPLOAD_FILE,this,null));
    }

    private void updateUserInfo(String iconUrl){
        mMvpView.showProgressDialog("修改中...");
        if (null != mSubscription){
            mSubscription.unsubscribe();
        }
        // This second step runs only from uploadFileSucc and posts the URL taken from the upload
        // response.
        mSubscription = mApi
                .updateUserInfo(getUpDateParam(iconUrl))

                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_UPDATE_USEREAD,this,null));
    }

    private Map<String,String> getUpDateParam(String iconUrl){
        Map<String,String> map=new HashMap<>();
        map.put("token", BaseConfig.getUserInfo(mMvpView.getContext()).getToken());
        // Only the token and iconUrl are sent; no name or dorm keys are included in this update.
        map.put("iconUrl",iconUrl);

        Map<String,String> logged=new HashMap<>(map);
        logged.remove("token");
        Log.d("入参-->",logged.toString());
        return map;
    }

    private void uploadFileSucc(BaseResponseBean<UploadPicBean> baseResponseBean){

        // The URL is saved locally before the update request is sent, so it stays stored even if
        // that second request fails.
        BaseConfig.putSingleInfo(mMvpView.getContext(),BaseConfig.PRE_ICON_URL,baseResponseBean.getData().getPicUrl());
        updateUserInfo(baseResponseBean.getData().getPicUrl());
    }

    private void updateUserSucc(){
        mMvpView.updateUserHeadSucc();
    }

    public void getUserInfo(){
        mMvpView.showProgressDialog("请稍后...");
        if (null != mUserInfoSubscription){
            mUserInfoSubscription.unsubscribe();
        }
        mUserInfoSubscription = mApi
                .getUserInfo(getParam())

                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_GET_USER_INFO,this,null));
    }

    private Map<String,String> getParam(){
        Map<String,String> map=new HashMap<>();
        map.put("token", BaseConfig.getUserInfo(mMvpView.getContext()).getToken());

        Map<String,String> logged=new HashMap<>(map);
        logged.remove("token");
        Log.d("入参-->",logged.toString());
        return map;
    }

    private void getUserInfoSucc(BaseResponseBean<UserInfoBean> baseResponseBean){
        // The whole returned UserInfoBean is saved as the login info before the view is told to
        // refresh.
        BaseConfig.saveLoginInfo(mMvpView.getContext(),baseResponseBean.getData());
        mMvpView.getUserInfoSucc();
    }

}
