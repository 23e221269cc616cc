/*
 * Second-hand order confirmation contract: supplies the order id, address id, update type and
 * remark strings, with callbacks for an address change and the countdown.
 */
package com.evdarex.smartcampus.mvp.view.order;

import com.evdarex.smartcampus.mvp.view.BaseView;

/**
 * 确认二手订单 页面
 */

public interface SureSecondhandOrderView extends BaseView {


    String getOrderId ();
    String getAddressId();
    String getUpdateType();
    String getRemark();

    //修改地址成功
    void updateOrderAddressSucc();
    //倒计时成功
    void countDownSucc();
}
