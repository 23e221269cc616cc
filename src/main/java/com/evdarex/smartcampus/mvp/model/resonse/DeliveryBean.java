/*
 * Holds a delivery fee whose getter does not return the raw field but the value passed through
 * DoubleUtils.div with 100.0.
 */
package com.evdarex.smartcampus.mvp.model.resonse;

import com.evdarex.smartcampus.mvp.model.BaseBean;
import com.evdarex.smartcampus.util.DoubleUtils;

public class DeliveryBean extends BaseBean {
    private double deliveryFee;

    public double getDeliveryFee() {
        return DoubleUtils.div(deliveryFee, 100.0);
    }

    public void setDeliveryFee(double deliveryFee) {
        this.deliveryFee = deliveryFee;
    }
}
