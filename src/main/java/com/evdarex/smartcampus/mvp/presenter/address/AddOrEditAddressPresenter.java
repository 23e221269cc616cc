/*
 * Validates the address form held by the view, then sends it to the server as a save request and
 * reports the outcome back to the view. `saveAddress` runs `check`, and only if that passes does
 * it build the parameters in `getSaveAddress` and subscribe through `ReceptionApi`. The request
 * runs on an io thread and its result arrives on the main thread through the
 * `OnDataCallbackListener` callbacks, tagged `TYPE_SAVE_ADDRESS`. `attachView` must come before
 * `saveAddress`, because both helpers read `mMvpView`; `detachView` clears the view and cancels
 * any pending request.
 */
package com.evdarex.smartcampus.mvp.presenter.address;

import android.text.TextUtils;
import android.util.Log;

import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.basehttp.BaseObserver;
import com.evdarex.smartcampus.listener.OnDataCallbackListener;
import com.evdarex.smartcampus.mvp.model.resonse.BaseResponseBean;
import com.evdarex.smartcampus.mvp.model.resonse.UserAddressBean;
import com.evdarex.smartcampus.mvp.presenter.Presenter;
import com.evdarex.smartcampus.mvp.view.address.AddOrEditAddressView;
import com.evdarex.smartcampus.util.BaseConfig;
import com.evdarex.smartcampus.util.ComUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddOrEditAddressPresenter implements Presenter<AddOrEditAddressView>,OnDataCallbackListener {
    @Inject
    ReceptionApi mApi;
    private AddOrEditAddressView mMvpView;

    /**
     * Tag handed to `BaseObserver`; `loadSuccessBackData` acts only when `postType` equals this
     * value.
     */
    public static final int TYPE_SAVE_ADDRESS = 1;
    /**
     * The one in-flight save, kept so a newer save or `detachView` can cancel it.
     */
    private Subscription mSubscription;
    @Inject
    public AddOrEditAddressPresenter() {

    }

    @Override
    public void attachView(AddOrEditAddressView view) {
        this.mMvpView=view;
    }

    @Override
    public void detachView() {
        this.mMvpView=null;
        if (mSubscription!=null){
            mSubscription.unsubscribe();
        }
    }
    /**
     * Tests the fields in a fixed order and returns the first failure's message, or an empty
     * string when all pass. For example, an empty phone and an empty `towerId` yield only the
     * phone message. A sex of -1 counts as not chosen.
     */
    private String  check(){
        UserAddressBean bean = mMvpView.getUserAddress();
        if (TextUtils.isEmpty(bean.getName())){
            return "请输入收货人姓名";
        }else if (TextUtils.isEmpty(bean.getPhone())){
            return "请输入收货人手机号码";
        }else if (!ComUtils.isMobileNO(bean.getPhone())){
            return "请输入正确的手机号";
        }else if (bean.getSex()==-1){
            return "请选择性别";
        }else if (TextUtils.isEmpty(bean.getTowerId())){
            return "请选择收货地址";
        }else if (TextUtils.isEmpty(bean.getDetail())){
            return "请输入收货详细地址";
        }else{
            return "";
        }
    }
    public void saveAddress(){
        String  msg = check();
        // An empty message is the signal that every check passed.
        if (!TextUtils.isEmpty(msg)) {
            mMvpView.showToast(msg);
            return;
        }
        mMvpView.showProgressDialog("保存中...");
        // Cancels an earlier save so that only the latest request's result reaches the callbacks.
        if (mSubscription!=null){mSubscription.unsubscribe();}
        mSubscription = mApi.saveAddress(getSaveAddress()).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new BaseObserver(TYPE_SAVE_ADDRESS, this, null));
    }
    /**
     * Reads the form again rather than reusing the bean from `check`. Int fields become strings by
     * concatenation, so sex 1 is sent as "1". A null or empty site or detail is sent as "".
     * `orderId` is added only when the view supplies a non-empty one.
     */
    private Map<String, String > getSaveAddress(){
        UserAddressBean bean = mMvpView.getUserAddress();
        Map<String, String> mapParam = new HashMap<>();
        mapParam.put("token", BaseConfig.getUserInfo(mMvpView.getContext()).getToken());
        mapParam.put("addressId",bean.getAddressId());
        mapParam.put("name",bean.getName());
        mapParam.put("phone",bean.getPhone());
        mapParam.put("sex",bean.getSex()+"");
        mapParam.put("towerId",bean.getTowerId());
        mapParam.put("site", TextUtils.isEmpty(bean.getSite())?"":bean.getSite());
        mapParam.put("detail",TextUtils.isEmpty(bean.getDetail())?"":bean.getDetail());
        mapParam.put("isDefault", bean.getIsDefault()+"");
        if (!TextUtils.isEmpty(mMvpView.getOrderId()))
            mapParam.put("orderId", mMvpView.getOrderId());
        Log.d("入参-->",paramsForLog(mapParam));
        return mapParam;
    }
    // The token is left out so it never reaches the log
    private static String paramsForLog(Map<String, String> params){
        Map<String, String> logParam = new HashMap<>(params);
        logParam.remove("token");
        return logParam.toString();
    }
    private void saveAddressSucc(UserAddressBean bean){
        mMvpView.saveAddressSucc(bean);
    }
    @Override
    public void loadFail(String msg, int postType, int code, Object id) {
        // Closes the progress dialog opened by `saveAddress`; the server's message is shown as-is.
        mMvpView.showToast(msg);
        mMvpView.dismissProgressDialog();
    }

    @Override
    public <T extends BaseResponseBean> void loadSuccessBackData(T bean, int postType, Object mId) {
        mMvpView.dismissProgressDialog();
        if (postType == TYPE_SAVE_ADDRESS){
            mMvpView.showToast("保存成功");
            // Casts the response payload to `UserAddressBean`, so the save endpoint must return
            // the stored address as its data.
            saveAddressSucc((UserAddressBean) bean.getData());
        }
    }
}
