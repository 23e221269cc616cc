/*
 * Drives the registration city and school pickers. getCities and getSchools show a progress dialog
 * and subscribe to a ReceptionApi request on an IO thread, observed on the Android main thread.
 * This presenter is passed as the listener with a TYPE_GET_CITY or TYPE_GET_SCHOOL tag. Its
 * loadSuccessBackData and loadFail callbacks dismiss the dialog and route by tag to the view.
 * attachView must precede any request, because the request methods and callbacks call mMvpView
 * directly.
 */
package com.evdarex.smartcampus.mvp.presenter.userinfo;

import android.util.Log;

import com.google.gson.Gson;
import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.basehttp.BaseObserver;
import com.evdarex.smartcampus.listener.OnDataCallbackListener;
import com.evdarex.smartcampus.mvp.model.resonse.AddressBean;
import com.evdarex.smartcampus.mvp.model.resonse.BaseResponseBean;
import com.evdarex.smartcampus.mvp.presenter.Presenter;
import com.evdarex.smartcampus.mvp.view.userinfo.RegisterGetCityView;
import com.evdarex.smartcampus.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterGetCityPresenter implements Presenter<RegisterGetCityView>, OnDataCallbackListener {

    @Inject
    ReceptionApi mApi;
    @Inject
    ToastUtils mToastUtils;
    @Inject
    Gson mGson;

    private RegisterGetCityView mMvpView;
    /**
     * Holds the single in-flight request. Each new request unsubscribes the previous one before
     * replacing it, and detachView cancels it, so a late city result cannot land after a school
     * request.
     */
    private Subscription mSubscription;
    /**
     * These tags are handed to BaseObserver and compared in loadSuccessBackData to tell the two
     * responses apart.
     */
    private static final int TYPE_GET_CITY = 1;
    private static final int TYPE_GET_SCHOOL = 2;

    @Inject
    RegisterGetCityPresenter() {
    }

    /**
     * 附加mMvpView层
     *
     * @param mvpView
     */
    @Override
    public void attachView(RegisterGetCityView mvpView) {
        this.mMvpView = mvpView;
    }

    /**
     * 释放对mMvpView的引用，并取消当前请求
     */
    @Override
    public void detachView() {
        mMvpView = null;
        if (null != mSubscription) {
            mSubscription.unsubscribe();
        }
    }

    /**
     * @param errorMsg    错误信息
     * @param tag         tag标签--根据自己已有请求传入对应的int型变量
     * @param errCode     状态码
     * @param requestData 传入到请求的中的数据
     */
    @Override
    public void loadFail(String errorMsg, int tag, int errCode, Object requestData) {
        mMvpView.dismissProgressDialog();
        mMvpView.showToast(errorMsg);
    }

    /**
     * @param data        数据
     * @param tag         tag标签--根据自己已有请求传入对应的int型变量
     * @param requestData 传入到请求的中的数据
     */
    @Override
    public <T extends BaseResponseBean> void loadSuccessBackData(T data, int tag, Object requestData) {
        mMvpView.dismissProgressDialog();
        // Any other tag only dismisses the dialog and reaches no view method.
        if (tag == TYPE_GET_CITY) {
            getCitiesSucc(data);
        } else if (tag == TYPE_GET_SCHOOL) {
            getSchoolsSucc(data);
        }}

    /*获取城市列表*/
    public void getCities() {
        mMvpView.showProgressDialog("请稍后...");
        // Cancels a pending city or school request so its late result cannot overwrite this one.
        if (null != mSubscription) {
            mSubscription.unsubscribe();
        }
        mSubscription = mApi.getCities(getCityParam())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<AddressBean>(TYPE_GET_CITY, this, null));
    }

    private Map<String, String> getCityParam() {
        // The city request sends no parameters; the map stays empty and is only logged.
        Map<String, String> params = new HashMap<>();
        Log.d("传参-->", params.toString());
        return params;
    }

    private void getCitiesSucc(BaseResponseBean<AddressBean> result) {
        mMvpView.getCitySucc(result);
    }

    /*获取学校列表*/
    public void getSchools(String  cityName) {
        mMvpView.showProgressDialog("请稍后...");
        if (null != mSubscription) {
            mSubscription.unsubscribe();
        }
        mSubscription = mApi.getSchools(getSchoolParam(cityName))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<AddressBean>(TYPE_GET_SCHOOL, this,null));
    }

    private Map<String,String> getSchoolParam(String cityName) {
        Map<String ,String> map = new HashMap<>();
        // For example, getSchools("X") sends {cityName=X}; a null cityName is kept as a null
        // value, since HashMap permits it.
        map.put("cityName",cityName);
        Log.d("传参-->",map.toString());
        return map;
    }

    private void getSchoolsSucc(BaseResponseBean<AddressBean> result) {
        mMvpView.getSchoolSucc(result);
    }
}
