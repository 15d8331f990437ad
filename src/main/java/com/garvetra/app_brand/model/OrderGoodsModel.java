/*
 * Holds the goods of one order line; count and price stay strings, so a line total needs both
 * parsed before any arithmetic.
 */
package com.garvetra.app_brand.model;

import java.io.Serializable;

/**
 * The goods of an order line: goods, spec, count and price.
 */
public class OrderGoodsModel implements Serializable {
    private String goodsId;
    /**
     * goodsName, goodsImagePath and goodsAttrName have getters only, so only the object's builder
     * sets them; goodsId, num and price can also be changed later through setters.
     */
    private String goodsName;
    private String goodsImagePath;
    private String goodsAttrName;
    private String num;
    private String price;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsImagePath() {
        return goodsImagePath;
    }

    public String getGoodsAttrName() {
        return goodsAttrName;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
