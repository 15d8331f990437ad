/*
 * Plain holder for one shop shown under a video, with a getter and setter for each of its five
 * fields. Unlike most models here it does not implement Serializable, so it can't go into an
 * intent as a Serializable extra.
 */
package com.garvetra.app_brand.ui.dynamic.dialog.model;

/**
 * A franchisee shop shown under a video: cover, name, address and distance in km.
 */
public class FranchiseeVideoModel {
    private String shopId;
    private String shopName;
    private String imagePath;
    private String address;
    /**
     * Kept as a number, unlike the text distance of other models; 0.0 when unset.
     */
    private double distance;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }
}
