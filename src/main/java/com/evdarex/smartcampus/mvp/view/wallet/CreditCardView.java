/*
 * View contract for topping up: supplies the amount as both int and string, a pay channel, pay
 * type and selected position, and receives config, charge, recharge and YiPay results or an
 * argument-free error callback.
 */
package com.evdarex.smartcampus.mvp.view.wallet;

import com.evdarex.smartcampus.mvp.model.resonse.PayConfigInfoBean;
import com.evdarex.smartcampus.mvp.model.resonse.PayInfoBean;
import com.evdarex.smartcampus.mvp.model.resonse.PayRechargeBean;
import com.evdarex.smartcampus.mvp.model.resonse.YiPayInfo;
import com.evdarex.smartcampus.mvp.view.BaseView;

public interface CreditCardView extends BaseView {
    void getConfigInfoSucc(PayConfigInfoBean configBean);
    int getMoney();
    String getMoneyStr();
    void getChargeSucc(PayInfoBean info);
    void getRechargeSucc(PayRechargeBean info);
    void getYiPaySucc(YiPayInfo payInfo);
    int getPayChannel();
    String getPayType();
    int getSelectPosition();
    void payError();
}
