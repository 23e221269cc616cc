/*
 * Order detail contract: supplies the order id, receives the order info, and gets a callback on
 * cancellation.
 */
package com.evdarex.smartcampus.mvp.view.order;

import com.evdarex.smartcampus.mvp.model.resonse.OrderInfoBean;
import com.evdarex.smartcampus.mvp.view.BaseView;

/**
 * 订单详情
 */

public interface OrderDetailView extends BaseView {
    String getOrderId();
    void loadOrderDetailSucc(OrderInfoBean orderInfo);

    void cancleOrderSucc();
}
