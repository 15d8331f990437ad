/*
 * Bean of one record: id, goods name, classification, image path, status, seckillTime, two double
 * prices (minSeckillPrice and maxSeckillPrice) and two String prices (minPrice and maxPrice).
 * String getters return "" in place of null, so display code can bind them directly. Setters store
 * null unchanged.
 */
package com.garvetra.app_brand.bean;

public class SeckillRecordGoods {
    private String id;
    private String goodsName;
    private String classification;
    private String imagePath;
    /**
     * These two prices are primitive doubles that default to 0.0, while minPrice and maxPrice
     * below are Strings. A range such as 9.9 to 19.9 is read as numbers here but must be parsed
     * from text for the other pair.
     */
    private double minSeckillPrice;
    private double maxSeckillPrice;
    private String status;
    private String minPrice;
    private String maxPrice;
    private String seckillTime;

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsName() {
        return goodsName == null ? "" : goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getClassification() {
        return classification == null ? "" : classification;
    }

    public void setClassification(String classification) {
        this.classification = classification;
    }

    public String getImagePath() {
        return imagePath == null ? "" : imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public double getMinSeckillPrice() {
        return minSeckillPrice;
    }

    public void setMinSeckillPrice(double minSeckillPrice) {
        this.minSeckillPrice = minSeckillPrice;
    }

    public double getMaxSeckillPrice() {
        return maxSeckillPrice;
    }

    public void setMaxSeckillPrice(double maxSeckillPrice) {
        this.maxSeckillPrice = maxSeckillPrice;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * A missing minPrice comes back as "", so Double.parseDouble(getMinPrice()) throws
     * NumberFormatException rather than NullPointerException.
     */
    public String getMinPrice() {
        return minPrice == null ? "" : minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getMaxPrice() {
        return maxPrice == null ? "" : maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getSeckillTime() {
        return seckillTime == null ? "" : seckillTime;
    }

    public void setSeckillTime(String seckillTime) {
        this.seckillTime = seckillTime;
    }
}
