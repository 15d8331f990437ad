package com.garvetra.app_shop.bean;

import java.io.Serializable;

/**
 * An image or video of a goods item being edited; videoType "1" image, "2" video, "3"/"4" the add buttons.
 */
public class VideoImageBean implements Serializable {
    private String url;
    private String videoType;

    public VideoImageBean() {
    }

    public VideoImageBean(String videoType) {
        this.videoType = videoType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }
}
