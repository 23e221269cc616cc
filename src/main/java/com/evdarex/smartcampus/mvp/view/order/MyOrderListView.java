/*
 * Order list contract built on the load-state view: supplies the order type, selected date, order
 * id and a password, and receives order lists, cancel and submit successes, and refresh, load-more
 * and clear commands.
 */
package com.evdarex.smartcampus.mvp.view.order;

import com.evdarex.smartcampus.mvp.model.resonse.MyOrderBean;
import com.evdarex.smartcampus.mvp.view.BaseLoadDataView;

import java.util.List;

/**
 * 订单
 */

public interface MyOrderListView extends BaseLoadDataView {
    int getOrderType();

    void setRefreshFalse();

    void loadDataSucc(List<MyOrderBean> data);

    String getSelectDate();

    void setRecyclerViewLoadmore(boolean loadmore);

    void clearRecyclerView();

    void cancleOrderSucc();

    String getOrderId();

    //确认订单
    void submitOrderSucc();

    //获得密码
    String getPassword();
}
