/*
 * Serializable value holder with a public name string and two public int fields, all filled by its
 * one constructor.
 */
package com.garvetra.app_brand.helper.share;

import java.io.Serializable;

public class ShareBean implements Serializable {

    public String shareName;
    public int shareImage;
    public int type;

    public ShareBean(String shareName, int shareImage, int type) {
        this.shareName = shareName;
        this.shareImage = shareImage;
        this.type = type;
    }
}
