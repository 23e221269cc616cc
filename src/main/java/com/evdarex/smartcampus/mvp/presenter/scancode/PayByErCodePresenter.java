/*
 * Runs a two-step code payment. getKey fetches a payment-code key for the logged-in user, and
 * passivePay then submits the payment password for the view's order. Both requests use the single
 * mSubscription, so starting either one cancels whichever call is still pending. Results return on
 * the main thread through BaseObserver, tagged TYPE_GET_KEY or TYPE_PASSIVE_PAY.
 * loadSuccessBackData and loadFail route by that tag, dismissing the progress dialog first in
 * every case.
 */
package com.evdarex.smartcampus.mvp.presenter.scancode;

import android.util.Log;

import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.basehttp.BaseObserver;
import com.evdarex.smartcampus.listener.OnDataCallbackListener;
import com.evdarex.smartcampus.mvp.model.resonse.BaseResponseBean;
import com.evdarex.smartcampus.mvp.model.resonse.DetectionPassiveOrderBean;
import com.evdarex.smartcampus.mvp.model.resonse.PayCodeKeyBean;
import com.evdarex.smartcampus.mvp.presenter.Presenter;
import com.evdarex.smartcampus.mvp.view.scancode.PayByErCodeView;
import com.evdarex.smartcampus.util.BaseConfig;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayByErCodePresenter
  implements Presenter<PayByErCodeView>, OnDataCallbackListener
{
  private static final int TYPE_GET_KEY = 1;
  private static final int TYPE_PASSIVE_PAY = 2;
  @Inject
  ReceptionApi mApi;
  /**
   * Set by attachView and cleared by detachView; the parameter builders dereference it, so
   * requests need an attached view.
   */
  private PayByErCodeView mMvpView;
  private Subscription mSubscription;
  
  @Inject
  public PayByErCodePresenter() {}
  
  @Override
  public void attachView(PayByErCodeView view)
  {
    this.mMvpView = view;
  }
  
  @Override
  public void detachView()
  {
    this.mMvpView = null;
    if (this.mSubscription != null) {
      this.mSubscription.unsubscribe();
    }
  }
  
  public void getKey()
  {
    // The dialog is shown before any earlier request is cancelled, and either result callback
    // dismisses it.
    this.mMvpView.showProgressDialog("");
    if (this.mSubscription != null) {
      this.mSubscription.unsubscribe();
    }
    this.mSubscription = this.mApi.regetKey(getParam()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseObserver(TYPE_GET_KEY, this, null));
  }
  
  /**
   * Package-private and unchecked: the caller must pass a response whose data is a PayCodeKeyBean,
   * which only the TYPE_GET_KEY branch does.
   */
  void getKeySucc(BaseResponseBean<PayCodeKeyBean> bean)
  {
    this.mMvpView.getKeySucc(bean.getData());
  }
  
  private Map<String, String> getParam()
  {
    HashMap map = new HashMap();
    map.put("token", BaseConfig.getUserInfo(this.mMvpView.getContext()).getToken());
    Log.d("入参-->", map.keySet().toString());
    return map;
  }
  
  /**
   * Carries the payment password as a plain map entry, next to the token and the view's order id.
   */
  private Map<String, String> getPayParam(String password)
  {
    HashMap map = new HashMap();
    map.put("token", BaseConfig.getUserInfo(this.mMvpView.getContext()).getToken());
    map.put("payPassword", password);
    map.put("orderId", this.mMvpView.getOrderId());
    // Logs only the key names, so the password value stays out of the log.
    Log.d("入参-->", map.keySet().toString());
    return map;
  }
  
  @Override
  public void loadFail(String message, int type, int code, Object extra)
  {
    // Dismissed for every failure type before routing, so an unmatched type still clears the
    // dialog.
    this.mMvpView.dismissProgressDialog();
    if (type == TYPE_GET_KEY) {
      this.mMvpView.showToast(message);
    }
    // Only TYPE_PASSIVE_PAY failures reach the view with the server code. TYPE_GET_KEY failures
    // just show the message.
    if (type == TYPE_PASSIVE_PAY) {
      this.mMvpView.passivePayError(code, message);
    }
  }
  
  @Override
  public <T extends BaseResponseBean> void loadSuccessBackData(T bean, int type, Object extra)
  {
    this.mMvpView.dismissProgressDialog();
    if (type == TYPE_GET_KEY) {
      // A key response goes to the view and then falls through to the type check below, which
      // returns.
      getKeySucc(bean);
    }
    // Any other type returns here, so only a payment response reaches passivePaySucc.
    if (type != TYPE_PASSIVE_PAY) {
      return;
    }
    this.mMvpView.dismissProgressDialog();
    passivePaySucc(bean);
  }
  
  public void passivePay(String password)
  {
    if (this.mSubscription != null) {
      this.mSubscription.unsubscribe();
    }
    // Unlike getKey, the previous request is cancelled before the dialog appears; the dialog text
    // is the in-progress payment message.
    this.mMvpView.showProgressDialog("支付中...");
    this.mSubscription = this.mApi.passivePay(getPayParam(password)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseObserver(TYPE_PASSIVE_PAY, this, null));
  }
  
  /**
   * Receives only TYPE_PASSIVE_PAY responses and forwards their DetectionPassiveOrderBean data to
   * the view.
   */
  void passivePaySucc(BaseResponseBean<DetectionPassiveOrderBean> bean)
  {
    this.mMvpView.passivePaySucc(bean.getData());
  }
}
