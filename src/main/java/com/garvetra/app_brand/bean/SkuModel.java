/*
 * Holds one SKU's fields; price is a string while stock is an int, and choosed is selection state
 * kept on the model itself.
 */
package com.garvetra.app_brand.bean;

import java.io.Serializable;

/**
 * One SKU of a goods item: its spec text (attrName), picture, price and stock; choosed marks the picked one.
 */
public class SkuModel implements Serializable {
    private String id;
    private String attrName;
    private String image;
    private String price;
    /**
     * An unset stock reads as 0, the same value as a SKU that is really out of stock.
     */
    private int stock;
    private boolean choosed;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAttrName() {
        return attrName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }
}
