/*
 * Holds a flat set of store registration details: address and region, card and licence images,
 * business and legal-person data, category IDs, a franchise fee range, phone and a user type.
 * Every field is private, with a plain getter and setter that store and return values unchanged,
 * without validation or conversion. toString prints all fields in declaration order. Implementing
 * Serializable lets the whole object go through Java serialization, which also needs the list held
 * in imagePathList to be serializable.
 */
package com.garvetra.app_brand.ui.brand.store.model;

import java.io.Serializable;
import java.util.List;

public class UploadStoreModel implements Serializable {

    /**
     * 地址
     */
    private String address;

    /**
     * 区ID
     */
    private long areaId;

    /**
     * 区名称
     */
    private String areaName;

    /**
     * 身份证反面地址
     */
    private String backCardImagePath;

    /**
     * 营业执照备注
     */
    private String businessArticle;

    /**
     * 商户名称
     */
    private String businessName;

    /**
     * 营业执照注册时间
     */
    private String businessRegTime;

    /**
     * 市ID
     */
    private long cityId;

    /**
     * 市名称
     */
    private String cityName;

    /**
     * 商铺介绍
     */
    private String descriptions;

    /**
     * 身份证正面地址
     */
    private String frontCardImagePath;

    /**
     * 图片上传地址集合
     */
    private List<String> imagePathList;

    /**
     * 一级行业领域ID
     */
    private int industryOneId;

    /**
     * 三级行业领域ID
     */
    private int industryThreeId;

    /**
     * 二级行业领域ID
     */
    private int industryTwoId;

    /**
     * 最大加盟费
     */
    private int joinMaxFee;

    /**
     * 最小加盟费
     */
    private int joinMinFee;

    /**
     * 提供支持
     */
    private String joinProvide;

    /**
     * 法人身份证号
     */
    private String legalIdcard;

    /**
     * 法人姓名
     */
    private String legalName;

    /**
     * 营业执照照片地址
     */
    private String licenseImagePath;

    /**
     * 一级服务领域ID
     */
    private int lifeOneId;

    /**
     * 三级服务领域ID
     */
    private int lifeThreeId;

    /**
     * 二级服务领域ID
     */
    private int lifeTwoId;

    /**
     * 手机号码
     */
    private String phone;

    /**
     * 省ID
     */
    private long provinceId;

    /**
     * 省名称
     */
    private String provinceName;

    /**
     * Like the other int fields, it reads 0 until setUserType is called, and toString prints it
     * last.
     */
    private int userType;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Area, city and province IDs are long, while the industry and service-area IDs are int; an
     * unset ID reads as 0, which cannot be told apart from an explicit 0.
     */
    public long getAreaId() {
        return areaId;
    }

    public void setAreaId(long areaId) {
        this.areaId = areaId;
    }

    /**
     * Names are stored apart from their IDs, and nothing keeps areaName in step with areaId;
     * setting one leaves the other as it was.
     */
    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    /**
     * The card, licence and list image paths are plain strings; this class never checks their form
     * or whether they exist.
     */
    public String getBackCardImagePath() {
        return backCardImagePath;
    }

    public void setBackCardImagePath(String backCardImagePath) {
        this.backCardImagePath = backCardImagePath;
    }

    public String getBusinessArticle() {
        return businessArticle;
    }

    public void setBusinessArticle(String businessArticle) {
        this.businessArticle = businessArticle;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    /**
     * The registration time is a String, so its format is whatever the caller sets; no parsing or
     * date check is done here.
     */
    public String getBusinessRegTime() {
        return businessRegTime;
    }

    public void setBusinessRegTime(String businessRegTime) {
        this.businessRegTime = businessRegTime;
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

    public String getDescriptions() {
        return descriptions;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    public String getFrontCardImagePath() {
        return frontCardImagePath;
    }

    public void setFrontCardImagePath(String frontCardImagePath) {
        this.frontCardImagePath = frontCardImagePath;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through the result change this
     * object and show up in toString.
     */
    public List<String> getImagePathList() {
        return imagePathList;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list are
     * seen here; passing null makes the getter return null.
     */
    public void setImagePathList(List<String> imagePathList) {
        this.imagePathList = imagePathList;
    }

    /**
     * The three industry levels are independent ints; nothing ties industryTwoId to industryOneId
     * or requires the levels to be filled in order.
     */
    public int getIndustryOneId() {
        return industryOneId;
    }

    public void setIndustryOneId(int industryOneId) {
        this.industryOneId = industryOneId;
    }

    public int getIndustryThreeId() {
        return industryThreeId;
    }

    public void setIndustryThreeId(int industryThreeId) {
        this.industryThreeId = industryThreeId;
    }

    public int getIndustryTwoId() {
        return industryTwoId;
    }

    public void setIndustryTwoId(int industryTwoId) {
        this.industryTwoId = industryTwoId;
    }

    /**
     * The fee bounds have no cross-check: setJoinMaxFee(300) followed by setJoinMinFee(500) leaves
     * max 300 and min 500.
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

    public String getJoinProvide() {
        return joinProvide;
    }

    public void setJoinProvide(String joinProvide) {
        this.joinProvide = joinProvide;
    }

    public String getLegalIdcard() {
        return legalIdcard;
    }

    public void setLegalIdcard(String legalIdcard) {
        this.legalIdcard = legalIdcard;
    }

    public String getLegalName() {
        return legalName;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public String getLicenseImagePath() {
        return licenseImagePath;
    }

    public void setLicenseImagePath(String licenseImagePath) {
        this.licenseImagePath = licenseImagePath;
    }

    /**
     * The service-area levels follow the industry levels: three independent ints, each 0 until
     * set.
     */
    public int getLifeOneId() {
        return lifeOneId;
    }

    public void setLifeOneId(int lifeOneId) {
        this.lifeOneId = lifeOneId;
    }

    public int getLifeThreeId() {
        return lifeThreeId;
    }

    public void setLifeThreeId(int lifeThreeId) {
        this.lifeThreeId = lifeThreeId;
    }

    public int getLifeTwoId() {
        return lifeTwoId;
    }

    public void setLifeTwoId(int lifeTwoId) {
        this.lifeTwoId = lifeTwoId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * provinceId and provinceName are set separately, like the city and area pairs.
     */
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

    /**
     * Returns the raw int as stored, with no mapping to a named value.
     */
    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    /**
     * Strings and imagePathList are wrapped in single quotes and numbers are not; a null field
     * prints as address='null', and for an ArrayList of two paths the output reads
     * imagePathList='[a.jpg, b.jpg]'.
     */
    @Override
    public String toString() {
        return "UploadStoreModel{" +
                "address='" + address + '\'' +
                ", areaId=" + areaId +
                ", areaName='" + areaName + '\'' +
                ", backCardImagePath='" + backCardImagePath + '\'' +
                ", businessArticle='" + businessArticle + '\'' +
                ", businessName='" + businessName + '\'' +
                ", businessRegTime='" + businessRegTime + '\'' +
                ", cityId=" + cityId +
                ", cityName='" + cityName + '\'' +
                ", descriptions='" + descriptions + '\'' +
                ", frontCardImagePath='" + frontCardImagePath + '\'' +
                ", imagePathList='" + imagePathList + '\'' +
                ", industryOneId=" + industryOneId +
                ", industryThreeId=" + industryThreeId +
                ", industryTwoId=" + industryTwoId +
                ", joinMaxFee=" + joinMaxFee +
                ", joinMinFee=" + joinMinFee +
                ", joinProvide='" + joinProvide + '\'' +
                ", legalIdcard='" + legalIdcard + '\'' +
                ", legalName='" + legalName + '\'' +
                ", licenseImagePath='" + licenseImagePath + '\'' +
                ", lifeOneId=" + lifeOneId +
                ", lifeThreeId=" + lifeThreeId +
                ", lifeTwoId=" + lifeTwoId +
                ", phone='" + phone + '\'' +
                ", provinceId=" + provinceId +
                ", provinceName='" + provinceName + '\'' +
                ", userType=" + userType +
                '}';
    }
}
