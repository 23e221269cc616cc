/*
 * Read-only holder for a card or wallet record; every field is text, including the balance and
 * status.
 */
package com.evdarex.smartcampus.mvp.model.resonse;

import com.evdarex.smartcampus.mvp.model.BaseBean;

/**
 * A campus card or a wallet; balance in yuan text.
 */
public class CardInfoBean extends BaseBean {
    private String employeeStrId;
    private String name;
    /**
     * balance and balanceStr are both strings as sent; nothing here converts between them.
     */
    private String balance;
    private String balanceStr;
    private String cardStatus;

    public String getEmployeeStrId() {
        return employeeStrId;
    }

    public String getName() {
        return name;
    }

    public String getBalance() {
        return balance;
    }

    public String getBalanceStr() {
        return balanceStr;
    }

    public String getCardStatus() {
        return cardStatus;
    }
}
