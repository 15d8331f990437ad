/*
 * Holds one order of the order list and nests its line's goods as an OrderGoodsModel, so showing
 * one row reads both objects.
 */
package com.garvetra.app_brand.model;

import java.io.Serializable;

/**
 * An order in the order list.
 */
public class OrderItemModel implements Serializable {
    private String id;
    private String orderNo;
    private String statusCode;
    private String goodsNum;
    private String payPrice;
    /**
     * Null until filled by whatever builds the object; there is no setter, so it cannot be
     * replaced here.
     */
    private OrderGoodsModel orderGoodsBasicInfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public OrderGoodsModel getOrderGoodsBasicInfo() {
        return orderGoodsBasicInfo;
    }
}
