/*
 * One saved draft video: text, cover, duration, play address and a file id. Text, cover and
 * duration can be changed; playUrl and tencentFileId have getters only.
 */
package com.garvetra.app_brand.ui.dynamic.video.model;

import java.io.Serializable;

/**
 * A short video the user saved as a draft.
 */
public class RSDraftUserVideos implements Serializable {
    private String content;
    private String cover;
    /**
     * A long, 0 when unset; its unit is not stated in this class.
     */
    private long duration;
    private String playUrl;
    private String tencentFileId;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getTencentFileId() {
        return tencentFileId;
    }
}
