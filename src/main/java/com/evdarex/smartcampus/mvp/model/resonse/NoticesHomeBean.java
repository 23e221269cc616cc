/*
 * Read-only notice summary holding just its title text.
 */
package com.evdarex.smartcampus.mvp.model.resonse;

import com.evdarex.smartcampus.mvp.model.BaseBean;

public class NoticesHomeBean extends BaseBean {
    private String title;

    public String getTitle() {
        return title;
    }
}
