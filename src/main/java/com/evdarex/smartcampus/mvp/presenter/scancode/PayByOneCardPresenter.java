/*
 * Runs a pay-by-card flow: queryCodeInfo loads the account balance from the wallet or card
 * endpoint, createPayOrder checks the typed amount and creates an order at the view's store, and
 * payErcodeOrder pays that order with a password. The balance query has its own subscription,
 * while order creation and payment share mSubscription, so starting a payment cancels a pending
 * order creation and the reverse. Every result returns on the main thread through BaseObserver
 * tagged with a TYPE_ constant, and loadSuccessBackData and loadFail route by it.
 */
package com.evdarex.smartcampus.mvp.presenter.scancode;

import android.text.TextUtils;
import android.util.Log;

import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.basehttp.BaseObserver;
import com.evdarex.smartcampus.listener.OnDataCallbackListener;
import com.evdarex.smartcampus.mvp.model.resonse.BaseResponseBean;
import com.evdarex.smartcampus.mvp.model.resonse.CardInfoBean;
import com.evdarex.smartcampus.mvp.model.resonse.ErCodeCreateOrderBean;
import com.evdarex.smartcampus.mvp.presenter.Presenter;
import com.evdarex.smartcampus.mvp.view.scancode.PayByOneCardView;
import com.evdarex.smartcampus.util.BaseConfig;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayByOneCardPresenter
  implements Presenter<PayByOneCardView>, OnDataCallbackListener
{
  public static final int TYPE_CODE_INFO = 1;
  public static final int TYPE_CREATE_ORDER = 2;
  public static final int TYPE_PAY_ERCODE_ORDER = 3;
  @Inject
  ReceptionApi mApi;
  private Subscription mCodeInfoSub;
  private PayByOneCardView mMvpView;
  private Subscription mSubscription;
  
  @Inject
  public PayByOneCardPresenter() {}
  
  /**
   * Returns an error message, or "" when the amount is valid. The checks run in order: empty
   * input, amount above the view's balance, amount below 0.01, and each failing branch re-enables
   * the confirm control. Example: input "0.005" with a balance of 10 passes the balance check,
   * fails the minimum, and returns the third message. Non-numeric input makes Double.parseDouble
   * throw NumberFormatException, which this method does not catch.
   */
  private String checkMoney()
  {
    String moneyStr = this.mMvpView.getMoneyStr();
    if (TextUtils.isEmpty(moneyStr))
    {
      this.mMvpView.setConfirmEnable();
      return "请输入付款金额";
    }
    double money = Double.parseDouble(moneyStr);
    if (money > this.mMvpView.getYue())
    {
      this.mMvpView.setConfirmEnable();
      return "余额不足";
    }
    if (money < 0.01D)
    {
      this.mMvpView.setConfirmEnable();
      return "金额必须大于等于0.01";
    }
    return "";
  }
  
  private Map<String, String> getCreateOrderParam()
  {
    HashMap map = new HashMap();
    map.put("token", BaseConfig.getUserInfo(this.mMvpView.getContext()).getToken());
    map.put("storeId", this.mMvpView.getStoreId());
    // Sends the amount exactly as typed in the view, not the parsed double; the integral is fixed
    // at "1" and the remarks are empty.
    map.put("totalPrice", this.mMvpView.getMoneyStr());
    map.put("totalIntegral", "1");
    map.put("remarks", "");
    Log.d("入参-->", map.keySet().toString());
    return map;
  }
  
  private Map<String, String> getParam()
  {
    HashMap map = new HashMap();
    map.put("token", BaseConfig.getUserInfo(this.mMvpView.getContext()).getToken());
    Log.d("入参-->", map.keySet().toString());
    return map;
  }
  
  /**
   * Needs the order id the view holds, which it gets from the create-order result, so payment
   * follows a successful createPayOrder.
   */
  private Map<String, String> getPayErcodeOrderParam(String password)
  {
    HashMap map = new HashMap();
    map.put("token", BaseConfig.getUserInfo(this.mMvpView.getContext()).getToken());
    map.put("password", password);
    map.put("orderId", this.mMvpView.getOrderId());
    Log.d("入参-->", map.keySet().toString());
    return map;
  }
  
  @Override
  public void attachView(PayByOneCardView view)
  {
    this.mMvpView = view;
  }
  
  public void createPayOrder()
  {
    // Validation runs before the earlier request is cancelled, so an invalid amount only shows a
    // toast and leaves any pending request running.
    String error = checkMoney();
    if (!TextUtils.isEmpty(error))
    {
      this.mMvpView.showToast(error);
      return;
    }
    if (this.mSubscription != null) {
      this.mSubscription.unsubscribe();
    }
    // No progress dialog is shown here, although both result callbacks for TYPE_CREATE_ORDER
    // dismiss it.
    this.mSubscription = this.mApi.createErCodeOrder(getCreateOrderParam()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseObserver(TYPE_CREATE_ORDER, this, null));
  }
  
  void createOrderSucc(BaseResponseBean<ErCodeCreateOrderBean> bean)
  {
    this.mMvpView.createOrderSucc(bean.getData());
  }
  
  @Override
  public void detachView()
  {
    // Clearing the view and cancelling both subscriptions stops any pending result from reaching
    // the detached view.
    this.mMvpView = null;
    if (this.mCodeInfoSub != null) {
      this.mCodeInfoSub.unsubscribe();
    }
    if (this.mSubscription != null) {
      this.mSubscription.unsubscribe();
    }
  }
  
  /**
   * Forwards the response data as a CardInfoBean; both the wallet and card queries arrive here
   * because they share TYPE_CODE_INFO.
   */
  void getCardInfoSucc(BaseResponseBean<CardInfoBean> bean)
  {
    this.mMvpView.getCardInfoSucc(bean.getData());
  }
  
  @Override
  public void loadFail(String message, int type, int code, Object extra)
  {
    // TYPE_CODE_INFO results never touch the progress dialog. TYPE_CREATE_ORDER and
    // TYPE_PAY_ERCODE_ORDER dismiss it on both success and failure.
    if (type == TYPE_CODE_INFO) {
      this.mMvpView.showToast(message);
    }
    if (type == TYPE_CREATE_ORDER)
    {
      this.mMvpView.dismissProgressDialog();
      this.mMvpView.createOrderError(code, message);
    }
    if (type == TYPE_PAY_ERCODE_ORDER)
    {
      this.mMvpView.dismissProgressDialog();
      this.mMvpView.payErcodeOrderError(code, message);
    }
  }
  
  @Override
  public <T extends BaseResponseBean> void loadSuccessBackData(T bean, int type, Object extra)
  {
    // The checks are separate ifs, but the types are distinct constants, so at most one branch
    // runs per callback.
    if (type == TYPE_CODE_INFO) {
      getCardInfoSucc(bean);
    }
    if (type == TYPE_CREATE_ORDER)
    {
      this.mMvpView.dismissProgressDialog();
      createOrderSucc(bean);
    }
    if (type == TYPE_PAY_ERCODE_ORDER)
    {
      this.mMvpView.dismissProgressDialog();
      payErcodeOrderSucc(bean);
    }
  }
  
  public void payErcodeOrder(String password)
  {
    // The dialog opens before the shared subscription is cancelled; a pending create-order call
    // stopped this way never delivers its result.
    this.mMvpView.showProgressDialog("支付中...");
    if (this.mSubscription != null) {
      this.mSubscription.unsubscribe();
    }
    // Routed as TYPE_PAY_ERCODE_ORDER, so its success reaches payErcodeOrderSucc and its failure
    // reaches payErcodeOrderError with the server code.
    this.mSubscription = this.mApi.payErCodeOrder(getPayErcodeOrderParam(password)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseObserver(TYPE_PAY_ERCODE_ORDER, this, null));
  }
  
  void payErcodeOrderSucc(BaseResponseBean<ErCodeCreateOrderBean> bean)
  {
    this.mMvpView.payErcodeOrderSucc(bean.getData());
  }
  
  public void queryCodeInfo()
  {
    if (this.mCodeInfoSub != null) {
      this.mCodeInfoSub.unsubscribe();
    }
    // Account type "0" is a wallet account, anything else a card account
    if (BaseConfig.getSingleInfo(this.mMvpView.getContext(), BaseConfig.PRE_ACCOUNT_TYPE).equals("0")) {
      this.mCodeInfoSub = this.mApi.getWalletInfo(getParam()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseObserver(TYPE_CODE_INFO, this, null));
    } else {
      this.mCodeInfoSub = this.mApi.getCardInfo(getParam()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseObserver(TYPE_CODE_INFO, this, null));
    }
  }
}
