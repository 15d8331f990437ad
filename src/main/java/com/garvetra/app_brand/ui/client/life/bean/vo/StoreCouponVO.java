package com.garvetra.app_brand.ui.client.life.bean.vo;

import java.io.Serializable;

/**
 * One review of a coupon: the reviewer's avatar and name, the text, its time and the score.
 */
public class StoreCouponVO implements Serializable {
    private String img;
    private String name;
    private String content;
    private String time;
    private float score;

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public float getScore() {
        return score;
    }
}
