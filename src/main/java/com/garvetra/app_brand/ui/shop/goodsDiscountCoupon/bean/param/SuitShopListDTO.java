/*
 * A list query that adds a coupon id and a position to BaseListDTO's fields.
 */
package com.garvetra.app_brand.ui.shop.goodsDiscountCoupon.bean.param;

import com.wb.base.bean.param.BaseListDTO;

public class SuitShopListDTO extends BaseListDTO {
    private String couponId;
    /**
     * Both coordinates default to 0.0 when they are never set, and nothing here checks their
     * range.
     */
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
