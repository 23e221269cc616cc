/*
 * Wraps a list of MyOrderBean under orders; the getter returns the stored list reference, which is
 * null if the list was never set.
 */
package com.evdarex.smartcampus.mvp.model.resonse;

import com.evdarex.smartcampus.mvp.model.BaseBean;

import java.util.List;

public class MyOrderListBean extends BaseBean {
    private List<MyOrderBean> orders;

    public List<MyOrderBean> getOrders() {
        return orders;
    }

    public void setOrders(List<MyOrderBean> orders) {
        this.orders = orders;
    }
}
