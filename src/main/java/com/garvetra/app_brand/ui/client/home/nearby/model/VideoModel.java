/*
 * Serializable data holder for one nearby live or video entry. It pairs live-room details (cover,
 * ids, start time, live and trailer flags) with per-user state, such as whether the current user
 * has liked or pinned the entry. It has no logic beyond getters and setters, and each field starts
 * at Java's default of null, zero or false until set. With no declared serialVersionUID, the
 * runtime derives one from the class shape, so adding or removing fields changes it.
 */
package com.garvetra.app_brand.ui.client.home.nearby.model;

import java.io.Serializable;

public class VideoModel implements Serializable {

    /**
     * 是否存在预告
     */
    private boolean liveTrailer ;
    /**
     * Kept as raw text. No values are checked or restricted here.
     */
    private String auditState;
    //直播间封面
    private String cover;
    /**
     * Held as text rather than as a number, so any units or rounding come from whoever sets it.
     */
    private String distance;
    //动态id
    private String dynamicBizId;
    //直播间id
    private String liveId;
    //开播时间
    private String liveTime;
    //点赞量
    private int praiseCount;
    //浏览数
    private int viewCount;
    //当前用户 是否置顶
    private boolean atTop;
    //是否在直播
    private boolean live;
    //当前用户 是否点赞
    private boolean praised ;

    //头像
    private String image;

    public String getAuditState() {
        return auditState;
    }

    public void setAuditState(String auditState) {
        this.auditState = auditState;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDynamicBizId() {
        return dynamicBizId;
    }

    public void setDynamicBizId(String dynamicBizId) {
        this.dynamicBizId = dynamicBizId;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public void setLiveTime(String liveTime) {
        this.liveTime = liveTime;
    }

    /**
     * The counts are plain ints, so a value that was never set reads as 0 rather than null.
     */
    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    /**
     * The boolean fields are read through is-prefixed accessors, the JavaBean naming that
     * bean-style mappers recognize for boolean properties.
     */
    public boolean isAtTop() {
        return atTop;
    }

    public void setAtTop(boolean atTop) {
        this.atTop = atTop;
    }

    public boolean isLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public boolean isPraised() {
        return praised;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
    }

    public boolean isLiveTrailer() {
        return liveTrailer;
    }

    public void setLiveTrailer(boolean liveTrailer) {
        this.liveTrailer = liveTrailer;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
