/*
 * Holds a coupon's data as strings plus an int status and a picked flag, and is Serializable so it
 * can pass between screens.
 */
package com.garvetra.app_brand.bean;

import java.io.Serializable;

/**
 * A coupon: its amount, threshold, validity and state; checked marks the one picked.
 */
public class CouponModel implements Serializable {
    private String id;
    /**
     * amount, couponPrice and fullAmount are strings, so any comparison or arithmetic on them must
     * parse them first.
     */
    private String amount;
    private String couponPrice;
    private String fullAmount;
    private String description;
    private String goodsId;
    private String endTime;
    private int status;
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public String getFullAmount() {
        return fullAmount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Flips checked in place; unlike setChecked it depends on the current value, so two calls in a
     * row leave the flag as it was.
     */
    public void toggle() {
        checked = !checked;
    }
}
