/*
 * Full detail of one order as parsed from the server, nesting the delivery address, the store with
 * its goods, and courier info. Unlike MyOrderBean it carries money as yuan doubles, and every
 * field is read-only here.
 */
package com.evdarex.smartcampus.mvp.model.resonse;

import com.evdarex.smartcampus.mvp.model.BaseBean;

/**
 * Take-away order detail; money fields in yuan, surplusTime in ms.
 */
public class OrderInfoBean extends BaseBean {
    private String orderId;
    private String orderNo;
    private String createTime;
    private String endTime;
    private String payTime;
    private String remark;
    private String staffPhone;
    private String payTypeStr;
    private int status;
    private int isComment;
    private int isService;
    private int payType;
    private int promotionType;
    private int totalNum;
    /**
     * Yuan as a double, e.g. 12.5, so floating-point rounding applies to any sums built from it.
     */
    private double totalPrice;
    private double discountsFee;
    /**
     * Yuan like the other money fields; this class does not relate it to promotionType or
     * discountsFee.
     */
    private double satisfyAmount;
    /**
     * Milliseconds left as a long; a countdown built on it must convert, e.g. 90000 ms is 1 min 30
     * s.
     */
    private long surplusTime;
    /**
     * Nested objects stay null when the reply omits them, so check before reading address, store
     * or deliveryInfo.
     */
    private UserAddressBean address;
    private StoreOrderBean store;
    private DeliveryInfoBean deliveryInfo;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getRemark() {
        return remark;
    }

    public String getStaffPhone() {
        return staffPhone;
    }

    public String getPayTypeStr() {
        return payTypeStr;
    }

    public int getStatus() {
        return status;
    }

    public int getIsComment() {
        return isComment;
    }

    public int getIsService() {
        return isService;
    }

    public int getPayType() {
        return payType;
    }

    public int getPromotionType() {
        return promotionType;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public double getDiscountsFee() {
        return discountsFee;
    }

    public double getSatisfyAmount() {
        return satisfyAmount;
    }

    public long getSurplusTime() {
        return surplusTime;
    }

    public UserAddressBean getAddress() {
        return address;
    }

    public StoreOrderBean getStore() {
        return store;
    }

    public DeliveryInfoBean getDeliveryInfo() {
        return deliveryInfo;
    }

    /**
     * Courier name and phone of the delivery, both as text.
     */
    public static class DeliveryInfoBean extends BaseBean {
        private String courierName;
        private String courierPhone;

        public String getCourierName() {
            return courierName;
        }

        public String getCourierPhone() {
            return courierPhone;
        }
    }
}
