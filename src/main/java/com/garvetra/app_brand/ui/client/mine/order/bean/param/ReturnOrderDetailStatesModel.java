/*
 * Describes one row of a return's progress timeline: a three-way state, a time, a title, an image
 * resource id and an optional text colour.
 */
package com.garvetra.app_brand.ui.client.mine.order.bean.param;

import java.io.Serializable;

/**
 * One step of a return's progress: now is true for the current step, false for a passed one and null for a closed return.
 */
public class ReturnOrderDetailStatesModel implements Serializable {
    /**
     * A boxed Boolean, so it can hold the third, null state; unboxing it without a null check
     * would throw.
     */
    private Boolean now;
    private String time;
    private String title;
    private int image;
    private int textColor;

    /**
     * textColor is left at 0 here, so a reader cannot tell it from an explicit colour value of 0.
     */
    public ReturnOrderDetailStatesModel(Boolean now, String time, String title, int image) {
        this.now = now;
        this.time = time;
        this.title = title;
        this.image = image;
    }

    /**
     * Same as the four-argument form, but also sets textColor.
     */
    public ReturnOrderDetailStatesModel(Boolean now, String time, String title, int image, int textColor) {
        this.now = now;
        this.time = time;
        this.title = title;
        this.image = image;
        this.textColor = textColor;
    }

    /**
     * now has no setter, so the state is fixed at construction while time, title, image and colour
     * can still change.
     */
    public Boolean getNow() {
        return now;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
