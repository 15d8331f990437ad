/*
 * Holds the query parameters for listing comments: content text, the dynamic's ID and type, app
 * name, user ID and user role, on top of whatever BaseListDTO supplies. Each field declared here
 * is a String that stays null until its setter is called, and the getters return the stored values
 * unchanged.
 */
package com.garvetra.app_brand.ui.comment.bean.param;

import com.wb.base.bean.param.BaseListDTO;

import java.io.Serializable;

public class ListCommentDTO extends BaseListDTO implements Serializable {
    /**
     * 评论内容
     */
    private String content;
    /**
     * 动态 ID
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    /**
     * userTypeEnum is held as a plain String, so any text is accepted here with no check against a
     * fixed set of values.
     */
    public String getUserTypeEnum() {
        return userTypeEnum;
    }

    public void setUserTypeEnum(String userTypeEnum) {
        this.userTypeEnum = userTypeEnum;
    }
}
