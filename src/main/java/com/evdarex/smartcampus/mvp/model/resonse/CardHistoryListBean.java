/*
 * Wraps a list of CardDetailBean records under details; the getter returns the stored list
 * reference itself, which is null if the list was never set.
 */
package com.evdarex.smartcampus.mvp.model.resonse;

import com.evdarex.smartcampus.mvp.model.BaseBean;

import java.util.List;

public class CardHistoryListBean extends BaseBean {
    private List<CardDetailBean> details;

    public List<CardDetailBean> getDetails() {
        return details;
    }

    public void setDetails(List<CardDetailBean> details) {
        this.details = details;
    }
}
