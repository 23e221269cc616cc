/*
 * Order confirmation contract: supplies the order id and remark, receives the queried and updated
 * addresses, and gets a callback after submission.
 */
package com.evdarex.smartcampus.mvp.view.order;

import com.evdarex.smartcampus.mvp.model.resonse.UserAddressBean;
import com.evdarex.smartcampus.mvp.view.BaseView;

/**
 * 确认订单
 */

public interface SureOrderView extends BaseView {
    String getOrderId();
    void queryAddressSucc(UserAddressBean userAddressBean);
    //显示该收获地址
    void updateAddressSucc(UserAddressBean userAddressBean);
    String getRemark ();
    void submitAfterSucc();
}
