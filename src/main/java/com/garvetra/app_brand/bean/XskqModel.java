/*
 * Serializable bean with the same nine fields as RSListSecKillGoods, in a different order: goods
 * id, image path, name, remaining stock, scribing price, skTimeId, skGoodsId, skPrice and
 * canSecKill. Getters return fields unchanged, so String values may be null.
 */
package com.garvetra.app_brand.bean;

import java.io.Serializable;

public class XskqModel implements Serializable {
    private String goodsId;
    private String imagePath;
    private String name;
    private String remainStock;
    /**
     * Prices and stock are Strings. A value like "19.90" needs parsing before it can be compared
     * with skPrice, and null must be checked first because no fallback is applied.
     */
    private String scribingPrice;
    private String skTimeId;
    private String skGoodsId;
    private String skPrice;
    /**
     * Primitive boolean, false until set.
     */
    private boolean canSecKill;

    /**
     * The is- prefix follows the bean convention for boolean properties.
     */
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

    public String getSkTimeId() {
        return skTimeId;
    }

    public void setSkTimeId(String skTimeId) {
        this.skTimeId = skTimeId;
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
}
