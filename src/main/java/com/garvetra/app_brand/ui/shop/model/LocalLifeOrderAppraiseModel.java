/*
 * One evaluation of a local-life order: text content, a list of images, a single img string, a
 * name and a float score. getImage returns the stored list itself, so changes made to it show up
 * in this object.
 */
package com.garvetra.app_brand.ui.shop.model;

import java.io.Serializable;
import java.util.List;

public class LocalLifeOrderAppraiseModel implements Serializable {
    private String content;
    private List<String> image;
    private String img;
    private String name;
    /**
     * Primitive float that reads 0.0 when absent; no range is enforced here.
     */
    private float score;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImage() {
        return image;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }
}
