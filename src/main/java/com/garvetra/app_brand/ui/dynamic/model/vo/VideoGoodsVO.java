package com.garvetra.app_brand.ui.dynamic.model.vo;

import java.io.Serializable;

/**
 * A goods item shown under a short video.
 */
public class VideoGoodsVO implements Serializable {
}
