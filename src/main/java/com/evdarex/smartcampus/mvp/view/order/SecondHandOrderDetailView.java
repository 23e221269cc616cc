/*
 * Second-hand order detail contract: supplies the order id and the refund type, cause and int
 * amount, and receives the detail bean and a buyer-operation success callback.
 */
package com.evdarex.smartcampus.mvp.view.order;

import com.evdarex.smartcampus.mvp.model.resonse.SecondHandOrderDetailBean;
import com.evdarex.smartcampus.mvp.view.BaseView;

public interface SecondHandOrderDetailView extends BaseView {

    String getOrderId();
    void getOrderDetailSucc(SecondHandOrderDetailBean secondHandOrderDetailBean);

    //买家操作订单成功
    void buyOrderOperationSucc();

    //退款类型
    String getRefundType();

    //退款原因
    String getCause();

    //退款金额
    int getRefundAmount();

}
