/*
 * Full detail of one local-life order: item name, image, specs, shop, province and city, phone,
 * code URL, prices, status, and the times of ordering, paying, using and evaluating. Every field
 * is a String, prices and times included. Any sum or date comparison must parse first, and a
 * missing value is null rather than zero.
 */
package com.garvetra.app_brand.ui.shop.model;

import java.io.Serializable;

public class LocalLifeOrderDetailModel implements Serializable {
    /**
     * Province and city are separate names; a full place line needs the caller to join them.
     */
    private String cityName;
    /**
     * A URL string; nothing here loads or checks it.
     */
    private String codeUrl;
    /**
     * couponPrice, payPrice and price are three separate texts, and this class derives none of
     * them from the others. A discount must be taken from couponPrice or worked out after parsing.
     */
    private String couponPrice;
    private String evaluateTime;
    private String imagePath;
    private String name;
    private String number;
    /**
     * orderTime, payTime, useTime and evaluateTime are strings in whatever format they arrive, and
     * nothing here checks the order they come in.
     */
    private String orderTime;
    private String payPrice;
    private String payTime;
    private String phone;
    private String price;
    private String provinceName;
    private String shopName;
    private String specsName;
    /**
     * Status is text here, as in LocalLifeOrderDTO, and not an int as in ShopOrderListDTO.
     */
    private String status;
    private String useTime;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCodeUrl() {
        return codeUrl;
    }

    public void setCodeUrl(String codeUrl) {
        this.codeUrl = codeUrl;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public String getEvaluateTime() {
        return evaluateTime;
    }

    public void setEvaluateTime(String evaluateTime) {
        this.evaluateTime = evaluateTime;
    }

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

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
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

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }
}
