/*
 * Read-only notice body with a contact phone, both kept exactly as the server sends them.
 */
package com.evdarex.smartcampus.mvp.model.resonse;

import com.evdarex.smartcampus.mvp.model.BaseBean;

public class NoticesDetailBean extends BaseBean {
    private String content;
    private String phone;

    public String getContent() {
        return content;
    }

    public String getPhone() {
        return phone;
    }
}
