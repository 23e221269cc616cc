/*
 * Order tab contract built on the load-state view: supplies the order type, list type, selected
 * date, order id and buy-or-sell status, and receives regular or second-hand order lists, cancel
 * success and list refresh, load-more and clear commands.
 */
package com.evdarex.smartcampus.mvp.view.home;

import com.evdarex.smartcampus.mvp.model.resonse.MyOrderBean;
import com.evdarex.smartcampus.mvp.model.resonse.SecondOrderBean;
import com.evdarex.smartcampus.mvp.view.BaseLoadDataView;

import java.util.List;

/**
 * 我的订单
 */

public interface HomePageOrderView extends BaseLoadDataView {
    int getOrderType();
    String getSelectDate();
    void setRefreshFalse();
    void setRecyclerViewLoadmore(boolean loadmore);
    void clearRecyclerView();
    //获取到订单
    void loadOrderDataSucc(List<MyOrderBean> myOrderList);
    //获取到二手市场订单
    void loadSecondOrderDataSucc(List<SecondOrderBean> secondOrderList);
    //取消订单成功
    void cancleOrderSucc();
    //订单id
    String getOrderId();

    int getOrderListType();
    /**
     * Receives the number of pending orders as an int.
     */
    void setPending(int num);
    //二手市场订单的状态
    int getSallOrBuyStatus();
}
