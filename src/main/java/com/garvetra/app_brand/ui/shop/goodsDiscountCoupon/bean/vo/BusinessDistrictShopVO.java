/*
 * Holds one shop's entry in a business-district listing: name, category, address, image,
 * coordinates, a total price, and the offer's conditions and gift text. It has plain getters and
 * setters with no checks, and implementing Serializable lets instances go through standard Java
 * serialization.
 */
package com.garvetra.app_brand.ui.shop.goodsDiscountCoupon.bean.vo;

import java.io.Serializable;

public class BusinessDistrictShopVO implements Serializable {
    private String address;
    private String categoryName;
    private String conditions;
    /**
     * Kept as free text, like conditions; nothing here parses it.
     */
    private String gaveGift;
    private String image;
    /**
     * Latitude and longitude are primitive doubles, so a shop read without coordinates reads 0.0,
     * not null, and callers cannot tell a missing value from zero.
     */
    private double lat;
    private double lon;
    private String shopName;
    /**
     * Also a primitive double, defaulting to 0.0; no rounding or currency handling happens here.
     */
    private double totalPrice;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getConditions() {
        return conditions;
    }

    public void setConditions(String conditions) {
        this.conditions = conditions;
    }

    public String getGaveGift() {
        return gaveGift;
    }

    public void setGaveGift(String gaveGift) {
        this.gaveGift = gaveGift;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }
}
