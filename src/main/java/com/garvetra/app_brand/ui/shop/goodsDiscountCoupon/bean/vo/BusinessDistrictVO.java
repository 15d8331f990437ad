/*
 * Describes a business district and the gift package tied to it, with its place and range. Only
 * id, giftId and status have setters here. The name, gift name, range and coordinates have only
 * getters, so outside code can read them but not assign them.
 */
package com.garvetra.app_brand.ui.shop.goodsDiscountCoupon.bean.vo;

import java.io.Serializable;

/**
 * A business district's gift package as listed near the user.
 */
public class BusinessDistrictVO implements Serializable {
    /**
     * Primitive int, so it reads 0 until set.
     */
    private int status;
    private String giftId;
    private String id;
    private String districtName;
    private String giftName;
    /**
     * Held as text; nothing here turns it into a number.
     */
    private String range;
    private double lat;
    private double lon;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getRange() {
        return range;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
