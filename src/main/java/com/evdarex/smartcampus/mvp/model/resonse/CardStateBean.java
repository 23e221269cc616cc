package com.evdarex.smartcampus.mvp.model.resonse;

import com.evdarex.smartcampus.mvp.model.BaseBean;

/**
 * Card link status: 0 not linked, else linked.
 */
public class CardStateBean extends BaseBean {
    private int status;

    public int getStatus() {
        return status;
    }
}
