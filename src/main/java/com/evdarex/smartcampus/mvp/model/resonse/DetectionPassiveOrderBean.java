/*
 * Read-only result for an order that a merchant scanned, mixing an integer fen total with a text
 * balance; promptStatus is passed through as an int.
 */
package com.evdarex.smartcampus.mvp.model.resonse;

import com.evdarex.smartcampus.mvp.model.BaseBean;
import com.evdarex.smartcampus.util.DoubleUtils;

/**
 * A merchant-scanned (passive) order; totalPrice in fen, balance in yuan text.
 */
public class DetectionPassiveOrderBean extends BaseBean {
    private int promptStatus;
    private String orderId;
    private String storeName;
    private int totalPrice;
    private String payTime;
    /**
     * Text, not fen; no conversion applies to it.
     */
    private String balance;

    public int getPromptStatus() {
        return promptStatus;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getStoreName() {
        return storeName;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getBalance() {
        return balance;
    }

    /**
     * Yuan form of totalPrice via DoubleUtils.div with divisor 100.0, e.g. 899 fen yields 8.99.
     */
    public double getTotalPriceToYuan() {
        return DoubleUtils.div(totalPrice, 100.0);
    }
}
