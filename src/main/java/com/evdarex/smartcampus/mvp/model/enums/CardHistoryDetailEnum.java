/*
 * Maps the numeric codes of card history entries to their display labels, covering payments,
 * recharges, flea-market income and refunds. Each constant holds a label and a code, and
 * valueOf(int) turns a stored code back into its constant.
 */
package com.evdarex.smartcampus.mvp.model.enums;

/**
 * 充值详情枚举
 *
 */

public enum CardHistoryDetailEnum {

    SCAN_CODE_PAYMENT("扫码支付",1),
    TAKEAWAY_PAYMENT("外卖支付" ,2),
    SECOND_HAND_PAYMENT("跳蚤市场支付" ,3),
    BEING_PAID_FOR("被扫支付",4),
    WECHAT_RECHARGE("微信充值",5),
    RECHARGE_ON_ALIPAY("支付宝充值",6),
    YI_PAYMENT_RECHARGE("翼支付充值",7),
    SECOND_HAND_GOODS_INCOME("跳蚤市场收入",8),
    SECOND_HAND_GOODS_REFUND("跳蚤市场退款",9),
    TAKE_OUT_ORDER_REFUND("外卖订单退款",10),
    SCAN_CODE_REFUND("扫码退款",11);

    private String name;
    private int index;

    CardHistoryDetailEnum(String name, int index) {
        this.name = name;
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Overloads the built-in valueOf(String) to match on the numeric code by scanning values(). It
     * returns the constant whose code equals index, or null if none does: 5 gives WECHAT_RECHARGE,
     * while 0 or 12 gives null.
     */
    public static CardHistoryDetailEnum valueOf(int index){
        for (CardHistoryDetailEnum chde : values()){
            if (chde.getIndex() == index){
                return chde;
            }
        }
        return null;
    }
}
