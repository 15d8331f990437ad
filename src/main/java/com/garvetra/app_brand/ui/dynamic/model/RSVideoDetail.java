/*
 * Holds one short video's author, text, play address, live link, goods and counters. The ids, user
 * id and name, text, liveId, commerciaCode, attention type, counters and praised flag have
 * setters; avatar, playUrl, goods and live have getters only.
 */
package com.garvetra.app_brand.ui.dynamic.model;

import com.garvetra.app_brand.ui.dynamic.model.vo.VideoGoodsVO;
import java.io.Serializable;
import java.util.List;

/**
 * A short video's details: author, play address, goods and counts.
 */
public class RSVideoDetail implements Serializable {
    private String dynamicBizId;
    private String dynamicType;
    /**
     * A String here, unlike the int userId of DynamicModel.
     */
    private String userId;
    private String userName;
    private String avatar;
    private String content;
    /**
     * Only a getter, so the play address can't be changed through this class.
     */
    private String playUrl;
    /**
     * liveId is separate from the live flag, so setting an id does not set the flag.
     */
    private String liveId;
    private String commerciaCode;
    /**
     * A list of VideoGoodsVO with no default, so null unless filled.
     */
    private List<VideoGoodsVO> goods;
    /**
     * attentionType, praiseCount and commentCount are ints with setters and default to 0.
     */
    private int attentionType;
    private int praiseCount;
    private int commentCount;
    /**
     * praised and live default to false; live has no setter.
     */
    private boolean praised;
    private boolean live;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getCommerciaCode() {
        return commerciaCode;
    }

    public void setCommerciaCode(String commerciaCode) {
        this.commerciaCode = commerciaCode;
    }

    public List<VideoGoodsVO> getGoods() {
        return goods;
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
}
