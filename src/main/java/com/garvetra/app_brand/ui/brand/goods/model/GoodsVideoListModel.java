/*
 * Read-only holder for a video's title, play url and publisher photo, with getters only and no
 * setters.
 */
package com.garvetra.app_brand.ui.brand.goods.model;

import java.io.Serializable;

/**
 * One video of a goods (商品全部视频).
 */
public class GoodsVideoListModel implements Serializable {

    private String title;
    private String playUrl;
    private String photo;   //发布者头像

    public String getTitle() {
        return title;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getPhoto() {
        return photo;
    }
}
