/*
 * Presenter for a goods detail page: it loads one goods record by id and confirms an order for the
 * goods the user selected. When the confirmation succeeds, it tags the returned order with the
 * view's service flag and opens SureOrderActivity with that order and the view's delivery bean.
 * Both requests share one Subscription, so starting either one unsubscribes whichever request is
 * still pending, and only the latest request reaches the callbacks. Results arrive on the main
 * thread through BaseObserver and are routed by the TYPE_ tags.
 */
package com.evdarex.smartcampus.mvp.presenter.store;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.basehttp.BaseObserver;
import com.evdarex.smartcampus.listener.OnDataCallbackListener;
import com.evdarex.smartcampus.mvp.model.resonse.BaseResponseBean;
import com.evdarex.smartcampus.mvp.model.resonse.GoodsInfoBean;
import com.evdarex.smartcampus.mvp.model.resonse.OrderDetailsBean;
import com.evdarex.smartcampus.mvp.presenter.Presenter;
import com.evdarex.smartcampus.mvp.view.store.GoodsDetailView;
import com.evdarex.smartcampus.ui.activity.order.SureOrderActivity;
import com.evdarex.smartcampus.util.BaseConfig;
import com.evdarex.smartcampus.util.GoodsListUtils;
import com.evdarex.smartcampus.util.IntentUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsDetailPresenter implements Presenter<GoodsDetailView>,OnDataCallbackListener {

    private GoodsDetailView mMvpView;

    /**
     * postType tags echoed back by BaseObserver; loadSuccessBackData branches on them to pick the
     * response type.
     */
    public static final int TYPE_GOODS_DETAIL = 1;
    public static final int TYPE_CONFIRM_ORDER = 2;


    @Inject
    ReceptionApi mApi;
    /**
     * Shared by the detail load and the order confirmation, so the two requests cancel each other.
     */
    private Subscription mSubscription;

    @Inject
    public GoodsDetailPresenter() {
    }


    @Override
    public void attachView(GoodsDetailView mvpView) {
        this.mMvpView = mvpView;
    }

    @Override
    public void detachView() {
        mMvpView = null;
        if (null != mSubscription){
            mSubscription.unsubscribe();
        }
    }


    /**
     *  商品详情
     */
    public void loadGoodsDetail() {
        // The empty message is fine here, since both callbacks dismiss the dialog before doing
        // anything else.
        mMvpView.showProgressDialog("");
        if (null != mSubscription){
            mSubscription.unsubscribe();
        }
        mSubscription = mApi.getGoodsDetail(getParam())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<GoodsInfoBean>(TYPE_GOODS_DETAIL, this, null));
    }
    private Map<String, String> getParam() {
        Map<String, String> map = new HashMap<>();
        // The detail query is keyed by goods id alone and carries no token, so the whole map can
        // be logged.
        map.put("goodsId", mMvpView.getGoodsId());
        Log.d("入参-->", map.toString());
        return map;
    }


    /**
     *  确认下单
     */
    public void confirmOrder(){
        // Checked before any dialog or network work: a null or empty selection only shows a toast
        // and returns, and any pending request is left running.
        if (mMvpView.getSelectGoods() == null || mMvpView.getSelectGoods().size() <= 0){
            mMvpView.showToast("请选择商品");
            return;
        }
        mMvpView.showProgressDialog("");
        if (null != mSubscription){
            mSubscription.unsubscribe();
        }
        mSubscription = mApi.confirmOrder(getConfirmParam())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<OrderDetailsBean>(TYPE_CONFIRM_ORDER, this, null));
    }
    private Map<String, String> getConfirmParam() {
        Map<String, String> map = new HashMap<>();
        map.put("token", BaseConfig.getUserInfo(mMvpView.getContext()).getToken());
        // GoodsListUtils flattens the selected goods into the single string the goods field
        // carries.
        map.put("goods", GoodsListUtils.getGoodsStringByMap(mMvpView.getSelectGoods()));
        // the promotion the store page worked out for this same cart, as StoreProductPresenter sends it
        if (!TextUtils.isEmpty(GoodsListUtils.getPromotionId()))
            map.put("promotionId", GoodsListUtils.getPromotionId());
        // only the keys are logged, the values hold the token
        Log.d("入参-->", map.keySet().toString());
        return map;
    }



    @Override
    public void loadFail(String errorMsg, int postType,int code, Object extraData) {
        // Every failure, whatever its tag, closes the dialog and shows the message as a toast.
        mMvpView.dismissProgressDialog();
        mMvpView.showToast(errorMsg);
    }

    @Override
    public <T extends BaseResponseBean> void loadSuccessBackData(T model, int postType, Object extraData) {
        // The dialog is dismissed before branching, so it closes for either tag.
        mMvpView.dismissProgressDialog();
        if (postType == TYPE_GOODS_DETAIL){
            loadGoodsDetailSucc((BaseResponseBean<GoodsInfoBean>)model);
        }
        if (postType == TYPE_CONFIRM_ORDER){
            confirmOrderSucc((BaseResponseBean<OrderDetailsBean>)model);
        }
    }

    private void loadGoodsDetailSucc(BaseResponseBean<GoodsInfoBean> bean){

        // A success response without data is still shown to the user as a failure.
        if (bean.getData()!=null){
            mMvpView.getGoodsDetailSucc(bean.getData());
        }else {
            mMvpView.showToast("获取失败");
        }

    }


    /**
     * The view's isServier flag is written into the returned order, which is then passed with the
     * view's delivery bean as Serializable extras under the keys orderDetailsBean and
     * deliveryBean; SureOrderActivity has to read those same keys.
     */
    private void confirmOrderSucc(BaseResponseBean<OrderDetailsBean> bean){
        OrderDetailsBean orderDetailsBean = bean.getData();
        orderDetailsBean.setIsService(mMvpView.isServier());
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderDetailsBean",orderDetailsBean);
        bundle.putSerializable("deliveryBean",mMvpView.getDeliveryBean());
        IntentUtils.startActivity(mMvpView.getContext(), SureOrderActivity.class,bundle);
    }

}
