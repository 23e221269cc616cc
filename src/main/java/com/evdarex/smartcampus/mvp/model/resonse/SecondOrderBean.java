/*
 * Records one order: the product and its category, matching seller and buyer blocks (id, name,
 * phone, operation id, school, picture URL), the payment amount, status, refund reason and
 * timestamps. It also carries three loosely typed Object fields and a list of further
 * SecondOrderBean objects. Every field goes through a plain getter and setter with no checks or
 * conversion, and toString lists all fields for debugging. Through secondOrders, the same type can
 * stand for a single order or carry many.
 */
package com.evdarex.smartcampus.mvp.model.resonse;

import com.evdarex.smartcampus.mvp.model.BaseBean;

import java.util.List;

/**
 * Seller and buyer fields come in matching pairs, each with its own getter, setter and toString
 * entry; toString is written by hand, so a new field is left out of it until added there.
 */
public class SecondOrderBean extends BaseBean {
    /**
     * orderId : string
     * productCode : 58807539
     * productTitle : string
     * categoryId : -85739511
     * cateName : string
     * sellerId : string
     * sellerName : string
     * sellerPhone : string
     * sellerOperationId : string
     * sellerSchoolName : string
     * buyerId : string
     * buyerName : string
     * buyerPhone : string
     * buyerOperationId : string
     * buyerSchoolName : string
     * payMoney : 21644410
     * orderStatus : 11364906
     * refundReason : string
     * createTime : string
     * remark : string
     * buyerAddress : string
     * show : null
     * paySource : null
     * accountBalance : null
     */

    private String orderId;
    /**
     * productCode and categoryId are ints, capped at 2147483647; the category name field here is
     * cateName, as in ProductCategoryBean, not categoryName as in ProductBean.
     */
    private int productCode;
    private String productTitle;
    private int categoryId;
    private String cateName;
    private String sellerId;
    private String sellerName;
    private String sellerPhone;
    private String sellerOperationId;
    private String sellerSchoolName;
    private String buyerId;
    private String buyerName;
    private String buyerPhone;
    private String buyerOperationId;
    private String buyerSchoolName;
    /**
     * payMoney is an int returned exactly as stored; no division by 100 is applied here, unlike
     * the amounts in PromotionBean, so display code must decide on any scaling itself.
     */
    private int payMoney;
    /**
     * orderStatus is a raw int; this class attaches no meaning to its values and accepts any
     * number.
     */
    private int orderStatus;
    private String refundReason;
    private String createTime;
    private String remark;
    private String buyerAddress;
    /**
     * show, paySource and accountBalance are typed Object, so whatever value is set is kept as is;
     * callers must test for null and check the type before casting.
     */
    private Object show;
    private Object paySource;
    private Object accountBalance;
    /**
     * submitOrderTime is separate from createTime; both are plain strings with no parsing, so
     * comparing them as times needs a parse on the caller's side.
     */
    private String submitOrderTime;

    /**
     * sellerPicURL and buyerPicURL are unchecked strings; in toString each is printed right after
     * the matching id rather than in declaration order.
     */
    private String sellerPicURL;
    private String buyerPicURL;
    /**
     * secondOrders nests further orders of the same type and starts null, so code iterating it
     * must check for null first.
     */
    private List<SecondOrderBean> secondOrders;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getProductCode() {
        return productCode;
    }

    public void setProductCode(int productCode) {
        this.productCode = productCode;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public String getSellerPhone() {
        return sellerPhone;
    }

    public void setSellerPhone(String sellerPhone) {
        this.sellerPhone = sellerPhone;
    }

    public String getSellerOperationId() {
        return sellerOperationId;
    }

    public void setSellerOperationId(String sellerOperationId) {
        this.sellerOperationId = sellerOperationId;
    }

    public String getSellerSchoolName() {
        return sellerSchoolName;
    }

    public void setSellerSchoolName(String sellerSchoolName) {
        this.sellerSchoolName = sellerSchoolName;
    }

    public String getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(String buyerId) {
        this.buyerId = buyerId;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getBuyerPhone() {
        return buyerPhone;
    }

    public void setBuyerPhone(String buyerPhone) {
        this.buyerPhone = buyerPhone;
    }

    public String getBuyerOperationId() {
        return buyerOperationId;
    }

    public void setBuyerOperationId(String buyerOperationId) {
        this.buyerOperationId = buyerOperationId;
    }

    public String getBuyerSchoolName() {
        return buyerSchoolName;
    }

    public void setBuyerSchoolName(String buyerSchoolName) {
        this.buyerSchoolName = buyerSchoolName;
    }

    public int getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(int payMoney) {
        this.payMoney = payMoney;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getBuyerAddress() {
        return buyerAddress;
    }

    public void setBuyerAddress(String buyerAddress) {
        this.buyerAddress = buyerAddress;
    }

    public Object getShow() {
        return show;
    }

    public void setShow(Object show) {
        this.show = show;
    }

    public Object getPaySource() {
        return paySource;
    }

    public void setPaySource(Object paySource) {
        this.paySource = paySource;
    }

    public Object getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(Object accountBalance) {
        this.accountBalance = accountBalance;
    }

    public String getSubmitOrderTime() {
        return submitOrderTime;
    }

    public void setSubmitOrderTime(String submitOrderTime) {
        this.submitOrderTime = submitOrderTime;
    }

    public String getSellerPicURL() {
        return sellerPicURL;
    }

    public void setSellerPicURL(String sellerPicURL) {
        this.sellerPicURL = sellerPicURL;
    }

    public String getBuyerPicURL() {
        return buyerPicURL;
    }

    public void setBuyerPicURL(String buyerPicURL) {
        this.buyerPicURL = buyerPicURL;
    }

    /**
     * Returns the held list itself, not a copy, so edits through it change this order's nested
     * list.
     */
    public List<SecondOrderBean> getSecondOrders() {
        return secondOrders;
    }

    public void setSecondOrders(List<SecondOrderBean> secondOrders) {
        this.secondOrders = secondOrders;
    }

    /**
     * Builds the string by concatenation: strings are wrapped in single quotes, null strings print
     * as 'null', ints print bare, and the Object fields use their own toString or null. For an
     * order with only orderId A1 and payMoney 500 set, it begins orderId='A1', productCode=0,
     * productTitle='null' and later shows payMoney=500. Nested secondOrders are printed through
     * each child's toString.
     */
    @Override
    public String toString() {
        return "SecondOrderBean{" +
                "orderId='" + orderId + '\'' +
                ", productCode=" + productCode +
                ", productTitle='" + productTitle + '\'' +
                ", categoryId=" + categoryId +
                ", cateName='" + cateName + '\'' +
                ", sellerId='" + sellerId + '\'' +
                ", sellerPicURL='" + sellerPicURL + '\'' +
                ", sellerName='" + sellerName + '\'' +
                ", sellerPhone='" + sellerPhone + '\'' +
                ", sellerOperationId='" + sellerOperationId + '\'' +
                ", sellerSchoolName='" + sellerSchoolName + '\'' +
                ", buyerId='" + buyerId + '\'' +
                ", buyerPicURL='" + buyerPicURL + '\'' +
                ", buyerName='" + buyerName + '\'' +
                ", buyerPhone='" + buyerPhone + '\'' +
                ", buyerOperationId='" + buyerOperationId + '\'' +
                ", buyerSchoolName='" + buyerSchoolName + '\'' +
                ", payMoney=" + payMoney +
                ", orderStatus=" + orderStatus +
                ", refundReason='" + refundReason + '\'' +
                ", createTime='" + createTime + '\'' +
                ", remark='" + remark + '\'' +
                ", buyerAddress='" + buyerAddress + '\'' +
                ", show=" + show +
                ", paySource=" + paySource +
                ", accountBalance=" + accountBalance +
                ", submitOrderTime='" + submitOrderTime + '\'' +
                ", secondOrders=" + secondOrders +
                '}';
    }
}
