/*
 * Address edit screen contract: supplies the order id and the address to save, and receives the
 * saved address back.
 */
package com.evdarex.smartcampus.mvp.view.address;

import com.evdarex.smartcampus.mvp.model.resonse.UserAddressBean;
import com.evdarex.smartcampus.mvp.view.BaseView;

/**
 * 新增或编辑收货地址页
 */

public interface AddOrEditAddressView extends BaseView {
    //获取订单id
    String getOrderId();
    void saveAddressSucc(UserAddressBean addressBean);
    //保存的地址
    UserAddressBean getUserAddress();

}
