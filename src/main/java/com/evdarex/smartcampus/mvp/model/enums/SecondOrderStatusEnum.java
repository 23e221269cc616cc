/*
 * Maps flea-market order status codes 0 to 6 to labels, running from awaiting payment through
 * payment and completion to a refund request, a full refund or a refused refund.
 */
package com.evdarex.smartcampus.mvp.model.enums;

/*
* 跳蚤市场订单状态枚举
*
* */
public enum SecondOrderStatusEnum {

    ORDER_WAIT_PAY("等待付款",0),
    ORDER_CANCEL_ORDER("订单已取消",1),
    ORDER_HAS_PAY("买家已付款",2),
    ORDER_OVER("交易完成",3),
    ORDER_REQUEST_REFUND("买家申请退款",4),
    ORDER_HAS_REFUND("已全额退款",5),
    ORDER_REFUSE_REFUND("卖家拒绝退款",6);

    private String name;
    private int index;

    SecondOrderStatusEnum(String name, int index) {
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
     * The codes happen to equal the ordinals here, but the match uses getIndex(), so reordering
     * the constants does not change the lookup. For example, 4 gives ORDER_REQUEST_REFUND and 7
     * gives null.
     */
    public static SecondOrderStatusEnum valueOf(int index){
        for (SecondOrderStatusEnum sose : values()){
            if (sose.getIndex() == index){
                return sose;
            }
        }
        return null;
    }
}
