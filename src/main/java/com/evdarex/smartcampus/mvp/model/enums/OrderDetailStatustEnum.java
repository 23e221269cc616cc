/*
 * Maps takeaway order-detail status codes to labels. Negative codes mark cancellation by admin,
 * merchant or user, and 0 to 6 follow the order from awaiting acceptance through delivery to
 * refund. Codes 10 and 11 mark a completed order and one awaiting payment.
 */
package com.evdarex.smartcampus.mvp.model.enums;

public enum OrderDetailStatustEnum {

    ADMIN_CANCEL_ORDER("管理员取消订单",-3),
    BUSINESS_CANCEL_ORDER("商家取消订单",-2),
    USER_CANCEL_ORDER("用户取消订单",-1),
    WAIT_BUSINESS_ORDER("待商家接单",0),
    BUSINESS_RECEIVE_ORDER("商家已接单",1),
    DELIVERY_GOTO_BUSINCESS_6("待接单",2),
    DELIVERY_GOTO_BUSINCESS_7("配送员正赶往商家",3),
    ORDER_DELIVERY("配送中",4),
    DELIVERY_FINISH("配送完成",5),
    ORDER_REFUND("已退款",6),
    ORDER_OVER("订单已完成",10),
    ORDER_WAIT_PAY("待付款",11);


    private String name;
    private int index;

    OrderDetailStatustEnum(String name, int index) {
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
     * Returns the constant with the matching code, or null. Because the codes skip 7 to 9,
     * valueOf(8) returns null while valueOf(10) returns ORDER_OVER.
     */
    public static OrderDetailStatustEnum valueOf(int index){
        for (OrderDetailStatustEnum odse : values()){
            if (odse.getIndex() == index){
                return odse;
            }
        }
        return null;
    }
}
