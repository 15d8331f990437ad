/*
 * Holds one store item as eight strings, with getters that never return null. Each getter swaps a
 * null field for an empty string, so callers can use the results without a null check.
 */
package com.garvetra.app_brand.ui.client.shop.model;

/**
 * Implements neither Serializable nor Parcelable, so it cannot be put into a Bundle or Intent as
 * is.
 */
public class StoreActionModel {

    private String name;
    private String description;
    private String distance;
    private String id;
    private String imagePath;
    /**
     * Prices and sales are kept as text, so source formatting passes through and no arithmetic
     * happens here.
     */
    private String originalPrice;
    private String price;
    private String sales;

    public String getDescription() {
        return description == null ? "" : description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDistance() {
        return distance == null ? "" : distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImagePath() {
        return imagePath == null ? "" : imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOriginalPrice() {
        return originalPrice == null ? "" : originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    /**
     * For example, after setPrice(null) this returns an empty string, and after setPrice("9.9") it
     * returns that same text.
     */
    public String getPrice() {
        return price == null ? "" : price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSales() {
        return sales == null ? "" : sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }
}
