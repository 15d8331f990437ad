/*
 * Carries the request parameters for praising a comment as a serializable plain bean. Callers fill
 * it through setters and read it back through getters, with no validation and no derived state.
 * The comment identifier is exposed as commentId but is stored in the field bizId.
 */
package com.garvetra.app_brand.ui.comment.bean.param;

import java.io.Serializable;

public class CommentPraiseDTO implements Serializable {
    /**
     * 评论类型
     */
    private int commentType;
    /**
     * 评论 ID
     */
    private String bizId;
    /**
     * 动态 编号
     */
    private String dynamicBizId;
    /**
     * 动态类型
     */
    private String dynamicType;
    /**
     * 应用名称
     */
    private String appName;

    /**
     * 用户 ID
     */
    private String userId;

    /**
     * 用户角色
     */
    private String userTypeEnum;

    /**
     * Because this field is an int, it reads 0 when setCommentType was never called, while the
     * String fields read null.
     */
    public int getCommentType() {
        return commentType;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    /**
     * Returns the bizId field. getCommentId and setCommentId are its only accessors, so there is
     * no getBizId.
     */
    public String getCommentId() {
        return bizId;
    }

    public void setCommentId(String commentId) {
        this.bizId = commentId;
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

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserTypeEnum() {
        return userTypeEnum;
    }

    public void setUserTypeEnum(String userTypeEnum) {
        this.userTypeEnum = userTypeEnum;
    }

    /**
     * Builds the text from commentType, bizId (labelled commentId), dynamicBizId and dynamicType
     * only. appName, userId and userTypeEnum do not appear in it, and a null string prints as null
     * inside the quotes.
     */
    @Override
    public String toString() {
        return "CommentPraiseDTO{" +
                "commentType=" + commentType +
                ", commentId='" + bizId + '\'' +
                ", dynamicBizId='" + dynamicBizId + '\'' +
                ", dynamicType='" + dynamicType + '\'' +
                '}';
    }
}
