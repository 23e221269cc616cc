/*
 * View contract for paying an order by card: it supplies a balance as a double, an order id, a
 * store id and the amount as text, and receives card info plus a success or error callback for
 * creating the order and another pair for paying it.
 */
package com.evdarex.smartcampus.mvp.view.scancode;

import com.evdarex.smartcampus.mvp.model.resonse.CardInfoBean;
import com.evdarex.smartcampus.mvp.model.resonse.ErCodeCreateOrderBean;
import com.evdarex.smartcampus.mvp.view.BaseView;

public interface PayByOneCardView extends BaseView {
    double getYue();
    void getCardInfoSucc(CardInfoBean bean);
    void setConfirmEnable();
    String getOrderId();
    String getStoreId();
    String getMoneyStr();
    void createOrderSucc(ErCodeCreateOrderBean bean);
    void createOrderError(int errorCode,String msg);
    void payErcodeOrderSucc(ErCodeCreateOrderBean bean);
    void payErcodeOrderError(int errorCode,String msg);
}
