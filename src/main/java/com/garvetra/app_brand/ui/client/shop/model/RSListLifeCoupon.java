/*
 * Read-only row of a coupon list: six string fields with getters only, so prices, distance and
 * sales count stay text and no arithmetic is done on them here.
 */
package com.garvetra.app_brand.ui.client.shop.model;

import java.io.Serializable;

/**
 * A local-life coupon in a store's activity list.
 */
public class RSListLifeCoupon implements Serializable {
    private String name;
    private String price;
    private String originalPrice;
    private String distance;
    private String saleCount;
    private String imagePath;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getDistance() {
        return distance;
    }

    public String getSaleCount() {
        return saleCount;
    }

    public String getImagePath() {
        return imagePath;
    }
}
