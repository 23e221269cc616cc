/*
 * View contract for a vending machine order: supplies its request data as a JSON string and
 * receives card info plus the payment's success bean or an error code and message.
 */
package com.evdarex.smartcampus.mvp.view.scancode;

import com.evdarex.smartcampus.mvp.model.resonse.CardInfoBean;
import com.evdarex.smartcampus.mvp.model.resonse.ErCodeCreateOrderBean;
import com.evdarex.smartcampus.mvp.view.BaseView;

public interface SellMachineOrderView extends BaseView{
    void getCardInfoSucc(CardInfoBean bean);
    String getDataJson();
    void machinePaySucc(ErCodeCreateOrderBean orderBean);
    void machinePayError(int errorCode,String msg);
}
