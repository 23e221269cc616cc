/*
 * Reply holding the list of sold second-hand orders plus an integer pending count that is read
 * separately from the list size.
 */
package com.evdarex.smartcampus.mvp.model.resonse;

import com.evdarex.smartcampus.mvp.model.BaseBean;
import java.util.List;

/**
 * Sold second-hand orders and the count still pending.
 */
public class SellSecondOrderBean extends BaseBean {
    private List<SecondOrderBean> secondOrders;
    private int pending;

    public List<SecondOrderBean> getSecondOrders() {
        return secondOrders;
    }

    public int getPending() {
        return pending;
    }
}
