/*
 * Carries one coupon's identity, prices, stock, sale window and validity window, all as strings
 * except the integer status, for callers to show or parse.
 */
package com.garvetra.app_brand.ui.goods.bean.result;

import java.io.Serializable;

/**
 * A local-life coupon of a store: sale and validity periods, price and stock.
 */
public class RSStoreCouponList implements Serializable {
    private String id;
    private String name;
    /**
     * Prices are strings, so comparing or summing them needs parsing first; a value that was never
     * set stays null.
     */
    private String price;
    private String originalPrice;
    /**
     * Stock is text as well, so a caller that checks for sold-out must parse it first.
     */
    private String stock;
    private String joinMerchantNumber;
    /**
     * The buy pair has only getters, while validityStartTime, validityEndTime and gmtCreate have
     * setters; all times are kept as unparsed strings.
     */
    private String buyStartTime;
    private String buyEndTime;
    private String validityStartTime;
    private String validityEndTime;
    private String gmtCreate;
    /**
     * A primitive int, so it reads 0 when never set, not null.
     */
    private int status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getJoinMerchantNumber() {
        return joinMerchantNumber;
    }

    public String getBuyStartTime() {
        return buyStartTime;
    }

    public String getBuyEndTime() {
        return buyEndTime;
    }

    public String getValidityStartTime() {
        return validityStartTime;
    }

    public void setValidityStartTime(String validityStartTime) {
        this.validityStartTime = validityStartTime;
    }

    public String getValidityEndTime() {
        return validityEndTime;
    }

    public void setValidityEndTime(String validityEndTime) {
        this.validityEndTime = validityEndTime;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
