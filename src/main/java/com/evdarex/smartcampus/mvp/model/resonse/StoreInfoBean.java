/*
 * Read-only description of one store from the server: display fields, rating, delivery fee,
 * several status codes and its promotions. No field is validated or converted here.
 */
package com.evdarex.smartcampus.mvp.model.resonse;

import com.evdarex.smartcampus.mvp.model.BaseBean;
import java.util.List;

/**
 * One store; deliveryFee in yuan.
 */
public class StoreInfoBean extends BaseBean {
    private String storeId;
    private String storeName;
    private String storePic;
    private String typeName;
    private String address;
    private String deliveryTime;
    private String phone;
    private String summary;
    /**
     * Rating comes both as a double and as ready-made text in commentScoreStr.
     */
    private double commentScore;
    private String commentScoreStr;
    /**
     * Yuan as a double, e.g. 2.5, in contrast to the integer fen totals of other beans.
     */
    private double deliveryFee;
    /**
     * Status codes are passed through as ints; this class gives them no meaning or range check.
     */
    private int isService;
    private int sellStatus;
    private int sellTimeStatus;
    /**
     * Null when the reply has no promotions key.
     */
    private List<PromotionBean> promotionList;

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStorePic() {
        return storePic;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getAddress() {
        return address;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getPhone() {
        return phone;
    }

    public String getSummary() {
        return summary;
    }

    public double getCommentScore() {
        return commentScore;
    }

    public String getCommentScoreStr() {
        return commentScoreStr;
    }

    public double getDeliveryFee() {
        return deliveryFee;
    }

    public int getIsService() {
        return isService;
    }

    public int getSellStatus() {
        return sellStatus;
    }

    public int getSellTimeStatus() {
        return sellTimeStatus;
    }

    public List<PromotionBean> getPromotionList() {
        return promotionList;
    }
}
