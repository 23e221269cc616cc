/*
 * Edits one field of the signed-in user's profile, either the name or the dormitory, as chosen by
 * the view's info type. resetInfo checks the view's new text and sends it with the stored token
 * through ReceptionApi.updateUserInfo. The result comes back through the OnDataCallbackListener
 * methods, and on success resetInfoSucc writes the new value into BaseConfig and tells the view.
 * attachView must be called before resetInfo, because every step reads mMvpView. detachView drops
 * the view and cancels any request still open.
 */
package com.evdarex.smartcampus.mvp.presenter.userinfo;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.basehttp.BaseObserver;
import com.evdarex.smartcampus.listener.OnDataCallbackListener;
import com.evdarex.smartcampus.mvp.model.resonse.BaseResponseBean;
import com.evdarex.smartcampus.mvp.model.resonse.EmptyResponseBean;
import com.evdarex.smartcampus.mvp.presenter.Presenter;
import com.evdarex.smartcampus.mvp.view.userinfo.ResetInfoView;
import com.evdarex.smartcampus.util.BaseConfig;
import com.evdarex.smartcampus.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ResetInfoPresenter implements Presenter<ResetInfoView>,OnDataCallbackListener {
   private ResetInfoView mMvpView;
    /**
     * Holds the one request in flight; each resetInfo call replaces it and detachView cancels it.
     */
    private Subscription mSubscription;
    @Inject
    ToastUtils mToastUtils;
    @Inject
    ReceptionApi mApi;
    @Inject
    Gson mGson;

    /**
     * Tag handed to BaseObserver for the update request; loadSuccessBackData here does not branch
     * on it, since this presenter sends only one kind of request.
     */
    public static final int TYPE_RESET_INFO=1;

    @Inject
    public ResetInfoPresenter(){}

    @Override
    public void attachView(ResetInfoView view) {
        this.mMvpView=view;

    }

    @Override
    public void detachView() {
        this.mMvpView=null;
        if(mSubscription!=null){
            mSubscription.unsubscribe();
        }

    }

    public void resetInfo(){
        // Empty input returns here, before any progress dialog is shown, so no dialog is left
        // open.
        if (TextUtils.isEmpty(mMvpView.getNewString())) {
            mMvpView.showToast("录入信息不能为空");
            return;
        }
        mMvpView.showProgressDialog("修改中...");
        // Cancelling the earlier subscription means a second tap drops the first request, so only
        // the latest result reaches the callbacks.
        if (null != mSubscription){
            mSubscription.unsubscribe();
        }
            // The call runs on an RxJava io thread and its result is observed on the Android main
            // thread, so the callbacks may touch the view.
            mSubscription = mApi
                    .updateUserInfo(getParam())

                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver(TYPE_RESET_INFO,this,null));
    }

    private Map<String,String> getParam(){
        Map<String,String> map=new HashMap<>();
        // The token is taken from the saved user info, which must already be stored for the
        // current context.
        map.put("token", BaseConfig.getUserInfo(mMvpView.getContext()).getToken());

        // info type 2 edits the user name, 3 edits the dormitory
        if(mMvpView.getInfoType()==2){
            map.put("name",mMvpView.getNewString());
            // The field not being edited is sent as an empty string, so renaming to X sends name=X
            // and dorm="". An info type other than 2 or 3 sends only the token.
            map.put("dorm","");
        }else if(mMvpView.getInfoType()==3){
            map.put("name","");
            map.put("dorm",mMvpView.getNewString());
        }

        // The logged copy leaves out the token, while the returned map still carries it in the
        // request.
        Map<String,String> logged=new HashMap<>(map);
        logged.remove("token");
        Log.d("入参-->",logged.toString());
        return map;
    }

    @Override
    public void loadFail(String msg, int type, int faltType, Object passData) {
        // On failure the dialog is closed and the observer's message is shown; no local state
        // changes.
        mMvpView.dismissProgressDialog();
        mMvpView.showToast(msg);
    }

    @Override
    public <T extends BaseResponseBean> void loadSuccessBackData(T t, int type, Object passData) {
        mMvpView.dismissProgressDialog();
        resetInfoSucc((BaseResponseBean<EmptyResponseBean>)t);
    }

    void resetInfoSucc(BaseResponseBean<EmptyResponseBean> baseResponseBean){

        // Uses the same info type test as getParam, so the value saved locally matches the field
        // that was sent; any other type saves nothing but still calls editSuccess.
        if(mMvpView.getInfoType()==2){
            BaseConfig.putSingleInfo(mMvpView.getContext(),BaseConfig.PRE_NAME,mMvpView.getNewString());
        }else if(mMvpView.getInfoType()==3){
            BaseConfig.putSingleInfo(mMvpView.getContext(),BaseConfig.PRE_DORMITORY,mMvpView.getNewString());
        }
        mMvpView.editSuccess();
    }
}
