/*
 * Holds one feed post with its author, text, images, linked goods, times and counters. The post
 * ids, user id and name, text, attention type, counters and praised flag have setters; the tag,
 * avatar, images, goods, times, live and haveGoods have getters only.
 */
package com.garvetra.app_brand.ui.dynamic.model;

import com.garvetra.app_brand.model.GoodsModel;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * A post (image-text or live) in a feed, with its author, goods and counts.
 */
public class DynamicModel implements Serializable {
    /**
     * dynamicBizId together with dynamicType identifies the post; both are strings and can be
     * reassigned.
     */
    private String dynamicBizId;
    private String dynamicType;
    /**
     * An int here, while RSVideoDetail keeps its userId as a String, so the two can't be compared
     * directly.
     */
    private int userId;
    private String userName;
    private String userTag;
    private String avatar;
    private String content;
    private String concovertent;
    /**
     * images and goods have no default and are null unless filled.
     */
    private ArrayList<String> images;
    private ArrayList<GoodsModel> goods;
    private String publishTime;
    private String liveTime;
    /**
     * An int code with a setter, so it can be changed in place; this class does not define what
     * its values mean.
     */
    private int attentionType;
    private int praiseCount;
    private int commentCount;
    private boolean praised;
    private boolean live;
    /**
     * Stored apart from goods, so it need not agree with whether that list is empty.
     */
    private boolean haveGoods;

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

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserTag() {
        return userTag;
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

    public String getConcovertent() {
        return concovertent;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public ArrayList<GoodsModel> getGoods() {
        return goods;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public int getAttentionType() {
        return attentionType;
    }

    public void setAttentionType(int attentionType) {
        this.attentionType = attentionType;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public boolean isPraised() {
        return praised;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
    }

    public boolean isLive() {
        return live;
    }

    public boolean isHaveGoods() {
        return haveGoods;
    }
}
