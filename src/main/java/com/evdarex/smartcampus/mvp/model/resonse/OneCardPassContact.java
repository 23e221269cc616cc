/*
 * Read-only holder of a single notice string from the server.
 */
package com.evdarex.smartcampus.mvp.model.resonse;

import com.evdarex.smartcampus.mvp.model.BaseBean;

public class OneCardPassContact extends BaseBean {
    private String notice;

    public String getNotice() {
        return notice;
    }
}
