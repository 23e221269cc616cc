/*
 * Read-only store section of an order detail, with yuan fees and the ordered goods list.
 */
package com.evdarex.smartcampus.mvp.model.resonse;

import com.evdarex.smartcampus.mvp.model.BaseBean;
import java.util.List;

/**
 * Store part of an order; fees in yuan.
 */
public class StoreOrderBean extends BaseBean {
    private String storeName;
    private String storePic;
    private double deliveryFee;
    private double boxesFee;
    /**
     * The goods list keeps server order; it is null rather than empty when the key is missing.
     */
    private List<GoodsInfoBean> goodses;

    public String getStoreName() {
        return storeName;
    }

    public String getStorePic() {
        return storePic;
    }

    public double getDeliveryFee() {
        return deliveryFee;
    }

    public double getBoxesFee() {
        return boxesFee;
    }

    public List<GoodsInfoBean> getGoodses() {
        return goodses;
    }
}
