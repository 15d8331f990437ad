/*
 * Holds one image-text post as shown in a list: its images, text, an optional live trailer time
 * and its comment and praise counts. Every field has a getter and setter.
 */
package com.garvetra.app_brand.ui.dynamic.image.model;

import java.util.ArrayList;

/**
 * An image-text dynamic of a user: images, text, live trailer time and its counts.
 */
public class ImageTextModel {
    /**
     * Starts empty, but setImages can still store null here.
     */
    private ArrayList<String> images = new ArrayList<>();
    private String content;
    private boolean liveTrailer;
    private String liveTime;
    private int commentCount;
    private int praiseCount;

    public ArrayList<String> getImages() {
        // Never returns null: after setImages(null) it hands out a fresh empty list on each call,
        // so items added to that list are not kept.
        return images == null ? new ArrayList<String>() : images;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isLiveTrailer() {
        return liveTrailer;
    }

    public void setLiveTrailer(boolean liveTrailer) {
        this.liveTrailer = liveTrailer;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public void setLiveTime(String liveTime) {
        this.liveTime = liveTime;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }
}
