/*
 * One row of a store's coupon list: creation time, image, liftId, name, both prices, stock, a type
 * and a validity window. Values are stored as given, with no checks.
 */
package com.garvetra.app_brand.ui.shop.localLife.bean.vo;

import java.io.Serializable;

public class StoreCouponListVO implements Serializable {
    /**
     * Kept as text, and nothing here parses it, so sorting rows by creation time needs the caller
     * to parse it first.
     */
    private String gmtCreate;
    private String imagePath;
    private String liftId;
    private String name;
    /**
     * Doubles defaulting to 0.0, so an absent price cannot be told apart from a zero price.
     */
    private double originalPrice;
    private double price;
    /**
     * Stock is a String here, unlike the int stock in AddLocalLifeDTO. Code that compares or adds
     * stock must parse it first and handle null or non-numeric text.
     */
    private String stock;
    /**
     * Primitive int that reads 0 when absent; this class gives its values no meaning.
     */
    private int type;
    private String validityEndTime;
    private String validityStartTime;

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getLiftId() {
        return liftId;
    }

    public void setLiftId(String liftId) {
        this.liftId = liftId;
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

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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
