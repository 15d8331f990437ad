/*
 * Holds one comment with its author, text, counts and a first batch of replies as
 * CommentReplayModel entries. The ids, type, user name, text, both counts and the praised flag
 * have setters and can be changed in place; avatar, publishTime, authorPublish and the reply list
 * have getters only.
 */
package com.garvetra.app_brand.ui.comment.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A comment on a post or video, with its first replies.
 */
public class CommentModel implements Serializable {
    /**
     * commentId names this comment; dynamicBizId and dynamicType name the post it belongs to.
     */
    private String commentId;
    private String dynamicBizId;
    private String dynamicType;
    private String userName;
    private String avatar;
    private String content;
    private String publishTime;
    /**
     * Ints, so praiseCount and replyCount are 0 when unset.
     */
    private int praiseCount;
    private int replyCount;
    /**
     * praised and praiseCount are separate fields; changing one does not change the other.
     */
    private boolean praised;
    private boolean authorPublish;
    /**
     * Null unless filled, since nothing assigns a default; its size need not equal replyCount, as
     * the two are stored separately.
     */
    private ArrayList<CommentReplayModel> replyVOS;

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getDynamicBizId() {
        return dynamicBizId;
    }

    public void setDynamicBizId(String dynamicBizId) {
        this.dynamicBizId = dynamicBizId;
    }

    public String getDynamicType() {
        return dynamicType;
    }

    public void setDynamicType(String dynamicType) {
        this.dynamicType = dynamicType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public boolean isPraised() {
        return praised;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
    }

    public boolean isAuthorPublish() {
        return authorPublish;
    }

    public ArrayList<CommentReplayModel> getReplyVOS() {
        return replyVOS;
    }
}
