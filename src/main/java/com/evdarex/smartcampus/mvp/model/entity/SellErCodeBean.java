/*
 * Holds the fields split out of a vending-machine QR payload, keeping the raw text in json. The
 * total is stored as integer fen and has no plain getter, only the yuan conversion.
 */
package com.evdarex.smartcampus.mvp.model.entity;

import com.evdarex.smartcampus.mvp.model.BaseBean;
import com.evdarex.smartcampus.util.DoubleUtils;

/**
 * Vending machine QR: timestamp^orderNo^totalPrice(fen)^storeName; json is the raw QR text.
 */
public class SellErCodeBean extends BaseBean {
    private long timestamp;
    private String orderNo;
    private int totalPrice;
    private String storeName;
    /**
     * Raw scanned text, kept alongside the parsed fields.
     */
    private String json;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    /**
     * Yuan value of totalPrice, computed by DoubleUtils.div with divisor 100.0; for example 1250
     * fen yields 12.5.
     */
    public double getTotalPriceToYuan() {
        return DoubleUtils.div(totalPrice, 100.0);
    }
}
