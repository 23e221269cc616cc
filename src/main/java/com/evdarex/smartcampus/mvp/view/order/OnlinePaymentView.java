/*
 * Pending-payment contract: supplies the order id, password and remark, receives the order detail,
 * and gets a callback when the order is submitted.
 */
package com.evdarex.smartcampus.mvp.view.order;

import com.evdarex.smartcampus.mvp.model.resonse.OrderInfoBean;
import com.evdarex.smartcampus.mvp.view.BaseView;

/**
 * 待付款页
 */

public interface OnlinePaymentView extends BaseView {

    String getOrderId();
    String getPassword();
    String getRemark();
    void loadOrderDetailSucc(OrderInfoBean orderInfo);

    //提交订单
    void submitOrderSucc();

}
