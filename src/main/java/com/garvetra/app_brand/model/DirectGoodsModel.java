/*
 * A plain serializable holder for one goods entry with its specifications, image, prices and
 * seckill details. Every field has a matching getter and setter, and nothing is computed or
 * checked, so values come back exactly as they were stored.
 */
package com.garvetra.app_brand.model;

import java.io.Serializable;
import java.util.List;

public class DirectGoodsModel implements Serializable {
    /**
     * Null until set. The getter returns this same list, so changes made through it show in this
     * object.
     */
    private List<GoodsType> goodSpecifications;
    private String imagePath;
    private String levelOneName;
    /**
     * Prices are strings, so nothing here parses them or compares min with max; any text is stored
     * as given.
     */
    private String maxPrice;
    private String maxSeckillPrice;
    private String minPrice;
    private String minSeckillPrice;
    private String name;
    /**
     * Free text; no date or time format is enforced.
     */
    private String seckillTime;
    /**
     * Defaults to 0 when never set; this class gives the numbers no meaning.
     */
    private int status;

    public List<GoodsType> getGoodSpecifications() {
        return goodSpecifications;
    }

    public void setGoodSpecifications(List<GoodsType> goodSpecifications) {
        this.goodSpecifications = goodSpecifications;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getLevelOneName() {
        return levelOneName;
    }

    public void setLevelOneName(String levelOneName) {
        this.levelOneName = levelOneName;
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

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getMinSeckillPrice() {
        return minSeckillPrice;
    }

    public void setMinSeckillPrice(String minSeckillPrice) {
        this.minSeckillPrice = minSeckillPrice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSeckillTime() {
        return seckillTime;
    }

    public void setSeckillTime(String seckillTime) {
        this.seckillTime = seckillTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
