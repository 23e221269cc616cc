/*
 * Second-hand payment contract: supplies the password and order id, and gets a callback on submit.
 */
package com.evdarex.smartcampus.mvp.view.order;

import com.evdarex.smartcampus.mvp.view.BaseView;

/**
 * 二手商品订单线上付款
 */

public interface SecondHandOrderOnlinePaymentView extends BaseView {
    String getPassword();
    String getOrderId();
    void submitOrderSucc();
}
