package com.evdarex.smartcampus.mvp.model.resonse;

import com.evdarex.smartcampus.mvp.model.BaseBean;

/**
 * Seed of the rotating pay code.
 */
public class PayCodeKeyBean extends BaseBean {
    private String key;

    public String getKey() {
        return key;
    }
}
