package com.garvetra.app_brand.ui.client.life.bean.param;

import java.io.Serializable;

/**
 * Query for one coupon's details, with the user's place so the nearest store comes with it.
 */
public class CouponDetailsDTO implements Serializable {
    private String couponId;
    private double latitude;
    private double longitude;

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
