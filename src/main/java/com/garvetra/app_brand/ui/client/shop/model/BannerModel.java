/*
 * Holds one banner's picture addresses and tap target, and supplies the banner library with the
 * picture through getXBannerUrl.
 */
package com.garvetra.app_brand.ui.client.shop.model;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;
import java.io.Serializable;

/**
 * A banner: the picture (image, or imagePath) and what a tap opens (content, a web address).
 */
public class BannerModel extends SimpleBannerInfo implements Serializable {
    private String image;
    private String imagePath;
    private String content;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public Object getXBannerUrl() {
        // image wins whenever it is non-null, even if empty; only a null image falls back to
        // imagePath, e.g. image null and imagePath "a.jpg" gives "a.jpg".
        return image != null ? image : imagePath;
    }
}
