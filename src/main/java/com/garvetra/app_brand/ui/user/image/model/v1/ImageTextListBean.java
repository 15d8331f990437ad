package com.garvetra.app_brand.ui.user.image.model.v1;

import java.io.Serializable;
import java.util.List;

/**
 * A page of image-text posts.
 */
public class ImageTextListBean implements Serializable {
    public List<ImageTextDetailBean> list;
}
