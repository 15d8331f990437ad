/*
 * Holds one coupon's display data. It exposes getters only, so nothing in this class changes a
 * coupon once its fields are filled. Prices, stock and sales are plain numbers, while distance and
 * the two validity times are kept as strings, so this class parses nothing.
 */
package com.garvetra.app_brand.ui.client.life.bean.vo;

import java.io.Serializable;
import java.util.List;

/**
 * A local-life coupon as the life pages show it: its pictures, prices, stock and sales, validity
 * and the nearest store that takes it.
 */
public class HomeLifeCouponVO implements Serializable {
    private String id;
    private String name;
    /**
     * A single picture path, kept apart from the images list.
     */
    private String imagePath;
    private List<String> images;
    private double price;
    private double originalPrice;
    private double discountStrength;
    private int stock;
    private int saleCount;
    private String cateName;
    private String validityStartTime;
    private String validityEndTime;
    /**
     * Kept as text, so no unit conversion or formatting is done here.
     */
    private String distance;
    /**
     * Holds the nearest store as its own object; this class adds no default when it is absent.
     */
    private NearestStoreVO nearestStore;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImagePath() {
        return imagePath;
    }

    public List<String> getImages() {
        return images;
    }

    public double getPrice() {
        return price;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public double getDiscountStrength() {
        return discountStrength;
    }

    public int getStock() {
        return stock;
    }

    public int getSaleCount() {
        return saleCount;
    }

    public String getCateName() {
        return cateName;
    }

    public String getValidityStartTime() {
        return validityStartTime;
    }

    public String getValidityEndTime() {
        return validityEndTime;
    }

    public String getDistance() {
        return distance;
    }

    public NearestStoreVO getNearestStore() {
        return nearestStore;
    }
}
