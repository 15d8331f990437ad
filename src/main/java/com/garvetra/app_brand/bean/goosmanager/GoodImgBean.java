package com.garvetra.app_brand.bean.goosmanager;

import java.io.Serializable;

/**
 * A picture of a goods item's detail, with its size in pixels.
 */
public class GoodImgBean implements Serializable {
    private String url;
    private String width;
    private String height;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }
}
