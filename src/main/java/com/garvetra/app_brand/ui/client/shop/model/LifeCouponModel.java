package com.garvetra.app_brand.ui.client.shop.model;

import java.io.Serializable;

/**
 * A local-life coupon offered by a nearby store.
 */
public class LifeCouponModel implements Serializable {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
