/*
 * Bean of one item's name, image path, two prices, stock, validity start and end, creation time
 * and status. Its String getters turn null into "", so callers can use the value without a null
 * check. The two prices are primitive doubles and read 0.0 when never set. Every other value is a
 * String, including stock. Setters store exactly what they receive, null included.
 */
package com.garvetra.app_brand.bean;

public class Locality {
    private String liftId;
    private String name;
    private String imagePath;
    private double price;
    private double originalPrice;
    private String stock;
    private String validityStartTime;
    private String validityEndTime;
    private String gmtCreate;
    private String status;

    /**
     * Example: with liftId never set, getLiftId() returns "", so getLiftId().isEmpty() is true
     * instead of throwing NullPointerException.
     */
    public String getLiftId() {
        return liftId == null ? "" : liftId;
    }

    public void setLiftId(String liftId) {
        this.liftId = liftId;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImagePath() {
        return imagePath == null ? "" : imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * No null fallback is needed here because the primitive field cannot be null.
     */
    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getStock() {
        return stock == null ? "" : stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getValidityStartTime() {
        return validityStartTime == null ? "" : validityStartTime;
    }

    public void setValidityStartTime(String validityStartTime) {
        this.validityStartTime = validityStartTime;
    }

    public String getValidityEndTime() {
        return validityEndTime == null ? "" : validityEndTime;
    }

    public void setValidityEndTime(String validityEndTime) {
        this.validityEndTime = validityEndTime;
    }

    public String getGmtCreate() {
        return gmtCreate == null ? "" : gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
