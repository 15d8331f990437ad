/*
 * Serializable bean of one goods entry: goods id, image path, name, remaining stock, scribing
 * price, skGoodsId, skPrice, skTimeId and a canSecKill flag. Every getter returns its field
 * unchanged, so String values may be null. Prices and stock are Strings that must be parsed before
 * any arithmetic. It carries the same nine fields as XskqModel.
 */
package com.garvetra.app_brand.bean;

import java.io.Serializable;

public class RSListSecKillGoods implements Serializable {
    private String goodsId;
    private String imagePath;
    private String name;
    private String remainStock;
    private String scribingPrice;
    /**
     * As a primitive boolean it reads false when never set, and its getter uses the is- prefix
     * that bean introspection expects for boolean properties.
     */
    private boolean canSecKill;
    private String skGoodsId;
    private String skPrice;
    private String skTimeId;

    public boolean isCanSecKill() {
        return canSecKill;
    }

    public void setCanSecKill(boolean canSecKill) {
        this.canSecKill = canSecKill;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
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

    public String getRemainStock() {
        return remainStock;
    }

    public void setRemainStock(String remainStock) {
        this.remainStock = remainStock;
    }

    public String getScribingPrice() {
        return scribingPrice;
    }

    public void setScribingPrice(String scribingPrice) {
        this.scribingPrice = scribingPrice;
    }

    public String getSkGoodsId() {
        return skGoodsId;
    }

    public void setSkGoodsId(String skGoodsId) {
        this.skGoodsId = skGoodsId;
    }

    public String getSkPrice() {
        return skPrice;
    }

    public void setSkPrice(String skPrice) {
        this.skPrice = skPrice;
    }

    public String getSkTimeId() {
        return skTimeId;
    }

    public void setSkTimeId(String skTimeId) {
        this.skTimeId = skTimeId;
    }
}
