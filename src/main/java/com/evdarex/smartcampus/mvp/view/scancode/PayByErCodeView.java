/*
 * View contract for code payment: supplies an order id, then receives a key bean, a passive order
 * bean, or an error code and message.
 */
package com.evdarex.smartcampus.mvp.view.scancode;

import com.evdarex.smartcampus.mvp.model.resonse.DetectionPassiveOrderBean;
import com.evdarex.smartcampus.mvp.model.resonse.PayCodeKeyBean;
import com.evdarex.smartcampus.mvp.view.BaseView;

public interface PayByErCodeView extends BaseView {
    String getOrderId();
    void getKeySucc(PayCodeKeyBean bean);
    void passivePaySucc(DetectionPassiveOrderBean bean);
    void passivePayError(int errorCode,String msg);
}
