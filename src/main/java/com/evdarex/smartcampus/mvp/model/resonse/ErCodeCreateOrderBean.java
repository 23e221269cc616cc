/*
 * Read-only reply for an order created by scanning a merchant code; all four fields stay strings.
 */
package com.evdarex.smartcampus.mvp.model.resonse;

import com.evdarex.smartcampus.mvp.model.BaseBean;

/**
 * Scan-pay order; orderMoney in yuan, balance in fen text.
 */
public class ErCodeCreateOrderBean extends BaseBean {
    private String id;
    private String orderMoney;
    private String payTime;
    /**
     * Units differ from orderMoney (fen versus yuan), so convert before comparing or showing them
     * together.
     */
    private String balance;

    public String getId() {
        return id;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getBalance() {
        return balance;
    }
}
