package com.evdarex.smartcampus.mvp.model.entity;

import com.evdarex.smartcampus.mvp.model.BaseBean;

/**
 * A picture slot: type 0 empty "add" slot, 1 local file to upload, 2 uploaded server path.
 */
public class ProductPicBean extends BaseBean {
    private int type;
    private String uri;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
