/*
 * Serializable holder of a store's basic profile, with plain getters and setters for each field
 * and no logic of its own. Numeric fields are primitives, so any value never set reads as 0, 0.0
 * or false rather than null, while the text fields stay null.
 */
package com.garvetra.app_brand.ui.goods.bean.result;

import java.io.Serializable;

public class RSStoreBasicInfo implements Serializable {
    /**
     * Kept as an int, not a boolean, so callers compare its value; what each value means is not
     * fixed here.
     */
    private int attentionFlag;
    /**
     * Opening hours are held as text, so their format is whatever the source supplies and callers
     * must parse them before comparing times.
     */
    private String businessEndTime;
    private String businessStartTime;
    private String descriptions;
    private int fansCount;
    /**
     * Read alongside haveFansGroup; a 0 here cannot by itself tell an unset id from a real one.
     */
    private int fansGroupId;
    private String fullAddress;
    private boolean haveFansGroup;
    /**
     * lat and lon are strings and must be parsed to numbers before any arithmetic use.
     */
    private String lat;
    /**
     * Stored as an int like attentionFlag, so checks compare values rather than test a boolean.
     */
    private int liveFlag;
    private int liveId;
    private String logoPath;
    private String lon;
    private String name;
    private String phone;
    private int praiseCount;
    /**
     * A float, so decimal values such as 4.7 are stored approximately and should be rounded for
     * display.
     */
    private float score;
    private int storeId;

    public int getAttentionFlag() {
        return attentionFlag;
    }

    public void setAttentionFlag(int attentionFlag) {
        this.attentionFlag = attentionFlag;
    }

    public String getBusinessEndTime() {
        return businessEndTime;
    }

    public void setBusinessEndTime(String businessEndTime) {
        this.businessEndTime = businessEndTime;
    }

    public String getBusinessStartTime() {
        return businessStartTime;
    }

    public void setBusinessStartTime(String businessStartTime) {
        this.businessStartTime = businessStartTime;
    }

    public String getDescriptions() {
        return descriptions;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getFansGroupId() {
        return fansGroupId;
    }

    public void setFansGroupId(int fansGroupId) {
        this.fansGroupId = fansGroupId;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public boolean isHaveFansGroup() {
        return haveFansGroup;
    }

    public void setHaveFansGroup(boolean haveFansGroup) {
        this.haveFansGroup = haveFansGroup;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public int getLiveFlag() {
        return liveFlag;
    }

    public void setLiveFlag(int liveFlag) {
        this.liveFlag = liveFlag;
    }

    public int getLiveId() {
        return liveId;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

}
