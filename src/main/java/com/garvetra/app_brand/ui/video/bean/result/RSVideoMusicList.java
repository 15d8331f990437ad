/*
 * Holds one background music track as a plain record. Only id and collect can be changed, so a
 * caller can flip the favourite flag on the existing object while the other fields stay as filled.
 */
package com.garvetra.app_brand.ui.video.bean.result;

import java.io.Serializable;

/**
 * A background music track for short videos; collect is the user's favourite flag.
 */
public class RSVideoMusicList implements Serializable {
    private String id;
    private String audioName;
    private String audioPath;
    private String authorName;
    private String imagePath;
    /**
     * collect reads false when the value is absent.
     */
    private boolean collect;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAudioName() {
        return audioName;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }
}
