/*
 * Bean of one goods entry with id, userId, businessGoodsId, name, image path, levelOneId,
 * levelOneName, four price values, seckillTime, joinNumber and an int status. Every value except
 * status is a String whose getter returns "" for null. Callers therefore never get null from a
 * getter, even though setters store null as given.
 */
package com.garvetra.app_brand.bean;

public class SkillGoodsInfoModel {
    private String id;
    private String userId;
    private String businessGoodsId;
    private String name;
    private String imagePath;
    private String levelOneId;
    private String levelOneName;
    /**
     * In SeckillRecordGoods the Seckill prices are doubles, but all four prices here are Strings.
     * Converting between the two beans means parsing text and handling "" for an unset price.
     */
    private String minSeckillPrice;
    private String maxSeckillPrice;
    private String minPrice;
    private String maxPrice;
    private String seckillTime;
    /**
     * joinNumber is text, so a count must be parsed. An unset value yields "", and
     * Integer.parseInt("") throws NumberFormatException, while "12" parses to 12.
     */
    private String joinNumber;
    /**
     * This is the only primitive field. It reads 0 when never set, so an unset status cannot be
     * told apart from an explicit 0.
     */
    private int status;

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBusinessGoodsId() {
        return businessGoodsId == null ? "" : businessGoodsId;
    }

    public void setBusinessGoodsId(String businessGoodsId) {
        this.businessGoodsId = businessGoodsId;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImagePath() {
        return imagePath == null ? "" : imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getLevelOneId() {
        return levelOneId == null ? "" : levelOneId;
    }

    public void setLevelOneId(String levelOneId) {
        this.levelOneId = levelOneId;
    }

    public String getLevelOneName() {
        return levelOneName == null ? "" : levelOneName;
    }

    public void setLevelOneName(String levelOneName) {
        this.levelOneName = levelOneName;
    }

    public String getMinSeckillPrice() {
        return minSeckillPrice == null ? "" : minSeckillPrice;
    }

    public void setMinSeckillPrice(String minSeckillPrice) {
        this.minSeckillPrice = minSeckillPrice;
    }

    public String getMaxSeckillPrice() {
        return maxSeckillPrice == null ? "" : maxSeckillPrice;
    }

    public void setMaxSeckillPrice(String maxSeckillPrice) {
        this.maxSeckillPrice = maxSeckillPrice;
    }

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

    public String getJoinNumber() {
        return joinNumber == null ? "" : joinNumber;
    }

    public void setJoinNumber(String joinNumber) {
        this.joinNumber = joinNumber;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
