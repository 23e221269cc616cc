package com.evdarex.smartcampus.mvp.model.entity;

import com.evdarex.smartcampus.mvp.model.BaseBean;

/**
 * A top-up amount cell (whole yuan); input marks the custom-amount cell.
 */
public class CreditCardMoneyBean extends BaseBean {
    private int money;
    private boolean input;

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public boolean isInput() {
        return input;
    }

    public CreditCardMoneyBean(int money, boolean input) {
        this.money = money;
        this.input = input;
    }
}
