/*
 * Serializable data holder for one video or live entry: private fields, each with a plain getter
 * and setter, and no other logic.
 */
package com.garvetra.app_brand.ui.dynamic.video.model;

import java.io.Serializable;

public class VideoModel implements Serializable {
    /**
     * Like the other String fields, this stays null until its setter is called, so callers
     * comparing it must expect null.
     */
    private String auditState;
    private String cover;
    /**
     * Stored separately from cover, and each has its own independent setter and getter.
     */
    private String image;
    private String distance;
    private String dynamicBizId;
    private String liveId;
    private String liveTime;
    /**
     * Primitive counters, so an instance that never had them set reports 0 rather than null.
     */
    private int praiseCount;
    private int viewCount;
    /**
     * These flags default to false on a new instance.
     */
    private boolean atTop;
    private boolean live;
    private boolean praised;
    private boolean liveTrailer;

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
