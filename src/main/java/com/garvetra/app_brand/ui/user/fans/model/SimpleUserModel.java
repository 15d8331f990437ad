/*
 * A user as shown in a fans or follow list. userId, userName and attentionType can be set; avatar,
 * tagName and the two counts have only getters here. The int fields read 0 when absent, so a zero
 * count and a missing count look the same.
 */
package com.garvetra.app_brand.ui.user.fans.model;

import java.io.Serializable;

/**
 * A user in a fans or follow list; attentionType is the follow state.
 */
public class SimpleUserModel implements Serializable {
    private String userId;
    private String userName;
    private String avatar;
    private String tagName;
    private int fansNum;
    private int fansAttentionCount;
    /**
     * Its setter lets the follow state change on an existing object without rebuilding it.
     */
    private int attentionType;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getTagName() {
        return tagName;
    }

    public int getFansNum() {
        return fansNum;
    }

    public int getFansAttentionCount() {
        return fansAttentionCount;
    }

    public int getAttentionType() {
        return attentionType;
    }

    public void setAttentionType(int attentionType) {
        this.attentionType = attentionType;
    }
}
