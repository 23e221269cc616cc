/*
 * Read-only record of one bill entry, with seller, time and amount kept as server-sent text.
 */
package com.evdarex.smartcampus.mvp.model.resonse;

import com.evdarex.smartcampus.mvp.model.BaseBean;

/**
 * One card/wallet bill; transactionAmount in yuan.
 */
public class CardDetailBean extends BaseBean {
    private int billType;
    private String sellerName;
    private String createTime;
    /**
     * Amount stays a String in yuan; callers parse it if they need arithmetic.
     */
    private String transactionAmount;

    public int getBillType() {
        return billType;
    }

    public String getSellerName() {
        return sellerName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getTransactionAmount() {
        return transactionAmount;
    }
}
