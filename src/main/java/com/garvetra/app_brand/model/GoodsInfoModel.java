/*
 * Holds the three values sent for one goods line when an order is placed: goods, SKU and count,
 * all kept as strings, so callers format and parse them themselves.
 */
package com.garvetra.app_brand.model;

import java.io.Serializable;

/**
 * One goods line of an order being placed: goods, SKU and count.
 */
public class GoodsInfoModel implements Serializable {
    private String goodsId;
    private String specsId;
    /**
     * Count as text: setNum stores whatever string it gets, with no number or range check here.
     */
    private String num;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getSpecsId() {
        return specsId;
    }

    public void setSpecsId(String specsId) {
        this.specsId = specsId;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
