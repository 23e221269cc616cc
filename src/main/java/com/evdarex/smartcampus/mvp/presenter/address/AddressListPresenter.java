/*
 * Loads, saves and deletes the user's addresses for a list screen. Each public action cancels the
 * stored subscription, shows a progress dialog and builds a parameter map carrying the user's
 * token. It then calls `ReceptionApi` on an io thread, with the result delivered on the main
 * thread. `BaseObserver` returns the outcome with one of the four tags below, and `loadFail` and
 * `loadSuccessBackData` branch on that tag. All actions share `mSubscription`, so starting a
 * delete cancels a list read that is still pending, and the reverse.
 */
package com.evdarex.smartcampus.mvp.presenter.address;

import android.text.TextUtils;
import android.util.Log;

import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.basehttp.BaseObserver;
import com.evdarex.smartcampus.listener.OnDataCallbackListener;
import com.evdarex.smartcampus.mvp.model.resonse.BaseResponseBean;
import com.evdarex.smartcampus.mvp.model.resonse.UserAddressBean;
import com.evdarex.smartcampus.mvp.model.resonse.UserAddressListBean;
import com.evdarex.smartcampus.mvp.presenter.Presenter;
import com.evdarex.smartcampus.mvp.view.address.AddressListView;
import com.evdarex.smartcampus.util.BaseConfig;
import com.evdarex.smartcampus.util.JListKit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddressListPresenter implements Presenter<AddressListView>,OnDataCallbackListener {
    @Inject
    ReceptionApi mApi;
    private AddressListView mMvpView;

    /**
     * Request tags; the four values differ so each callback can tell which request finished.
     */
    public static final int POST_TYPE_READLIST = 1;
    public static final int POST_TYPE_READLIST_REFRESH = 2;
    public static final int TYPE_SAVE_ADDRESS = 3;
    public static final int TYPE_DELETE_ADDRESS = 4;
    /**
     * Holds whichever request was started last, whatever its kind.
     */
    private Subscription mSubscription;
    @Inject
    public AddressListPresenter() {
    }

    @Override
    public void attachView(AddressListView view) {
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
     * The first load also shows the view's loading state. `readDate` skips that step and is used
     * for refreshes and for reloading after a delete.
     */
    public  void loadData(){
        mMvpView.showLoading();
        getAddressList(POST_TYPE_READLIST);
    }
    public  void readDate(){
        getAddressList(POST_TYPE_READLIST_REFRESH);
    }
    private void getAddressList(int type){
        if (mSubscription!=null){mSubscription.unsubscribe();}
        mMvpView.showProgressDialog("");
        mSubscription = mApi.getAddressList(getParam()).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new BaseObserver(type, this, null));
    }
    private Map<String, String > getParam(){
        Map<String,String> params = new HashMap<>();
        params.put("token", BaseConfig.getUserInfo(mMvpView.getContext()).getToken());
        Log.d("入参-->",paramsForLog(params));
        return params;
    }
    /**
     * `pos` is passed as the observer id and returns as `mId` on success, where it is cast back to
     * `Integer`.
     */
    public  void saveAddress( UserAddressBean bean ,int pos){
        if (mSubscription!=null){mSubscription.unsubscribe();}
        mMvpView.showProgressDialog("");
        mSubscription = mApi.saveAddress(getSaveAddress(bean)).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new BaseObserver(TYPE_SAVE_ADDRESS, this, pos));
    }
    /**
     * Unlike the form presenter's map, this one carries no `towerId`. Only a null site or detail
     * is replaced by "".
     */
    private Map<String, String > getSaveAddress( UserAddressBean bean){
        Map<String, String> mapParam = new HashMap<>();
        mapParam.put("token", BaseConfig.getUserInfo(mMvpView.getContext()).getToken());
        mapParam.put("addressId",bean.getAddressId());
        mapParam.put("name",bean.getName());
        mapParam.put("phone",bean.getPhone());
        mapParam.put("sex",bean.getSex()+"");
        mapParam.put("site",bean.getSite() == null ? "" : bean.getSite());
        mapParam.put("detail",bean.getDetail() == null ? "" : bean.getDetail());
        mapParam.put("isDefault", bean.getIsDefault()+"");
        if (!TextUtils.isEmpty(mMvpView.getOrderId()))
            mapParam.put("orderId", mMvpView.getOrderId());
        Log.d("入参-->",paramsForLog(mapParam));
        return mapParam;
    }
    /**
     * After a successful delete, the list is reloaded from the server rather than edited locally.
     */
    public  void deleteAddress(String addressId){
        if (mSubscription!=null){mSubscription.unsubscribe();}
        mMvpView.showProgressDialog("");
        mSubscription = mApi.deleteeAddress(getdeleteAddress(addressId)).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new BaseObserver(TYPE_DELETE_ADDRESS, this, null));
    }
    private Map<String, String > getdeleteAddress(String addressId){
        Map<String, String> mapParam = new HashMap<>();
        mapParam.put("token", BaseConfig.getUserInfo(mMvpView.getContext()).getToken());
        mapParam.put("addressId",addressId);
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
    /**
     * The refresh indicator and dialog are cleared for every tag. Read failures go to the page's
     * failure state, while save and delete failures are only shown as a toast.
     */
    @Override
    public void loadFail(String msg, int postType, int code, Object id) {
        mMvpView.setRefreshFalse();
        mMvpView.dismissProgressDialog();
        if (postType==POST_TYPE_READLIST||postType==POST_TYPE_READLIST_REFRESH){
        mMvpView.showLoadFail(msg);
        }
        if (postType==TYPE_SAVE_ADDRESS){
            mMvpView.showToast(msg);
        }
        if (postType==TYPE_DELETE_ADDRESS){
            mMvpView.showToast(msg);
        }
    }

    @Override
    public <T extends BaseResponseBean> void loadSuccessBackData(T bean, int postType, Object mId) {
        mMvpView.setRefreshFalse();
        mMvpView.dismissProgressDialog();
        if (postType==POST_TYPE_READLIST||postType==POST_TYPE_READLIST_REFRESH){
            mMvpView.setRefreshFalse();
            getAddressListSuccess((BaseResponseBean<UserAddressListBean>) bean,postType);
        }
        if (postType==TYPE_SAVE_ADDRESS){
            // Relies on `saveAddress` having passed an `Integer` position as the id; a null id
            // here would fail on unboxing.
            saveAddressSucc((UserAddressBean) bean.getData(), (Integer) mId);
        }
        if (postType==TYPE_DELETE_ADDRESS){
            deleteSucc();
        }

    }
    /**
     * Callers pass only the two read tags, so the old rows are always cleared before the new list
     * is shown. An empty list shows the no-data state, yet `loadDataSucc` is still called with it.
     */
    private void getAddressListSuccess(BaseResponseBean<UserAddressListBean> bean,int postType){
        List<UserAddressBean> list  = bean.getData().getAddresses();
        if (postType==POST_TYPE_READLIST||postType==POST_TYPE_READLIST_REFRESH){
        mMvpView.clearRecyclerView();
        }
        if (JListKit.isEmpty(list)){mMvpView.showNoData();
        }else{
            mMvpView.showLoadSuccess();
        }
        mMvpView.loadDataSucc(list);
    }

    private void saveAddressSucc(UserAddressBean bean,int pos) {
        mMvpView.showToast("保存成功");
        mMvpView.saveAddressSucc(bean,pos);
    }

    /**
     * `readDate` replaces `mSubscription` with a new list request; the delete request has already
     * finished at this point.
     */
    private void deleteSucc(){
        mMvpView.showToast("删除成功");
        readDate();
    }
}
