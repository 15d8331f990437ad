/*
 * Holds one nearby store's name, full address, phone and distance, all as strings.
 */
package com.garvetra.app_brand.ui.client.life.bean.vo;

import java.io.Serializable;

/**
 * A store near the user that takes a coupon.
 */
public class NearestStoreVO implements Serializable {
    private String storeName;
    private String fullAddress;
    private String phone;
    /**
     * Distance is text, so any unit or formatting travels inside the string; nothing here parses
     * it.
     */
    private String distance;

    public String getStoreName() {
        return storeName;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Phone is the only field a caller can change.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDistance() {
        return distance;
    }
}
