/*
 * Collects every field of a store's entry application into one serializable bean: the store
 * itself, its categories, its contact region and location, its licences, and the manager's
 * identity document. Each property is a plain getter and setter pair with no checks or
 * conversions, so completeness and formats are left to the code that fills and sends it. The list
 * setters keep the caller's list itself, and the getters hand back that same list, so later
 * changes to it show up here. The int fields start at 0 and all other fields at null until set.
 */
package com.garvetra.app_shop.entrance.bean;

import com.wb.base.bean.GoodsManagerClassifyBean;
import java.io.Serializable;
import java.util.List;

/**
 * What a store sends to apply for entry: shop, licence, legal person and contact details.
 */
public class UploadShopParam implements Serializable {
    /**
     * Starts null and is never set inside this bean, so it holds a value only if the caller
     * supplies one.
     */
    private String id;
    /** 1 and 2 are stores of a brand (they carry a brand code), 3 a store of its own. */
    private int storeType;
    private String storeName;
    /**
     * Nothing here ties this to storeType, so a type-3 store can still carry a brand code and a
     * type-1 or type-2 store can lack one; callers must keep that rule.
     */
    private String brandCode;
    /**
     * The selected categories as GoodsManagerClassifyBean nodes, each of which can carry children,
     * isSelect and selectNum, so the whole selection tree goes with the application unless the
     * caller prunes it.
     */
    private List<GoodsManagerClassifyBean> category;
    private String contactName;
    private String contactPhone;
    /**
     * Province, city and area each come as an id and a display name that are set separately, so a
     * caller changing a region must update both fields to keep them matching.
     */
    private String contactProvinceId;
    private String contactProvinceName;
    private String contactCityId;
    private String contactCityName;
    private String contactAreaId;
    private String contactAreaName;
    /**
     * Stored apart from the region ids above; nothing here derives one from the other.
     */
    private String areaAdministrativeCode;
    private String contactAddress;
    private String locateAddress;
    /**
     * Coordinates are kept as text, so no parsing or range check happens here; a value such as
     * "116.40" is stored exactly as the caller formatted it.
     */
    private String longitude;
    private String latitude;
    /**
     * The image lists start null, not empty, so readers must check for null before iterating.
     */
    private List<String> storeImage;
    private String businessLicense;
    private String creditCode;
    private String businessLicenseName;
    private String manager;
    private String abode;
    private String businessDeadline;
    private List<String> otherLicense;
    private String idcardFrontImage;
    private String idcardBackImage;
    private String managerName;
    /**
     * Defaults to 0 until set; this bean does not define what each value means.
     */
    private int sex;
    /**
     * Dates such as the birth date and the licence and ID card deadlines are strings in whatever
     * format the caller uses; nothing here parses or compares them.
     */
    private String birthDate;
    private String address;
    private String idcard;
    private String idcardDeadline;
    private String certificateType;
    private List<String> certificatePhoto;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStoreType() {
        return storeType;
    }

    public void setStoreType(int storeType) {
        this.storeType = storeType;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public List<GoodsManagerClassifyBean> getCategory() {
        // Returns the stored list itself, so changes made through it change this application.
        return category;
    }

    public void setCategory(List<GoodsManagerClassifyBean> category) {
        this.category = category;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getContactProvinceId() {
        return contactProvinceId;
    }

    public void setContactProvinceId(String contactProvinceId) {
        this.contactProvinceId = contactProvinceId;
    }

    public String getContactProvinceName() {
        return contactProvinceName;
    }

    public void setContactProvinceName(String contactProvinceName) {
        this.contactProvinceName = contactProvinceName;
    }

    public String getContactCityId() {
        return contactCityId;
    }

    public void setContactCityId(String contactCityId) {
        this.contactCityId = contactCityId;
    }

    public String getContactCityName() {
        return contactCityName;
    }

    public void setContactCityName(String contactCityName) {
        this.contactCityName = contactCityName;
    }

    public String getContactAreaId() {
        return contactAreaId;
    }

    public void setContactAreaId(String contactAreaId) {
        this.contactAreaId = contactAreaId;
    }

    public String getContactAreaName() {
        return contactAreaName;
    }

    public void setContactAreaName(String contactAreaName) {
        this.contactAreaName = contactAreaName;
    }

    public String getAreaAdministrativeCode() {
        return areaAdministrativeCode;
    }

    public void setAreaAdministrativeCode(String areaAdministrativeCode) {
        this.areaAdministrativeCode = areaAdministrativeCode;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public String getLocateAddress() {
        return locateAddress;
    }

    public void setLocateAddress(String locateAddress) {
        this.locateAddress = locateAddress;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public List<String> getStoreImage() {
        return storeImage;
    }

    public void setStoreImage(List<String> storeImage) {
        this.storeImage = storeImage;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public String getBusinessLicenseName() {
        return businessLicenseName;
    }

    public void setBusinessLicenseName(String businessLicenseName) {
        this.businessLicenseName = businessLicenseName;
    }

    public String getManager() {
        return manager;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    public String getAbode() {
        return abode;
    }

    public void setAbode(String abode) {
        this.abode = abode;
    }

    public String getBusinessDeadline() {
        return businessDeadline;
    }

    public void setBusinessDeadline(String businessDeadline) {
        this.businessDeadline = businessDeadline;
    }

    public List<String> getOtherLicense() {
        return otherLicense;
    }

    public void setOtherLicense(List<String> otherLicense) {
        this.otherLicense = otherLicense;
    }

    public String getIdcardFrontImage() {
        return idcardFrontImage;
    }

    public void setIdcardFrontImage(String idcardFrontImage) {
        this.idcardFrontImage = idcardFrontImage;
    }

    public String getIdcardBackImage() {
        return idcardBackImage;
    }

    public void setIdcardBackImage(String idcardBackImage) {
        this.idcardBackImage = idcardBackImage;
    }

    public String getManagerName() {
        return managerName;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getIdcardDeadline() {
        return idcardDeadline;
    }

    public void setIdcardDeadline(String idcardDeadline) {
        this.idcardDeadline = idcardDeadline;
    }

    public String getCertificateType() {
        return certificateType;
    }

    public void setCertificateType(String certificateType) {
        this.certificateType = certificateType;
    }

    public List<String> getCertificatePhoto() {
        return certificatePhoto;
    }

    public void setCertificatePhoto(List<String> certificatePhoto) {
        this.certificatePhoto = certificatePhoto;
    }
}
