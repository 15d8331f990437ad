/*
 * Feeds the XBanner library one banner picture by its image address.
 */
package com.garvetra.app_brand.bean;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

import java.io.Serializable;

/**
 * A banner picture by its address.
 */
public class XBannerModel extends SimpleBannerInfo implements Serializable {
    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * XBanner loads whatever this returns, here the image string, so a null image gives that
     * banner no source.
     */
    @Override
    public Object getXBannerUrl() {
        return image;
    }
}
