/*
 * Read-only record of one comment on a store: author name, numeric score, time and text.
 */
package com.evdarex.smartcampus.mvp.model.resonse;

import com.evdarex.smartcampus.mvp.model.BaseBean;

/**
 * One store comment.
 */
public class CommentDetailBean extends BaseBean {
    private String name;
    /**
     * Score is a double, so fractional ratings pass through unchanged.
     */
    private double score;
    private String commentTime;
    private String content;

    public String getName() {
        return name;
    }

    public double getScore() {
        return score;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public String getContent() {
        return content;
    }
}
