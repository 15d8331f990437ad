/*
 * Carries the settings of one live broadcast as a plain Serializable bean with a getter and setter
 * for each field, so the whole set can be handed from one screen to another. Nothing is checked or
 * derived, so each getter returns exactly what was last set, and any field never set stays null.
 */
package com.garvetra.app_brand.roomutil.commondef;

import java.io.Serializable;

/**
 * What the publish screens hand to the anchor room: the live, its room, its publisher and push url.
 */
public class LiveInfo implements Serializable {
    private String cover;
    private String imageSticker;
    /**
     * Unlike the other fields this name has an underscore, and its accessors keep that form as
     * getLive_id and setLive_id.
     */
    private String live_id;
    private String title;
    /**
     * The field and its getPushSteamUrl and setPushSteamUrl accessors share one spelling, so a
     * rename must change all three.
     */
    private String pushSteamUrl;
    private String roomId;
    private String userId;
    private String publishName;
    private String publishLogo;
    private String userType;
    private String brandId;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getImageSticker() {
        return imageSticker;
    }

    public void setImageSticker(String imageSticker) {
        this.imageSticker = imageSticker;
    }

    public String getLive_id() {
        return live_id;
    }

    public void setLive_id(String live_id) {
        this.live_id = live_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPushSteamUrl() {
        return pushSteamUrl;
    }

    public void setPushSteamUrl(String pushSteamUrl) {
        this.pushSteamUrl = pushSteamUrl;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPublishName() {
        return publishName;
    }

    public void setPublishName(String publishName) {
        this.publishName = publishName;
    }

    public String getPublishLogo() {
        return publishLogo;
    }

    public void setPublishLogo(String publishLogo) {
        this.publishLogo = publishLogo;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }
}
