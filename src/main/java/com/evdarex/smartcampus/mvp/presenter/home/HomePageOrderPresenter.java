/*
 * Loads and pages the order lists and cancels orders. readData picks the request from the view:
 * list type 0 loads regular orders, list type 1 loads second-hand orders, split into bought or
 * sold by the buy-or-sell status. Each request runs on the io scheduler, is observed on the main
 * thread and returns through loadSuccessBackData or loadFail, which branch on the type and, for
 * second-hand orders, on the kind passed as mods. All requests share mSubscription, so a new one,
 * including cancelOrder, cancels any pending one, and pageNum is shared by all three lists.
 */
package com.evdarex.smartcampus.mvp.presenter.home;

import android.util.Log;

import com.google.gson.Gson;
import com.evdarex.smartcampus.api.ReceptionApi;
import com.evdarex.smartcampus.di.basehttp.BaseObserver;
import com.evdarex.smartcampus.listener.OnDataCallbackListener;
import com.evdarex.smartcampus.mvp.model.resonse.BaseResponseBean;
import com.evdarex.smartcampus.mvp.model.resonse.EmptyResponseBean;
import com.evdarex.smartcampus.mvp.model.resonse.MyOrderBean;
import com.evdarex.smartcampus.mvp.model.resonse.MyOrderListBean;
import com.evdarex.smartcampus.mvp.model.resonse.SecondOrderBean;
import com.evdarex.smartcampus.mvp.model.resonse.SellSecondOrderBean;
import com.evdarex.smartcampus.mvp.presenter.Presenter;
import com.evdarex.smartcampus.mvp.view.home.HomePageOrderView;
import com.evdarex.smartcampus.util.BaseConfig;
import com.evdarex.smartcampus.util.JListKit;
import com.evdarex.smartcampus.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 订单
 */

public class HomePageOrderPresenter implements Presenter<HomePageOrderView>,OnDataCallbackListener {

    @Inject
    ReceptionApi mApi;
    @Inject
    ToastUtils mToastUtils;
    @Inject
    Gson mGson;

    private Subscription mSubscription;
    private HomePageOrderView mMvpView;
    /**
     * Next page to request, shared by the three list kinds; a refresh response resets it to 1 and
     * each full page of 20 raises it by one.
     */
    private int pageNum = 1;
    public static final int POST_TYPE_READLIST = 1;
    public static final int POST_TYPE_READLIST_LOADMORE = 2;
    public static final int POST_TYPE_READLIST_REFRESH = 3;
    /**
     * Given to BaseObserver as its third argument and read back as mods in loadSuccessBackData to
     * pick which bean class the second-hand data is cast to.
     */
    private static final int GET_BUY_ORDER =4;
    private static final int GET_SELL_ORDER =5;
    /**
     * Type of the cancel request; it lies outside 1 to 3, so the list branch in
     * loadSuccessBackData skips it.
     */
    private static final int TYPE_ORDER_CANAEL = 6;


    @Inject
    public HomePageOrderPresenter() {
    }

    @Override
    public void attachView(HomePageOrderView view) {
        mMvpView = view;
    }

    @Override
    public void detachView() {
        mMvpView = null;
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }


    @Override
    public void loadFail(String errorMsg, int type, int code, Object mods) {
        // Every failure, whether list or cancel, shows the fail state and stops the refresh
        // indicator along with the toast.
        mMvpView.dismissProgressDialog();
        mMvpView.showToast(errorMsg);
        mMvpView.showLoadFail(errorMsg);
        mMvpView.setRefreshFalse();
    }

    @Override
    public <T extends BaseResponseBean> void loadSuccessBackData(T data, int type, Object mods) {
        mMvpView.setRefreshFalse();
        mMvpView.dismissProgressDialog();
        // The list kind is read from the view again here, so it must still match the kind the
        // request was sent for; for list type 1, mods must hold GET_BUY_ORDER or GET_SELL_ORDER,
        // since it is unboxed to an int.
        if (type==POST_TYPE_READLIST || type==POST_TYPE_READLIST_LOADMORE ||type==POST_TYPE_READLIST_REFRESH) {
            if(mMvpView.getOrderListType()==0){
                getOrderListSuccess((BaseResponseBean<MyOrderListBean>) data,type);

            }else if(mMvpView.getOrderListType()==1){
                getSecondOrderListSuccess(data,type,(Integer) mods);

            }
        }
        if(type == TYPE_ORDER_CANAEL){
            cancleOrderSucc((BaseResponseBean<EmptyResponseBean>) data);
        }
    }
    public void loadData() {
        // Sends the current pageNum rather than page 1, so pageNum must still be 1 here or have
        // been reset by an earlier refresh response.
        mMvpView.showLoading();
        readData(POST_TYPE_READLIST);
    }

    public void readData(int type) {
        if(mMvpView.getOrderListType()==0){
            getOrderList(type);

        }else if(mMvpView.getOrderListType()==1){
            // Status 0 loads bought orders; any other value loads sold orders.
            if(mMvpView.getSallOrBuyStatus()==0){
                getSecondOrderListBuy(type);
            }else {
                getSecondOrderListSell(type);
            }

        }
    }


    /**
     * @Method  getOrderList
     * @Desc    我的订单列表
     */
    private void getOrderList(final int type) {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mMvpView.showProgressDialog("");
        mSubscription = mApi.getOrderList(getOrderListParam(type))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(type, this, null));
    }
    private Map<String, String> getOrderListParam(int type) {
        Map<String,String> map=new HashMap<>();
        // The token comes from the user info stored for the view's Context, while time and type
        // come from the view's current filters.
        map.put("token", BaseConfig.getUserInfo(mMvpView.getContext()).getToken());
        if (type==POST_TYPE_READLIST_REFRESH) {
            map.put("pageNo","1");
        }else {
            map.put("pageNo",pageNum+"");
        }
        map.put("time",mMvpView.getSelectDate());
        // Page size 20 must match the size checks in the success handlers that decide whether
        // another page exists.
        map.put("pageSize","20");
        map.put("type",mMvpView.getOrderType()+"");
        Log.d("入参-->",map.keySet().toString());
        return map;
    }

    /*渲染返回数据*/
    private void getOrderListSuccess(BaseResponseBean<MyOrderListBean> data,int type) {
        List<MyOrderBean> orderList=data.getData().getOrders();
        if (type==POST_TYPE_READLIST_REFRESH) {
            pageNum=1;
            mMvpView.clearRecyclerView();
        }
        if (JListKit.isEmpty(orderList)) {
            mMvpView.setRecyclerViewLoadmore(false);
            // A load-more that returns nothing keeps the rows already shown; only a first load or
            // a refresh switches to the no-data view.
            if (type==POST_TYPE_READLIST||type==POST_TYPE_READLIST_REFRESH) {
                mMvpView.showNoData();
            }
        } else {
            mMvpView.showLoadSuccess();
            // Example: with pageNum 1, a full page of 20 raises it to 2 and enables load-more, so
            // the next load-more sends pageNo 2; a page of 12 disables load-more and leaves
            // pageNum as it is.
            if (orderList.size()<20) {
                //不到一页，不显示加载更多
                mMvpView.setRecyclerViewLoadmore(false);
            } else {
                //滚动到最后有加载更多
                pageNum++;
                mMvpView.setRecyclerViewLoadmore(true);
            }

        }
        // The view gets the list even when it is empty; on a refresh the list was cleared just
        // before.
        mMvpView.loadOrderDataSucc(orderList);
    }

    /**
     * 二手订单列表买
     * @param type
     */
    private void getSecondOrderListBuy(int type) {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mMvpView.showProgressDialog("");
        mSubscription = mApi.getBuyOrder(getSecondOrderBuyListParam(type))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(type, this, GET_BUY_ORDER));
    }
    private Map<String, Object> getSecondOrderBuyListParam(int type) {
        Map<String,Object> map=new HashMap<>();
        map.put("token", BaseConfig.getUserInfo(mMvpView.getContext()).getToken());
        if (type==POST_TYPE_READLIST_REFRESH) {
            map.put("pageNo","1");
        }else {
            map.put("pageNo",pageNum+"");
        }
        map.put("time",mMvpView.getSelectDate());
        map.put("pageSize","20");
        Log.d("入参-->",map.keySet().toString());
        return map;
    }

    /**
     * 二手订单列表卖
     * @param type
     */
    private void getSecondOrderListSell(int type) {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mMvpView.showProgressDialog("");
        mSubscription = mApi.getSellOrder(getSecondOrderListSellParam(type))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(type, this, GET_SELL_ORDER));
    }
    /**
     * Sold second-hand orders are requested without the time filter that the bought list sends.
     */
    private Map<String, Object> getSecondOrderListSellParam(int type) {
        Map<String,Object> map=new HashMap<>();
        map.put("token", BaseConfig.getUserInfo(mMvpView.getContext()).getToken());
        if (type==POST_TYPE_READLIST_REFRESH) {
            map.put("pageNo","1");
        }else {
            map.put("pageNo",pageNum+"");
        }
        map.put("pageSize","20");
        Log.d("入参-->",map.keySet().toString());
        return map;
    }

    @SuppressWarnings("unchecked")
    private void getSecondOrderListSuccess(BaseResponseBean data, int type, int orderKind) {
        List<SecondOrderBean> orderList = null;
        // orderKind picks the response bean: the sold bean also carries a pending value, which is
        // passed to the view; any other value leaves orderList null.
        switch (orderKind) {
            case GET_BUY_ORDER:
                orderList = ((SecondOrderBean) data.getData()).getSecondOrders();
                break;
            case GET_SELL_ORDER:
                 SellSecondOrderBean sell=  ((SellSecondOrderBean) data.getData());
                 orderList = sell.getSecondOrders();
                 mMvpView.setPending(sell.getPending());
                 break;
        }
        if (type==POST_TYPE_READLIST_REFRESH) {
            pageNum=1;
            mMvpView.clearRecyclerView();
        }
        if (JListKit.isEmpty(orderList)) {
            mMvpView.setRecyclerViewLoadmore(false);
            //这里初始化活刷新才能使空布局页
            if (type==POST_TYPE_READLIST||type==POST_TYPE_READLIST_REFRESH) {
                mMvpView.showNoData();
            }
        } else {
            mMvpView.showLoadSuccess();
            if (orderList.size()<20) {
                //不到一页，不显示加载更多
                mMvpView.setRecyclerViewLoadmore(false);
            } else {
                //滚动到最后有加载更多
                pageNum++;
                mMvpView.setRecyclerViewLoadmore(true);
            }

        }

        // Handed to the view on every path, including an empty result, after the view was cleared
        // on a refresh.
        mMvpView.loadSecondOrderDataSucc(orderList);
    }



    /**
     * 取消订单
     */
    public void cancelOrder() {
        mMvpView.showProgressDialog("取消中...");
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        // Shares mSubscription with the list requests, so cancelling an order aborts a list load
        // still in flight, and a later list load aborts a pending cancel.
        mSubscription = mApi.oredrCancel(
                getCancelOrderParam())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver(TYPE_ORDER_CANAEL, this, null));
    }
    private Map<String, String> getCancelOrderParam() {
        Map<String, String> map = new HashMap<>();
        map.put("token", BaseConfig.getUserInfo(mMvpView.getContext()).getToken());
        // The order to cancel is whatever id the view reports at the moment the request is built.
        map.put("orderId",mMvpView.getOrderId());
        Log.d("入参-->",map.keySet().toString());
        return map;
    }

    /**
     * Only notifies the view; this method does not reload the list.
     */
    private void cancleOrderSucc(BaseResponseBean<EmptyResponseBean> data) {
        mMvpView.cancleOrderSucc();
    }

}
