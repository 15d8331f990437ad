/*
 * Holds one goods record as a plain bean, with a getter and a setter for each field. The fields
 * cover ids, names, image paths, price bounds, seckill timing, flags and commissions.
 * LiveGoodsViewHolder reads it to fill one list row. Nothing is validated or derived on the way in
 * or out. getPrice is the only accessor that changes a value: it swaps a null for 0.0.
 */
package com.garvetra.app_brand.ui.brand.activity.model;

import java.io.Serializable;

/**
 * Every field is a String, Integer or Double, and all of these are Serializable, so an instance
 * can be serialized without custom code.
 */
public class OrderGoodsInfoModel implements Serializable {
    /**
     * All fields are boxed types or Strings, so each one stays null until its setter is called.
     * Getters other than getPrice hand that null back unchanged.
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
    private Integer id;
    private String imagePath;
    /**
     * Stored as text, not a number. LiveGoodsViewHolder prints it through %s, so a null value
     * shows as the word null there.
     */
    private String joinNumber;      //应答加盟商数
    private Integer levelOneId;
    private String levelOneName;
    /**
     * The four price bounds are Strings, unlike price, which is a Double. Callers display them
     * verbatim, and nothing here checks that they parse as numbers or that min is at most max.
     */
    private String maxPrice;
    private String maxSeckillPrice;
    private String minPrice;
    private String minSeckillPrice;
    private String name;
    private Integer num;
    private Integer oneCommission;
    /**
     * Can hold null; only the getter below substitutes a default.
     */
    private Double price;
    private Integer seckillFlag;
    /**
     * Free text shown after a label by the view holders; it is never parsed as a time here.
     */
    private String seckillTime;
    private Integer shelfFlag;
    private Integer status;
    private Integer twoCommission;

    public String getJoinNumber() {
        return joinNumber;
    }

    public void setJoinNumber(String joinNumber) {
        this.joinNumber = joinNumber;
    }

    public String getMinSeckillPrice() {
        return minSeckillPrice;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMinSeckillPrice(String minSeckillPrice) {
        this.minSeckillPrice = minSeckillPrice;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getLevelOneName() {
        return levelOneName;
    }

    public void setLevelOneName(String levelOneName) {
        this.levelOneName = levelOneName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getMaxSeckillPrice() {
        return maxSeckillPrice;
    }

    public void setMaxSeckillPrice(String maxSeckillPrice) {
        this.maxSeckillPrice = maxSeckillPrice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * May return null. LiveGoodsViewHolder compares the result with == against int constants,
     * which unboxes it, so a record bound there needs a status set.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getSeckillTime() {
        return seckillTime;
    }

    public void setSeckillTime(String seckillTime) {
        this.seckillTime = seckillTime;
    }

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

    public Double getPrice() {
        // A null price reads as 0.0, so callers can unbox without checking. setPrice(null) still
        // stores null, which means the field and this getter can differ.
        return price==null? 0.0d: price;
    }

    public void setPrice(Double price) {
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
