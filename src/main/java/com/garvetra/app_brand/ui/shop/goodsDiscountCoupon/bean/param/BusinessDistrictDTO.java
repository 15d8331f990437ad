/*
 * A plain serializable holder in which every numeric field starts at 0 until it is set. An unset
 * status therefore means all districts, as its comment lists, and unset coordinates are 0,0.
 */
package com.garvetra.app_brand.ui.shop.goodsDiscountCoupon.bean.param;

import java.io.Serializable;

/**
 * Query for the business districts near a place, one page at a time.
 */
public class BusinessDistrictDTO implements Serializable {
    /**
     * page and rows are sent exactly as set, and nothing here checks them for zero or negative
     * values.
     */
    private int page;
    private int rows;
    private double latitude;
    private double longitude;
    /** BaseEnumManager.BusinessCircleingState: 0 all, 1 inviting, 2 running, 3 expired. */
    private int status;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
