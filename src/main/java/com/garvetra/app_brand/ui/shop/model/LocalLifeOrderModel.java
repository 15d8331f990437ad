/*
 * One row of a local-life order list: orderId, order number, item name, image, specs, shop, price,
 * paid price and status. All fields are Strings with plain accessors.
 */
package com.garvetra.app_brand.ui.shop.model;

import java.io.Serializable;

public class LocalLifeOrderModel implements Serializable {
    private String imagePath;
    private String name;
    /**
     * number and orderId are separate fields, and the class does not tie one to the other.
     */
    private String number;
    /**
     * LocalLifeOrderDetailModel has no orderId, so code that goes from a row to its detail must
     * keep the id from here.
     */
    private String orderId;
    /**
     * payPrice and price are separate texts; nothing here relates them or checks that payPrice is
     * not above price.
     */
    private String payPrice;
    private String price;
    private String shopName;
    private String specsName;
    private String status;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getSpecsName() {
        return specsName;
    }

    public void setSpecsName(String specsName) {
        this.specsName = specsName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
