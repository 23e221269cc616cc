/*
 * Maps order list status codes to labels. Code 0 means all orders, 1 to 6 cover payment,
 * acceptance, receipt, completion, refund and expiry, and -1 to -3 cover cancellation by user,
 * merchant and admin. ORDER_OVER is 4 here but 10 in OrderDetailStatustEnum.
 */
package com.evdarex.smartcampus.mvp.model.enums;

public enum OrderStatustEnum {

    ORDER_ALL("全部订单",0),
    ORDER_WAIT_PAY("待付款",1),
    ORDER_WAIT_SEND("待接单",2),
    ORDER_WAIT_RECEVER("待收货",3),
    ORDER_OVER("已完成",4),
    ORDER_REFUND("退款",5),
    ORDER_OUTTIME("已过期",6),
    ORDER_CANCEL_USER("用户取消",-1),
    ORDER_CANCEL_BUS("商家取消",-2),
    ORDER_CANCEL_ADMIN("管理员取消",-3);

    private String name;
    private int index;

    OrderStatustEnum(String name, int index) {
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
     * Matches on the code, not the ordinal, so valueOf(-2) returns ORDER_CANCEL_BUS. Any code
     * outside -3 to 6 returns null.
     */
    public static OrderStatustEnum valueOf(int index){
        for (OrderStatustEnum ose : values()){
            if (ose.getIndex() == index){
                return ose;
            }
        }
        return null;
    }
}
