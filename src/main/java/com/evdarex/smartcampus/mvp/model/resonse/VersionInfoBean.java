/*
 * Carries an update offer: an int version code, release notes, a download address and the must
 * flag. Only content has a setter; the other fields are read-only here.
 */
package com.evdarex.smartcampus.mvp.model.resonse;

import com.evdarex.smartcampus.mvp.model.BaseBean;

/**
 * Latest app version; must is a JSON boolean.
 */
public class VersionInfoBean extends BaseBean {
    private int versionCode;
    private String content;
    private String downloadUrl;
    /**
     * When never assigned, must defaults to false and versionCode to 0.
     */
    private boolean must;

    public int getVersionCode() {
        return versionCode;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public boolean getMust() {
        return must;
    }
}
