/*
 * Carries a latitude and longitude on top of the paging fields inherited from BaseListDTO, forming
 * one request for a page of entries near that point.
 */
package com.garvetra.app_brand.ui.user.goodsDiscountCoupon.bean.param;

import com.wb.base.bean.param.BaseListDTO;

/**
 * A page of the gift packages near a point.
 */
public class UserBusinessDistrictDTO extends BaseListDTO {
    /**
     * Both coordinates read 0.0 until set, so a request sent before setLatitude and setLongitude
     * asks about the point 0,0.
     */
    private double latitude;
    private double longitude;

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
