/*
 * Holds an attribute text with two prices, price and priceSpike, all as strings; nothing here
 * parses or compares them, so their format stays exactly as set.
 */
package com.garvetra.app_brand.model;

import java.io.Serializable;

public class GoodsType implements Serializable {
    private String attributes;
    private String price;
    private String priceSpike;

    public String getAttributes() {
        return attributes;
    }

    public void setAttributes(String attributes) {
        this.attributes = attributes;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceSpike() {
        return priceSpike;
    }

    public void setPriceSpike(String priceSpike) {
        this.priceSpike = priceSpike;
    }
}
