/*
 * Holds the payment and platform settings returned by the service, as plain ints and strings.
 * Unlike DeliveryBean and OrderDetailsBean, no getter here converts its value; every amount,
 * including deliveryFee, initiatePrice and yktAllMoney, is returned exactly as stored. Fields the
 * source omits read 0 or null. Every field except wxappid has both a getter and a setter.
 */
package com.evdarex.smartcampus.mvp.model.resonse;

import com.evdarex.smartcampus.mvp.model.BaseBean;

/**
 *  支付配置信息实体类
 */
public class PayConfigInfoBean extends BaseBean {
    private String  id;                             //      id
    /**
     * Only 0 and 1 are documented; an unset value also reads 0, so a missing flag looks the same
     * as "not open".
     */
    private int     openOrder;                      //   是否打开在线支付(0:未打开，1：打开)
    /**
     * ratio and deduct are stored as whole ints, not fractions, so any percentage maths must apply
     * its own scale.
     */
    private int     ratio;                          //   商家手续费比例
    private int     deduct;                         //    平台实际抽成比例


    private int  deliveryNum;                     //   商户外卖配送的单量
    /**
     * An int returned without division, unlike DeliveryBean.getDeliveryFee, so the two fees must
     * not be mixed without scaling one of them.
     */
    private int  deliveryFee;                     //   外卖配送流量费

    private int  noticeWay;
    private String  feeExplain;
    /**
     * 一卡通累计充值总额，单位分
     */
    private int yktAllMoney;
    /**
     * 平台每月赠送的总积分
     */
    private int allIntegral;
    /**
     * 一卡通累计充值总额的更新时间
     */
    private String yktUpdateTime;
    /**
     * Returned unchanged; the bean gives it no unit and no range.
     */
    private int cardinalNumber;

    private String staffPhone;                      //   商户电话
    /**
     * A raw int compared nowhere in this class; callers must put it on the same scale as the order
     * amounts before comparing them.
     */
    private int    initiatePrice;                   //   起送价

    private String notice;                 //  平台公告

    private String umditorIp;                 //  UmeditorServlet的访问地址

    private String filePath;

    /**
     * platformIncome, platformBillNum and awardFund are plain int counters, so a value beyond
     * Integer.MAX_VALUE cannot be held.
     */
    private int   platformIncome;
    private int   platformBillNum;
    private int   awardFund;

    private int   payChannel;


    /**
     * This field has a getter but no setter, so within this class it can be read but not assigned
     * through a method.
     */
    private String wxappid;          //微信公众号 appId

    public String getWxappid() {
        return wxappid;
    }

    public int getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(int payChannel) {
        this.payChannel = payChannel;
    }

    public int getAwardFund() {
        return awardFund;
    }

    public void setAwardFund(int awardFund) {
        this.awardFund = awardFund;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getOpenOrder() {
        return openOrder;
    }

    public void setOpenOrder(int openOrder) {
        this.openOrder = openOrder;
    }

    public String getStaffPhone() {
        return staffPhone;
    }

    public void setStaffPhone(String staffPhone) {
        this.staffPhone = staffPhone;
    }

    public int getInitiatePrice() {
        return initiatePrice;
    }

    public void setInitiatePrice(int initiatePrice) {
        this.initiatePrice = initiatePrice;
    }

    public int getCardinalNumber() {
        return cardinalNumber;
    }

    public void setCardinalNumber(int cardinalNumber) {
        this.cardinalNumber = cardinalNumber;
    }

    public int getRatio() {
        return ratio;
    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }

    /**
     * Returns the total in fen as an int; dividing by 100 for display is left to the caller.
     */
    public int getYktAllMoney() {
        return yktAllMoney;
    }

    public void setYktAllMoney(int yktAllMoney) {
        this.yktAllMoney = yktAllMoney;
    }

    public int getAllIntegral() {
        return allIntegral;
    }

    public void setAllIntegral(int allIntegral) {
        this.allIntegral = allIntegral;
    }

    public String getYktUpdateTime() {
        return yktUpdateTime;
    }

    public void setYktUpdateTime(String yktUpdateTime) {
        this.yktUpdateTime = yktUpdateTime;
    }

    public String getFeeExplain() {
        return feeExplain;
    }

    public void setFeeExplain(String feeExplain) {
        this.feeExplain = feeExplain;
    }

    public int getNoticeWay() {
        return noticeWay;
    }

    public void setNoticeWay(int noticeWay) {
        this.noticeWay = noticeWay;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getUmditorIp() {
        return umditorIp;
    }

    public void setUmditorIp(String umditorIp) {
        this.umditorIp = umditorIp;
    }

    public int getDeduct() {
        return deduct;
    }

    public void setDeduct(int deduct) {
        this.deduct = deduct;
    }

    public int getPlatformIncome() {
        return platformIncome;
    }

    public void setPlatformIncome(int platformIncome) {
        this.platformIncome = platformIncome;
    }

    public int getPlatformBillNum() {
        return platformBillNum;
    }

    public void setPlatformBillNum(int platformBillNum) {
        this.platformBillNum = platformBillNum;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public int getDeliveryNum() {
        return deliveryNum;
    }

    public void setDeliveryNum(int deliveryNum) {
        this.deliveryNum = deliveryNum;
    }

    /**
     * Returns the int fee unchanged; see the field note on how this differs from DeliveryBean.
     */
    public int getDeliveryFee() {
        return deliveryFee;
    }

    public void setDeliveryFee(int deliveryFee) {
        this.deliveryFee = deliveryFee;
    }
}
