/*
 * Serializable bean holding the ids, name, image path, attribute name, quantity, price, freight,
 * two commission values and two flags for one goods entry. Every numeric value is a boxed Integer
 * with plain pass-through accessors. Any of them can therefore be null, and nothing supplies a
 * default or replaces null.
 */
package com.garvetra.app_brand.bean;

import java.io.Serializable;

public class OrderGoodsInfoModel implements Serializable  {
    /**
     * Ids are Integer here, while other beans in this package carry ids as String, so values
     * copied between them need conversion.
     */
    private Integer businessGoodsId;
    private Integer businessId;
    private Integer freight;
    private String goodsAttrName;
    private Integer goodsId;
    private String goodsImagePath;
    private String goodsName;
    private Integer goodsNature;
    private Integer goodsSpecsId;
    private Integer levelOneId;
    /**
     * num, price and freight hold whole numbers only, unlike the double prices in Locality.
     */
    private Integer num;
    private Integer oneCommission;
    private Integer price;
    /**
     * The two flags are stored as Integer rather than boolean, so a check must compare numbers and
     * handle null.
     */
    private Integer seckillFlag;
    private Integer shelfFlag;
    private Integer twoCommission;

    public Integer getBusinessGoodsId() {
        return businessGoodsId;
    }

    public void setBusinessGoodsId(Integer businessGoodsId) {
        this.businessGoodsId = businessGoodsId;
    }

    public Integer getBusinessId() {
        return businessId;
    }

    public void setBusinessId(Integer businessId) {
        this.businessId = businessId;
    }

    public Integer getFreight() {
        return freight;
    }

    public void setFreight(Integer freight) {
        this.freight = freight;
    }

    public String getGoodsAttrName() {
        return goodsAttrName;
    }

    public void setGoodsAttrName(String goodsAttrName) {
        this.goodsAttrName = goodsAttrName;
    }

    public Integer getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsImagePath() {
        return goodsImagePath;
    }

    public void setGoodsImagePath(String goodsImagePath) {
        this.goodsImagePath = goodsImagePath;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public Integer getGoodsNature() {
        return goodsNature;
    }

    public void setGoodsNature(Integer goodsNature) {
        this.goodsNature = goodsNature;
    }

    public Integer getGoodsSpecsId() {
        return goodsSpecsId;
    }

    public void setGoodsSpecsId(Integer goodsSpecsId) {
        this.goodsSpecsId = goodsSpecsId;
    }

    public Integer getLevelOneId() {
        return levelOneId;
    }

    public void setLevelOneId(Integer levelOneId) {
        this.levelOneId = levelOneId;
    }

    /**
     * Example: int n = getNum(); throws NullPointerException on auto-unboxing when num was never
     * set, so compare against null first.
     */
    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public Integer getOneCommission() {
        return oneCommission;
    }

    public void setOneCommission(Integer oneCommission) {
        this.oneCommission = oneCommission;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public Integer getSeckillFlag() {
        return seckillFlag;
    }

    public void setSeckillFlag(Integer seckillFlag) {
        this.seckillFlag = seckillFlag;
    }

    public Integer getShelfFlag() {
        return shelfFlag;
    }

    public void setShelfFlag(Integer shelfFlag) {
        this.shelfFlag = shelfFlag;
    }

    public Integer getTwoCommission() {
        return twoCommission;
    }

    public void setTwoCommission(Integer twoCommission) {
        this.twoCommission = twoCommission;
    }
}
