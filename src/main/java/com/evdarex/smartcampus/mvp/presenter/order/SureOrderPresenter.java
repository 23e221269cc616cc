/*
 * Drives the order-confirmation screen through three independent requests: querying the order's
 * address, changing the order's address, and submitting the order with a remark. Each request
 * builds its parameters from the attached view and the stored user token, runs on the io scheduler
 * and reports back on the main thread through a BaseObserver tagged with one of the TYPE_
 * constants. loadSuccessBackData and loadFail then route by that tag to the view. attachView must
 * come before any request, because the parameter builders read the view.
 */
package com.evdarex.smartcampus.mvp.presenter.order;

import android.util.Log;

import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.basehttp.BaseObserver;
import com.evdarex.smartcampus.listener.OnDataCallbackListener;
import com.evdarex.smartcampus.mvp.model.resonse.BaseResponseBean;
import com.evdarex.smartcampus.mvp.model.resonse.EmptyResponseBean;
import com.evdarex.smartcampus.mvp.model.resonse.UserAddressBean;
import com.evdarex.smartcampus.mvp.presenter.Presenter;
import com.evdarex.smartcampus.mvp.view.order.SureOrderView;
import com.evdarex.smartcampus.util.BaseConfig;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SureOrderPresenter
  implements Presenter<SureOrderView>, OnDataCallbackListener
{
  /**
   * The type given to each BaseObserver, and the branch it takes in loadSuccessBackData.
   */
  public static final int TYPE_QUERY_USER_ADDRESS = 3;
  public static final int TYPE_SUBMIT_AFTER = 2;
  public static final int TYPE_UPDATE_ORDER_ADDRESS = 1;
  @Inject
  ReceptionApi mApi;
  /**
   * Null before attachView and after detachView; every parameter builder dereferences it, so
   * requests may only be started while a view is attached.
   */
  private SureOrderView mMvpView;
  /**
   * One subscription per request kind, so starting a request cancels only the earlier call of that
   * same kind.
   */
  private Subscription mQueryAddressSub;
  private Subscription mSubscription;
  private Subscription mUpdataOrderSub;
  
  @Inject
  public SureOrderPresenter() {}
  
  @Override
  public void attachView(SureOrderView view)
  {
    this.mMvpView = view;
  }
  
  @Override
  public void detachView()
  {
    // Unsubscribing all three subscriptions cancels any in-flight call, so its result is not
    // delivered after the view is gone.
    this.mMvpView = null;
    if (this.mSubscription != null) {
      this.mSubscription.unsubscribe();
    }
    if (this.mUpdataOrderSub != null) {
      this.mUpdataOrderSub.unsubscribe();
    }
    if (this.mQueryAddressSub != null) {
      this.mQueryAddressSub.unsubscribe();
    }
  }
  
  public void doSubmitAfter()
  {
    if (this.mSubscription != null) {
      this.mSubscription.unsubscribe();
    }
    // subscribeOn puts the network call on an io thread, and observeOn returns its callbacks to
    // the main thread, where the view can be touched.
    this.mSubscription = this.mApi.submitAfter(getSubmitAfterParam()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseObserver(TYPE_SUBMIT_AFTER, this, null));
  }
  
  public void doUpdateOrderAddress(UserAddressBean address)
  {
    if (this.mUpdataOrderSub != null) {
      this.mUpdataOrderSub.unsubscribe();
    }
    // The address is passed as extra because the TYPE_UPDATE_ORDER_ADDRESS success branch casts
    // extra back to UserAddressBean for the view.
    this.mUpdataOrderSub = this.mApi.updateOrderAddress(getAddressParam(address)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseObserver(TYPE_UPDATE_ORDER_ADDRESS, this, address));
  }
  
  /**
   * The address must be non-null, because its id is read directly.
   */
  private Map<String, String> getAddressParam(UserAddressBean address)
  {
    HashMap map = new HashMap();
    map.put("token", BaseConfig.getUserInfo(this.mMvpView.getContext()).getToken());
    map.put("orderId", this.mMvpView.getOrderId());
    map.put("addressId", address.getAddressId());
    // Only the key set is logged, so the token and ids themselves do not appear in the log.
    Log.d("入参-->", map.keySet().toString());
    return map;
  }
  
  private Map<String, String> getQueryAddressParam()
  {
    HashMap map = new HashMap();
    map.put("token", BaseConfig.getUserInfo(this.mMvpView.getContext()).getToken());
    map.put("orderId", this.mMvpView.getOrderId());
    Log.d("入参-->", map.keySet().toString());
    return map;
  }
  
  private Map<String, String> getSubmitAfterParam()
  {
    HashMap map = new HashMap();
    map.put("token", BaseConfig.getUserInfo(this.mMvpView.getContext()).getToken());
    map.put("orderId", this.mMvpView.getOrderId());
    map.put("remark", this.mMvpView.getRemark());
    Log.d("入参-->", map.keySet().toString());
    return map;
  }
  
  /**
   * Failures of every type are handled the same way: the type, code and extra are ignored, and the
   * view just hides the dialog and shows the server message.
   */
  @Override
  public void loadFail(String message, int type, int code, Object extra)
  {
    this.mMvpView.dismissProgressDialog();
    this.mMvpView.showToast(message);
  }
  
  @Override
  public <T extends BaseResponseBean> void loadSuccessBackData(T bean, int type, Object extra)
  {
    // The dialog is dismissed before the type is checked, so even an unmatched type still hides
    // it. This class never shows the dialog itself; it only dismisses it.
    this.mMvpView.dismissProgressDialog();
    if (type == TYPE_UPDATE_ORDER_ADDRESS) {
      updateAddressSucc(bean, (UserAddressBean)extra);
    } else if (type == TYPE_SUBMIT_AFTER) {
      submitAfterSucc();
    } else if (type == TYPE_QUERY_USER_ADDRESS) {
      // TYPE_QUERY_USER_ADDRESS takes the address from the response body, while
      // TYPE_UPDATE_ORDER_ADDRESS reuses the address that was sent.
      queryAddressSucc((UserAddressBean)bean.getData());
    }
  }
  
  public void queryAddress()
  {
    if (this.mQueryAddressSub != null) {
      this.mQueryAddressSub.unsubscribe();
    }
    // Sends only the token and the order id; the reply's data carries the address that
    // queryAddressSucc passes on.
    this.mQueryAddressSub = this.mApi.queryUserAddress(getQueryAddressParam()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseObserver(TYPE_QUERY_USER_ADDRESS, this, null));
  }
  
  private void queryAddressSucc(UserAddressBean address)
  {
    this.mMvpView.queryAddressSucc(address);
  }
  
  private void submitAfterSucc()
  {
    this.mMvpView.submitAfterSucc();
  }
  
  /**
   * Reports the address the view chose, not anything from the response body.
   */
  private void updateAddressSucc(BaseResponseBean<EmptyResponseBean> bean, UserAddressBean address)
  {
    this.mMvpView.updateAddressSucc(address);
  }
}
