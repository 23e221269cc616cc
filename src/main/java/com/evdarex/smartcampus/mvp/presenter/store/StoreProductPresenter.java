/*
 * Drives a store's product screen: it fetches goods categories, the delivery fee rule and a paged
 * goods list, and submits an order built from the goods selected in the view. Each request runs on
 * the io scheduler and is observed on the main thread. Each one reports through loadFail or
 * loadSuccessBackData with the type code given to BaseObserver, and loadSuccessBackData routes on
 * that code to one success handler. The goods list and order confirmation share mSubscription,
 * while categories and delivery each keep their own. pageNum carries paging state from one list
 * call to the next.
 */
package com.evdarex.smartcampus.mvp.presenter.store;

import android.text.TextUtils;
import android.util.Log;

import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.basehttp.BaseObserver;
import com.evdarex.smartcampus.listener.OnDataCallbackListener;
import com.evdarex.smartcampus.mvp.model.resonse.BaseResponseBean;
import com.evdarex.smartcampus.mvp.model.resonse.DeliveryBean;
import com.evdarex.smartcampus.mvp.model.resonse.GoodInfoListBean;
import com.evdarex.smartcampus.mvp.model.resonse.GoodsInfoBean;
import com.evdarex.smartcampus.mvp.model.resonse.OrderDetailsBean;
import com.evdarex.smartcampus.mvp.model.resonse.StoreGoodTypeListBean;
import com.evdarex.smartcampus.mvp.presenter.Presenter;
import com.evdarex.smartcampus.mvp.view.store.StoreProductView;
import com.evdarex.smartcampus.util.BaseConfig;
import com.evdarex.smartcampus.util.GoodsListUtils;
import com.evdarex.smartcampus.util.JListKit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StoreProductPresenter implements Presenter<StoreProductView>, OnDataCallbackListener {

    /**
     * The three list codes double as request codes, so the callbacks can tell which list mode a
     * response belongs to.
     */
    public static final int POST_TYPE_READLIST = 1;
    public static final int POST_TYPE_READLIST_LOADMORE = 2;
    public static final int POST_TYPE_READLIST_REFRESH = 3;
    /**
     * These must stay distinct from 1 to 3, because both callbacks route on the code alone.
     */
    public static final int TYPE_GOODS_TYPE = 4;
    public static final int TYPE_DELIVERY = 5;
    public static final int TYPE_CONFIRM_ORDER = 6;

    @Inject
    ReceptionApi mApi;
    private StoreProductView mMvpView;
    private Subscription mSubscription;
    private Subscription mGoodsTypeSub;
    private Subscription mDeliverySub;

    /**
     * Next page to ask for on a load-more. It starts at 1, goes up by one after each full page of
     * 20, and is set back to 1 when a refresh response arrives.
     */
    private int pageNum = 1;
    /**
     * Written only by getDeliverySucc with the latest delivery rule received.
     */
    private DeliveryBean deliveryBean;


    @Inject
    public StoreProductPresenter() {

    }

    @Override
    public void attachView(StoreProductView mvpView) {
        mMvpView = mvpView;
    }

    @Override
    public void detachView() {
        mMvpView = null;
        if (mSubscription != null)
            mSubscription.unsubscribe();
        if (mDeliverySub != null)
            mDeliverySub.unsubscribe();
        if (mGoodsTypeSub != null)
            mGoodsTypeSub.unsubscribe();
    }



    @Override
    public void loadFail(String msg, int data_type_code, int code, Object obj) {
        // Runs for every request code, so a failed category, delivery or confirm request also
        // clears the refresh state. Only list failures switch the view to its load-fail state.
        mMvpView.dismissProgressDialog();
        mMvpView.setRefreshFalse();
        mMvpView.showToast(msg);
        if (data_type_code == POST_TYPE_READLIST || data_type_code == POST_TYPE_READLIST_LOADMORE
          || data_type_code == POST_TYPE_READLIST_REFRESH)
            mMvpView.showLoadFail(msg);
    }

    @Override
    public <T extends BaseResponseBean> void loadSuccessBackData(T baseResponseBean, int code, Object obj) {
        mMvpView.dismissProgressDialog();
        // On success, only the list codes clear the refresh indicator; the other codes leave it as
        // it is.
        if (code == POST_TYPE_READLIST || code == POST_TYPE_READLIST_LOADMORE
          || code == POST_TYPE_READLIST_REFRESH) {
            mMvpView.setRefreshFalse();
            getListSuccess(baseResponseBean, code);
        }
        if (code == TYPE_GOODS_TYPE){
           getGoodsTypeSucc(baseResponseBean);
        }
        if (code == TYPE_DELIVERY){
            getDeliverySucc(baseResponseBean);
        }
        if (code == TYPE_CONFIRM_ORDER){
            confirmOrderSucc(baseResponseBean);
        }
    }


    public void getGoodsType() {
        if (mGoodsTypeSub != null)
            mGoodsTypeSub.unsubscribe();
        mGoodsTypeSub = mApi.getGoodsType(getGoodsTypeParam())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeOn(Schedulers.io())
          .subscribe(new BaseObserver(TYPE_GOODS_TYPE, this, null));
    }

    private Map<String, String> getGoodsTypeParam() {
        Map<String, String> params = new HashMap<>();
        // Store type 1 queries with storeId "1" instead of the view's store id. getParam repeats
        // the same rule for the goods list.
        if (mMvpView.getStoreType() == 1){
            params.put("storeId", "1");
        }else {
            params.put("storeId", mMvpView.getStoreId());
        }
        Log.d("入参-->", params.toString());
        return params;
    }

    public void getDelivery(){
        if (mDeliverySub != null)
            mDeliverySub.unsubscribe();
        mDeliverySub = mApi.getDeliveryFeeRule(new HashMap<>())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeOn(Schedulers.io())
          .subscribe(new BaseObserver(TYPE_DELIVERY, this, null));
    }


    ////////////////////////////////////////////// 获取商品列表获相关//////////////////////////////////////////
    public void loadGoodsData() {
        // Sets the full-screen loading state; getGoodsList also opens a progress dialog for every
        // list request.
        mMvpView.showLoading();
        readGoodsData(POST_TYPE_READLIST);
    }

    public void readGoodsData(int type) {
        getGoodsList(type);
    }

    private void getGoodsList(int type) {
        // The dialog opens for all three list modes, including load-more and refresh, and both
        // callbacks close it.
        mMvpView.showProgressDialog("请稍后");
        if (mSubscription != null)
            mSubscription.unsubscribe();
        mSubscription = mApi.getGoodsList(getParam(type))
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeOn(Schedulers.io())
          .subscribe(new BaseObserver(type, this, null));
    }

    private Map<String, String> getParam(int get_type) {
        Map<String, String> params = new HashMap<>();
        // A refresh asks for page 1 without changing pageNum; pageNum is reset only when the
        // refresh response reaches getListSuccess. For example, after two full pages pageNum is 3.
        // A refresh then sends pageNo=1, and on success pageNum goes to 1, then to 2 if that page
        // is full.
        if (get_type == POST_TYPE_READLIST_REFRESH) {
            params.put("pageNo", "1");
        } else {
            params.put("pageNo", pageNum + "");
        }
        if (mMvpView.getStoreType() == 1){
            params.put("storeId", "1");
        }else {
            params.put("storeId", mMvpView.getStoreId());
        }
        // typeId is left out when the view returns null or an empty category id.
        if (!TextUtils.isEmpty(mMvpView.getTypeId()))
            params.put("typeId", mMvpView.getTypeId());
        // This page size must match the list.size() < 20 test in getListSuccess, which decides
        // whether more pages follow.
        params.put("pageSize", "20");
        Log.d("入参-->", params.toString());
        return params;
    }


    public void confirmOrder(String couponId) {
        // Returns before any dialog or request when the selection is null or empty.
        if (mMvpView.getSelectGoods() == null || mMvpView.getSelectGoods().size() <= 0){
            mMvpView.showToast("请选择商品");
            return;
        }
        mMvpView.showProgressDialog("请稍后");
        // Reusing mSubscription cancels a goods-list request still in flight, so its callback
        // never runs.
        if (mSubscription != null)
            mSubscription.unsubscribe();
        mSubscription = mApi.confirmOrder(getConfirmParam(couponId))
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeOn(Schedulers.io())
          .subscribe(new BaseObserver(TYPE_CONFIRM_ORDER, this, null));
    }

    private Map<String, String> getConfirmParam(String couponId) {
        Map<String, String> params = new HashMap<>();
        params.put("token", BaseConfig.getUserInfo(mMvpView.getContext()).getToken());
        // The selected goods are turned into one string by GoodsListUtils for the goods field.
        params.put("goods", GoodsListUtils.getGoodsStringByMap(mMvpView.getSelectGoods()));
        // promotionId is sent only for a non-null, non-empty coupon id.
        if (!TextUtils.isEmpty(couponId))
            params.put("promotionId", couponId);
        // The token is removed from the logged copy only, so the request still carries it.
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        Log.d("入参-->", logParams.toString());
        return params;
    }

    private void getListSuccess(BaseResponseBean<GoodInfoListBean> baseResponseBean, int type) {
        GoodInfoListBean bean = baseResponseBean.getData();
        List<GoodsInfoBean> list = bean.getGoods();
        // On a refresh the view's list is cleared before this page is handed over, so the new page
        // does not follow the old items.
        if (type == POST_TYPE_READLIST_REFRESH) {
            pageNum = 1;
            mMvpView.clearRecyclerView();
        }
        // An empty page turns load-more off. The no-data state appears only for a first or
        // refreshed page, so an empty load-more page does not trigger it.
        if (JListKit.isEmpty(list)) {
            mMvpView.setRecyclerViewLoadmore(false);
            if (type == POST_TYPE_READLIST || type == POST_TYPE_READLIST_REFRESH) {
                mMvpView.showNoData();
            }
        } else {
            mMvpView.showLoadSuccess();
            // Fewer than 20 items marks the last page. For example, 20 items move pageNum from 1
            // to 2 and keep load-more on, while 7 items leave pageNum unchanged and turn it off. A
            // last page of exactly 20 items needs one more request, which comes back empty.
            if (list.size() < 20) {
                mMvpView.setRecyclerViewLoadmore(false);
            } else {
                pageNum++;
                mMvpView.setRecyclerViewLoadmore(true);
            }
        }
        // Runs in every branch, so the view also receives a page with no items.
        mMvpView.getGoodsListSucc(list);
    }

    private void getGoodsTypeSucc(BaseResponseBean<StoreGoodTypeListBean> baseResponseBean) {
        mMvpView.getGoodsTypeSucc(baseResponseBean.getData().getGoodsTypes());
    }

    private void getDeliverySucc(BaseResponseBean<DeliveryBean> baseResponseBean) {
        // Keeps the rule in the field as well as passing it to the view.
        deliveryBean = baseResponseBean.getData();
        mMvpView.getDeliveryBeanSucc(baseResponseBean.getData());
    }

    private void confirmOrderSucc(BaseResponseBean<OrderDetailsBean> baseResponseBean) {
        OrderDetailsBean orderBean = baseResponseBean.getData();
        mMvpView.confirmOrderSucc(orderBean);
    }
}
