/*
 * Maps the codes of flea-market order history entries, 0 to 7, to labels. Codes 1 to 6 parallel
 * those in SecondOrderStatusEnum but are worded as events rather than states, and 7 adds platform
 * coordination.
 */
package com.evdarex.smartcampus.mvp.model.enums;

/**
 * 跳蚤市场订单详情 历史记录枚举
 */
public enum SecondhandOrderDetailLogsEnum {

    ORDER_CREATE_ORDER("创建订单",0),
    ORDER_CANCEL_ORDER("取消订单",1),
    ORDER_PAY_SUCCESS("付款成功",2),
    ORDER_OVER("交易完成",3),
    ORDER_REQUEST_REFUND("买家申请退款",4),
    ORDER_AGREE_REFUND("退款完成",5),
    ORDER_REFUSE_REFUND("卖家拒绝退款",6),
    ORDER_PLATFORM_COORDINATION("平台协调",7);

    private String name;
    private int index;

    SecondhandOrderDetailLogsEnum(String name, int index) {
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
     * Returns the first constant whose code equals index, or null. For example, 7 gives
     * ORDER_PLATFORM_COORDINATION and 8 gives null.
     */
    public static SecondhandOrderDetailLogsEnum valueOf(int index){
        for (SecondhandOrderDetailLogsEnum sodle : values()){
            if (sodle.getIndex() == index){
                return sodle;
            }
        }
        return null;
    }
}
