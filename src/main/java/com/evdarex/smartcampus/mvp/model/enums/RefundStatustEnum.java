/*
 * Maps the integer refund codes 0, 1 and 2 to enum constants carrying a Chinese display label.
 */
package com.evdarex.smartcampus.mvp.model.enums;

/**
 * Refund state of a take-away order in status 5 (MyOrderBean.refundStatus).
 */
public enum RefundStatustEnum {
    REFUND_APPLY("退款申请中", 0),
    REFUND_SUCCESS("已退款", 1),
    REFUND_REFUSE("退款被拒绝", 2);

    private String name;
    private int index;

    RefundStatustEnum(String name, int index) {
        this.name = name;
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public int getIndex() {
        return index;
    }

    /** Null for an unknown code. */
    public static RefundStatustEnum valueOf(int index) {
        // Linear scan over the three constants; valueOf(1) returns REFUND_SUCCESS, and this int
        // overload sits beside the generated valueOf(String).
        for (RefundStatustEnum e : values()) {
            if (e.getIndex() == index) {
                return e;
            }
        }
        return null;
    }
}
