/*
 * Holds an order request as plain fields with getters and setters; nothing is checked or derived
 * here, so callers fill every field before sending.
 */
package com.garvetra.app_brand.ui.client.life.bean.param;

import java.io.Serializable;

/**
 * A coupon purchase: which coupon, how many, the total price and the pay type.
 */
public class UserLifeOrderDTO implements Serializable {
    private String couponId;
    private int num;
    /**
     * Stored exactly as set; the class does not compute it from num.
     */
    private double price;
    private String type;

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
