package com.garvetra.app_brand.bean.goosmanager;

import java.io.Serializable;

/**
 * One detail picture of a goods item: its address and its size in pixels (as text, the adapter
 * scales the row to the screen width from them).
 */
public class GoodImgBean implements Serializable {
    private String url;
    private String width;
    private String height;

    public String getUrl() {
        return url;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }
}
