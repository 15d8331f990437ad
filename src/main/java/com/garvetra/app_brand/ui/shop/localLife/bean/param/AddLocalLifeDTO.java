/*
 * Collects what is needed to add a local-life item: image, first-level category id, name, original
 * and current price, stock, usage notice and a validity window. The class only stores these values
 * and checks none of them, so a price above originalPrice, or an end time before the start time,
 * passes through unchanged.
 */
package com.garvetra.app_brand.ui.shop.localLife.bean.param;

import java.io.Serializable;

public class AddLocalLifeDTO implements Serializable {
    private String image;
    private String levelOneId;
    private String name;
    private double originalPrice;
    /**
     * Both prices are doubles and default to 0.0 when never set.
     */
    private double price;
    /**
     * Primitive int, so an unset stock is sent as 0 rather than left out.
     */
    private int stock;
    private String useNotice;
    /**
     * Start and end times are plain strings in whatever format the caller writes.
     */
    private String validityEndTime;
    private String validityStartTime;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLevelOneId() {
        return levelOneId;
    }

    public void setLevelOneId(String levelOneId) {
        this.levelOneId = levelOneId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getUseNotice() {
        return useNotice;
    }

    public void setUseNotice(String useNotice) {
        this.useNotice = useNotice;
    }

    public String getValidityEndTime() {
        return validityEndTime;
    }

    public void setValidityEndTime(String validityEndTime) {
        this.validityEndTime = validityEndTime;
    }

    public String getValidityStartTime() {
        return validityStartTime;
    }

    public void setValidityStartTime(String validityStartTime) {
        this.validityStartTime = validityStartTime;
    }
}
