package com.garvetra.app_brand.ui.user.goodsDiscountCoupon.bean.vo;

import java.io.Serializable;

/**
 * A business-circle gift package as listed near the user: cover, title, store, distance in
 * metres, price, original price and sales.
 */
public class UserBusinessDistrictVO implements Serializable {
    private String id;
    private String giftCover;
    private String title;
    private String businessName;
    private double distance;
    private double price;
    private double totalPrice;
    private int sales;

    public String getId() {
        return id;
    }

    public String getGiftCover() {
        return giftCover;
    }

    public String getTitle() {
        return title;
    }

    public String getBusinessName() {
        return businessName;
    }

    public double getDistance() {
        return distance;
    }

    public double getPrice() {
        return price;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public int getSales() {
        return sales;
    }
}
