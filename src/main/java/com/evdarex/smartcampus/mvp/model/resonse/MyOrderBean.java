/*
 * Read-only row of an order list: store display data, content text, an integer fen total and
 * several integer status codes passed through unchanged.
 */
package com.evdarex.smartcampus.mvp.model.resonse;

import com.evdarex.smartcampus.mvp.model.BaseBean;

/**
 * One take-away order row; totalPrice in fen.
 */
public class MyOrderBean extends BaseBean {
    private String orderId;
    private String storeName;
    private String storePic;
    private String createTime;
    private String content;
    private String remark;
    /**
     * Fen, unlike the yuan doubles in OrderInfoBean, so divide by 100 before showing it as yuan.
     */
    private int totalPrice;
    private int orderType;
    /**
     * Matches the codes of RefundStatustEnum, whose valueOf(int) returns null for anything but 0,
     * 1 or 2.
     */
    private int refundStatus;
    private int isComment;
    private int payType;
    private int isService;

    public String getOrderId() {
        return orderId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStorePic() {
        return storePic;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }

    public String getRemark() {
        return remark;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public int getOrderType() {
        return orderType;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public int getIsComment() {
        return isComment;
    }

    public int getPayType() {
        return payType;
    }

    public int getIsService() {
        return isService;
    }
}
