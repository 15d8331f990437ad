/*
 * Holds one store's profile as a flat object, set by editing screens and read by display screens.
 * The fields form groups: identity and legal data, business dates, a province, city and area
 * address, three industry levels and three life levels, join fees, proof images, and the counters
 * and flags shown to visitors. Most fields have a getter and a setter, but logoPath, the industry
 * and life names, fansCount, attentionFlag and liveFlag only have getters, so only code that
 * builds the object fills them. Every field is a primitive, a String or an ArrayList of String, so
 * the whole object can be serialized.
 */
package com.garvetra.app_brand.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A store's (or brand's) information as its owner edits it and users see it.
 */
public class StoreInfoModel implements Serializable {
    /**
     * userType, businessType, status, score and the two flags are plain ints that read 0 when
     * never set; no value is given a meaning here.
     */
    private int userType;
    private String storeId;
    private String name;
    /**
     * logoPath has a getter but no setter, unlike the licence and card image paths.
     */
    private String logoPath;
    private String businessName;
    private int businessType;
    /**
     * commerciaCode and brandCode are free strings; setters store them with no format check.
     */
    private String commerciaCode;
    private String brandCode;
    private String legalName;
    /**
     * legalIdcard and phone are stored exactly as given, with no format check here.
     */
    private String legalIdcard;
    private String phone;
    private String descriptions;
    private String businessArticle;
    /**
     * The business dates are strings, so their format is whatever the setter received; ordering
     * start before end needs parsing first.
     */
    private String businessRegTime;
    private String businessStartTime;
    private String businessEndTime;
    /**
     * Place ids are long and read 0 when unset; each id has a name field that must be set on its
     * own, since no setter changes the other field.
     */
    private long provinceId;
    private String provinceName;
    private long cityId;
    private String cityName;
    private long areaId;
    private String areaName;
    private String address;
    /**
     * Industry ids have setters but their names do not, so after setIndustryOneId the matching
     * name still holds whatever it held before.
     */
    private int industryOneId;
    private String industryOneName;
    private int industryTwoId;
    private String industryTwoName;
    private int industryThreeId;
    private String industryThreeName;
    /**
     * The life levels follow the industry pattern: three ids with setters, and three names with
     * getters only.
     */
    private int lifeOneId;
    private String lifeOneName;
    private int lifeTwoId;
    private String lifeTwoName;
    private int lifeThreeId;
    private String lifeThreeName;
    /**
     * Join fees are strings set independently, so min and max can only be compared after parsing
     * both.
     */
    private String joinMinFee;
    private String joinMaxFee;
    private String joinProvide;
    /**
     * The licence and both card images are single paths, each with its own setter, and independent
     * of imagePathList.
     */
    private String licenseImagePath;
    private String frontCardImagePath;
    private String backCardImagePath;
    /**
     * getImagePathList returns this same list rather than a copy, so adding to it changes the
     * store; setImagePathList likewise keeps the caller's list itself.
     */
    private ArrayList<String> imagePathList;
    /**
     * fansCount and praiseCount are strings, so raising either means parsing it and formatting it
     * back; only praiseCount has a setter.
     */
    private String fansCount;
    private String praiseCount;
    /**
     * Reads 0 until set, so a store never scored shows zero stars.
     */
    private int score;
    /**
     * attentionFlag and liveFlag have getters only, so nothing here can change them after
     * building.
     */
    private int attentionFlag;
    private int liveFlag;
    /**
     * status and reason are set separately; nothing here ties a reason to any particular status
     * value.
     */
    private int status;
    private String reason;

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public String getCommerciaCode() {
        return commerciaCode;
    }

    public void setCommerciaCode(String commerciaCode) {
        this.commerciaCode = commerciaCode;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getLegalName() {
        return legalName;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public String getLegalIdcard() {
        return legalIdcard;
    }

    public void setLegalIdcard(String legalIdcard) {
        this.legalIdcard = legalIdcard;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDescriptions() {
        return descriptions;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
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

    public String getBusinessStartTime() {
        return businessStartTime;
    }

    public void setBusinessStartTime(String businessStartTime) {
        this.businessStartTime = businessStartTime;
    }

    public String getBusinessEndTime() {
        return businessEndTime;
    }

    public void setBusinessEndTime(String businessEndTime) {
        this.businessEndTime = businessEndTime;
    }

    public long getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(long provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public long getCityId() {
        return cityId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public long getAreaId() {
        return areaId;
    }

    public void setAreaId(long areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getIndustryOneId() {
        return industryOneId;
    }

    public void setIndustryOneId(int industryOneId) {
        this.industryOneId = industryOneId;
    }

    public String getIndustryOneName() {
        return industryOneName;
    }

    public int getIndustryTwoId() {
        return industryTwoId;
    }

    public void setIndustryTwoId(int industryTwoId) {
        this.industryTwoId = industryTwoId;
    }

    public String getIndustryTwoName() {
        return industryTwoName;
    }

    public int getIndustryThreeId() {
        return industryThreeId;
    }

    public void setIndustryThreeId(int industryThreeId) {
        this.industryThreeId = industryThreeId;
    }

    public String getIndustryThreeName() {
        return industryThreeName;
    }

    public int getLifeOneId() {
        return lifeOneId;
    }

    public void setLifeOneId(int lifeOneId) {
        this.lifeOneId = lifeOneId;
    }

    public String getLifeOneName() {
        return lifeOneName;
    }

    public int getLifeTwoId() {
        return lifeTwoId;
    }

    public void setLifeTwoId(int lifeTwoId) {
        this.lifeTwoId = lifeTwoId;
    }

    public String getLifeTwoName() {
        return lifeTwoName;
    }

    public int getLifeThreeId() {
        return lifeThreeId;
    }

    public void setLifeThreeId(int lifeThreeId) {
        this.lifeThreeId = lifeThreeId;
    }

    public String getLifeThreeName() {
        return lifeThreeName;
    }

    public String getJoinMinFee() {
        return joinMinFee;
    }

    public void setJoinMinFee(String joinMinFee) {
        this.joinMinFee = joinMinFee;
    }

    public String getJoinMaxFee() {
        return joinMaxFee;
    }

    public void setJoinMaxFee(String joinMaxFee) {
        this.joinMaxFee = joinMaxFee;
    }

    public String getJoinProvide() {
        return joinProvide;
    }

    public void setJoinProvide(String joinProvide) {
        this.joinProvide = joinProvide;
    }

    public String getLicenseImagePath() {
        return licenseImagePath;
    }

    public void setLicenseImagePath(String licenseImagePath) {
        this.licenseImagePath = licenseImagePath;
    }

    public String getFrontCardImagePath() {
        return frontCardImagePath;
    }

    public void setFrontCardImagePath(String frontCardImagePath) {
        this.frontCardImagePath = frontCardImagePath;
    }

    public String getBackCardImagePath() {
        return backCardImagePath;
    }

    public void setBackCardImagePath(String backCardImagePath) {
        this.backCardImagePath = backCardImagePath;
    }

    public ArrayList<String> getImagePathList() {
        return imagePathList;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to it show in this store.
     */
    public void setImagePathList(ArrayList<String> imagePathList) {
        this.imagePathList = imagePathList;
    }

    public String getFansCount() {
        return fansCount;
    }

    public String getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(String praiseCount) {
        this.praiseCount = praiseCount;
    }

    /** Whole stars: the rating bar's star count and its rating both read it. */
    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getAttentionFlag() {
        return attentionFlag;
    }

    public int getLiveFlag() {
        return liveFlag;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Takes any int; nothing here limits status to a set of values.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
