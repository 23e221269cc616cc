/*
 * Holds one promotion with a type and two amounts, satisfyAmount and subtractAmount, stored as
 * doubles exactly as set. Their getters do not return the fields themselves: each passes its field
 * with 100.0 to DoubleUtils.div, and the ToString variants pass it to DoubleUtils.divToString. As
 * a result, what a getter returns is not the stored field.
 */
package com.evdarex.smartcampus.mvp.model.resonse;

import com.evdarex.smartcampus.mvp.model.BaseBean;
import com.evdarex.smartcampus.util.DoubleUtils;

public class PromotionBean extends BaseBean {
    /**
     * promotionId : bf31fd2e-0b5a-4276-a969-a7920589e4e2
     * promotionType : 59219210
     * satisfyAmount : 78126426
     * subtractAmount : 17391291
     */

    private String promotionId;
    private int promotionType;
    private double satisfyAmount;
    private double subtractAmount;

    public String getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public int getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(int promotionType) {
        this.promotionType = promotionType;
    }

    public double getSatisfyAmount() {
        return DoubleUtils.div(satisfyAmount, 100.0);
    }

    public String getSatisfyAmountToString() {
        return DoubleUtils.divToString(satisfyAmount, 100.0);
    }

    /**
     * Takes the raw amount; a getter's result passed back in here would go through DoubleUtils.div
     * again on the next read.
     */
    public void setSatisfyAmount(double satisfyAmount) {
        this.satisfyAmount = satisfyAmount;
    }

    public double getSubtractAmount() {
        return DoubleUtils.div(subtractAmount, 100.0);
    }

    public String getSubtractAmountToString() {
        return DoubleUtils.divToString(subtractAmount, 100.0);
    }

    public void setSubtractAmount(double subtractAmount) {
        this.subtractAmount = subtractAmount;
    }

}
