package com.garvetra.app_brand.ui.goods.bean.vo;

import java.io.Serializable;

/**
 * A video of a goods item in the detail page's video row: its cover and its description.
 */
public class VideoListVO implements Serializable {
    private String videoImg;
    private String videoDesc;

    public String getVideoImg() {
        return videoImg;
    }

    public String getVideoDesc() {
        return videoDesc;
    }
}
