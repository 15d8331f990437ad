/*
 * Coupon data for goods: amount, category, title, usage text and validity window, held with plain
 * getters and setters and no checks.
 */
package com.garvetra.app_brand.ui.shop.goods.model;

import java.io.Serializable;

public class GoodsCouponModel implements Serializable {
    /**
     * The amount is text, so any arithmetic on it needs parsing first.
     */
    private String amount;
    /**
     * A plain int with no allowed values defined in this class.
     */
    private int category;
    private String title;
    private String useDesc;
    /**
     * Both ends of the validity window are strings, so nothing here makes the start come before
     * the end.
     */
    private String validityEndTime;
    private String validityStartTime;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUseDesc() {
        return useDesc;
    }

    public void setUseDesc(String useDesc) {
        this.useDesc = useDesc;
    }

    public String getValidityEndTime() {
        return validityEndTime;
    }

    public void setValidityEndTime(String validityEndTime) {
        this.validityEndTime = validityEndTime;
    }

    public String getValidityStartTime() {
        return validityStartTime;
    }

    public void setValidityStartTime(String validityStartTime) {
        this.validityStartTime = validityStartTime;
    }
}
