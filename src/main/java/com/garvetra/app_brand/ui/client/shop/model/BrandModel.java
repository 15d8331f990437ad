/*
 * Holds one brand entry as a flat set of properties: counts, text, tags, location names,
 * live-stream flags, ratings and join fees. Every getter returns exactly what its matching setter
 * last stored, so values pass through unchanged and nothing is parsed, checked or derived. Because
 * the class implements Serializable, an instance travels whole through Java serialization, which
 * writes every non-transient field, including the two list fields. Unset int and double fields
 * read as 0, booleans as false, and strings and lists as null, so callers must handle null text
 * themselves.
 */
package com.garvetra.app_brand.ui.client.shop.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Every field is private and reached only through its getter and setter pair. There is no
 * constructor beyond the implicit no-argument one, so an instance starts with all defaults and is
 * filled one setter at a time.
 */
public class BrandModel implements Serializable {

    private String groupNo;
    private int id;
    /**
     * Its accessors are isGroup() and setGroup(), which follow the JavaBean pattern where the
     * property name is group.
     */
    private boolean isGroup;

    private int businessId;
    private String name;
    private String businessItem;
    private int groupInto;
    private String homeDesc;
    private String businessArticle;
    private int shopTotal;
    private int applyJoinNum;
    private int directStoreNum;
    private int ownStoreNum;
    private int joinStoreNum;
    /**
     * Kept as text; nothing here parses it as a date, so whatever format the source supplies is
     * returned unchanged, as with businessRegTime.
     */
    private String registerTime;
    private String address;
    private String authTags;
    private String joinTags;
    private String provinceName;
    private String cityName;
    private String areaName;
    private String businessRegTime;
    private int score;
    private int attentionType;
    /**
     * Held as a String rather than a number, like distance and praise below, so any formatting or
     * units in the incoming value survive, and any arithmetic needs a parse by the caller.
     */
    private String fabulousCount;
    private String distance;
    private String praise;
    private String uid;
    private String logo;
    private String joinProvide;
    /**
     * Declared with a wildcard element type, so reads yield Object elements; for Java
     * serialization of the enclosing object to succeed, the elements it holds must themselves be
     * serializable.
     */
    private List<?> joinProvideNameList;
    private String tags;
    /**
     * Declared as the concrete ArrayList, which is itself serializable, and so are its String
     * elements.
     */
    private ArrayList<String> tagsNameList;

    private String businessName;
    private boolean isLive;
    private boolean live;
    private int liveId;

    //热度
    private int heatNum;

    //观看热度
    private int watchNum;
    //粉丝
    private int fansCount;
    //粉丝数
    private int fans;

    //关注率
    private double coverRate;

    //申请数
    private int applyCount;

    private String imagePath;
    private String imgUrl;
    private String descriptions;
    private int joinMinFee;
    private int joinMaxFee;

    public int getBusinessId() {
        return businessId;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getBusinessItem() {
        return businessItem;
    }

    public void setBusinessItem(String businessItem) {
        this.businessItem = businessItem;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getPraise() {
        return praise;
    }

    public void setPraise(String praise) {
        this.praise = praise;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getDirectStoreNum() {
        return directStoreNum;
    }

    public void setDirectStoreNum(int directStoreNum) {
        this.directStoreNum = directStoreNum;
    }

    public int getShopTotal() {
        return shopTotal;
    }

    public void setShopTotal(int shopTotal) {
        this.shopTotal = shopTotal;
    }

    public int getOwnStoreNum() {
        return ownStoreNum;
    }

    public void setOwnStoreNum(int ownStoreNum) {
        this.ownStoreNum = ownStoreNum;
    }

    public int getJoinStoreNum() {
        return joinStoreNum;
    }

    public void setJoinStoreNum(int joinStoreNum) {
        this.joinStoreNum = joinStoreNum;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAuthTags() {
        return authTags;
    }

    public void setAuthTags(String authTags) {
        this.authTags = authTags;
    }

    public String getJoinTags() {
        return joinTags;
    }

    public void setJoinTags(String joinTags) {
        this.joinTags = joinTags;
    }

    public String getGroupNo() {
        return groupNo;
    }

    public void setGroupNo(String groupNo) {
        this.groupNo = groupNo;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Stored apart from the live flag; setting the flag to false does not clear this id.
     */
    public int getLiveId() {
        return liveId;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    /**
     * Reads the isGroup field, and setGroup below is its only writer in the class.
     */
    public boolean isGroup() {
        return isGroup;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    /**
     * Backed by the isLive field, which gives the property name live under JavaBean naming.
     */
    public boolean isLive() {
        return isLive;
    }

    public void setLive(boolean live) {
        isLive = live;
    }

    public int getApplyJoinNum() {
        return applyJoinNum;
    }

    public void setApplyJoinNum(int applyJoinNum) {
        this.applyJoinNum = applyJoinNum;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getBusinessArticle() {
        return businessArticle;
    }

    public void setBusinessArticle(String businessArticle) {
        this.businessArticle = businessArticle;
    }

    public String getBusinessRegTime() {
        return businessRegTime;
    }

    public void setBusinessRegTime(String businessRegTime) {
        this.businessRegTime = businessRegTime;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getFabulousCount() {
        return fabulousCount;
    }

    public void setFabulousCount(String fabulousCount) {
        this.fabulousCount = fabulousCount;
    }

    /**
     * fansCount and fans below are separate fields with their own accessors, so setting one leaves
     * the other unchanged.
     */
    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getGroupInto() {
        return groupInto;
    }

    public void setGroupInto(int groupInto) {
        this.groupInto = groupInto;
    }

    public String getHomeDesc() {
        return homeDesc;
    }

    public void setHomeDesc(String homeDesc) {
        this.homeDesc = homeDesc;
    }

    public String getJoinProvide() {
        return joinProvide;
    }

    public void setJoinProvide(String joinProvide) {
        this.joinProvide = joinProvide;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    /**
     * Plain int with no bounds, so the pass-through setter accepts any value, negatives included.
     */
    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    /**
     * Returns the stored list reference itself, because the setter assigns it directly, so changes
     * made through it alter this object's state.
     */
    public List<?> getJoinProvideNameList() {
        return joinProvideNameList;
    }

    public void setJoinProvideNameList(List<?> joinProvideNameList) {
        this.joinProvideNameList = joinProvideNameList;
    }

    /**
     * Returns the same ArrayList the setter stored, not a copy.
     */
    public ArrayList<String> getTagsNameList() {
        return tagsNameList;
    }

    public void setTagsNameList(ArrayList<String> tagsNameList) {
        this.tagsNameList = tagsNameList;
    }

    public int getHeatNum() {
        return heatNum;
    }

    public void setHeatNum(int heatNum) {
        this.heatNum = heatNum;
    }

    public int getWatchNum() {
        return watchNum;
    }

    public void setWatchNum(int watchNum) {
        this.watchNum = watchNum;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    /**
     * Stored as a double with no range check, so whether it holds a fraction or a percentage
     * depends on what the setter receives.
     */
    public double getCoverRate() {
        return coverRate;
    }

    public void setCoverRate(double coverRate) {
        this.coverRate = coverRate;
    }

    public int getAttentionType() {
        return attentionType;
    }

    public void setAttentionType(int attentionType) {
        this.attentionType = attentionType;
    }

    public int getApplyCount() {
        return applyCount;
    }

    public void setApplyCount(int applyCount) {
        this.applyCount = applyCount;
    }

    /**
     * imagePath and imgUrl are independent fields, so filling one does not fill the other.
     */
    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getDescriptions() {
        return descriptions;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    /**
     * joinMinFee and joinMaxFee are set independently, and nothing here keeps the minimum at or
     * below the maximum, so code that shows a fee range cannot rely on that order.
     */
    public int getJoinMaxFee() {
        return joinMaxFee;
    }

    public void setJoinMaxFee(int joinMaxFee) {
        this.joinMaxFee = joinMaxFee;
    }

    public int getJoinMinFee() {
        return joinMinFee;
    }

    public void setJoinMinFee(int joinMinFee) {
        this.joinMinFee = joinMinFee;
    }
}
