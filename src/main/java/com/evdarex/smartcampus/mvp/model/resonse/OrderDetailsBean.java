/*
 * Describes an order: ids, item count, delivery mode, address, store and discount data. Amounts
 * are stored exactly as set, but totalPrice, discountsFee and satisfyAmount are read back through
 * DoubleUtils with a divisor of 100.0. The ToString getters produce text through
 * DoubleUtils.divToString. Because of this, a getter and setter pair does not round-trip: passing
 * a getter's result back into its setter stores the converted value as if it were raw. The count
 * and code fields are returned unchanged.
 */
package com.evdarex.smartcampus.mvp.model.resonse;

import com.evdarex.smartcampus.mvp.model.BaseBean;
import com.evdarex.smartcampus.util.DoubleUtils;

public class OrderDetailsBean extends BaseBean {
    private String           orderId;       //订单ID
    private String           orderNo;       //订单号
    private int              totalNum;      //总数
    /**
     * Set in the raw unit, but read only through the divided getter.
     */
    private double           totalPrice;    //总价
    private int              isService;     //是否需要配送 1:自提，2：外卖
    private UserAddressBean  address;       //配送地址
    private StoreOrderBean   store;         //商家信息
    //是否首单  0是/1否/2已请求成功,3不参与活动,只有orderInfo接口的返回
    private String isFirstOrder;
    //订单优惠折扣类型 1内部满减|2平台立减
    private int promotionType;
    //优惠金额，以分为单位
    private double discountsFee;
    //满足折扣额度
    private double satisfyAmount;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * Passes the stored raw value and 100.0 to DoubleUtils.div rather than returning the field
     * directly.
     */
    public double getTotalPrice() {
        return DoubleUtils.div(totalPrice, 100.0);
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public int getIsService() {
        return isService;
    }

    public void setIsService(int isService) {
        this.isService = isService;
    }

    public UserAddressBean getAddress() {
        return address;
    }

    public void setAddress(UserAddressBean address) {
        this.address = address;
    }

    public StoreOrderBean getStore() {
        return store;
    }

    public void setStore(StoreOrderBean store) {
        this.store = store;
    }

    public String getIsFirstOrder() {
        return isFirstOrder;
    }

    public void setIsFirstOrder(String isFirstOrder) {
        this.isFirstOrder = isFirstOrder;
    }

    public int getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(int promotionType) {
        this.promotionType = promotionType;
    }

    public double getDiscountsFee() {
        return DoubleUtils.div(discountsFee, 100.0);
    }

    /**
     * The same value as getDiscountsFee, produced as text by DoubleUtils.divToString instead of as
     * a double, for direct display.
     */
    public String getDiscountsFeeToString() {
        return DoubleUtils.divToString(discountsFee, 100.0);
    }

    public void setDiscountsFee(double discountsFee) {
        this.discountsFee = discountsFee;
    }

    /**
     * The threshold is divided the same way as discountsFee, so both getters yield values on the
     * same scale for comparison.
     */
    public double getSatisfyAmount() {
        return DoubleUtils.div(satisfyAmount, 100.0);
    }

    public String getSatisfyAmountToString() {
        return DoubleUtils.divToString(satisfyAmount, 100.0);
    }

    public void setSatisfyAmount(double satisfyAmount) {
        this.satisfyAmount = satisfyAmount;
    }
}
