/*
 * Wraps a list of CommentDetailBean under comments; the field is public, so code can read or
 * replace it directly as well as through the accessors.
 */
package com.evdarex.smartcampus.mvp.model.resonse;

import com.evdarex.smartcampus.mvp.model.BaseBean;

import java.util.List;

public class CommentDetailListBean extends BaseBean {
    public List<CommentDetailBean> comments;

    public List<CommentDetailBean> getComments() {
        return comments;
    }

    public void setComments(List<CommentDetailBean> comments) {
        this.comments = comments;
    }
}
