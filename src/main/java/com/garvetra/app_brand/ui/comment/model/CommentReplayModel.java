/*
 * One reply to a comment, naming who wrote it (fromUserName) and to whom (toUserName). Only the
 * text, praiseCount and praised can be changed; the rest have getters only.
 */
package com.garvetra.app_brand.ui.comment.model;

import java.io.Serializable;

/**
 * A reply to a comment.
 */
public class CommentReplayModel implements Serializable {
    private String commentRid;
    private String fromUserName;
    private String toUserName;
    private String avatar;
    private String content;
    private String publishTime;
    /**
     * praiseCount defaults to 0 and praised to false; they are set separately, so a change of one
     * does not touch the other.
     */
    private int praiseCount;
    private boolean praised;

    public String getCommentRid() {
        return commentRid;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public String getToUserName() {
        return toUserName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public boolean isPraised() {
        return praised;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
    }
}
