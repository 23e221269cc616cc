/*
 * Read-only reply to a picture upload, carrying the resulting picture URL.
 */
package com.evdarex.smartcampus.mvp.model.resonse;

import com.evdarex.smartcampus.mvp.model.BaseBean;

public class UploadPicBean extends BaseBean {
    private String picUrl;

    public String getPicUrl() {
        return picUrl;
    }
}
