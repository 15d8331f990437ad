/*
 * Serializable bean that holds a company's verification details: name, licence image and credit
 * code, legal person data and ID card image paths, a certificate type with its photo list, and a
 * contact person with a province, city and area address. Each accessor reads or writes a single
 * field as it is, with no validation, trimming or copying.
 */
package com.garvetra.app_brand.ui.brand.store.model.v1;

import java.io.Serializable;
import java.util.List;

public class UploadCompanyParam implements Serializable {

    /**
     * Company id is null until set, and nothing in this class generates it.
     */
    private String companyId;
    private String companyName;//企业名称
    private String licenseImgPath;//营业执照
    /**
     * Kept as a plain string, and its format and length are not checked here.
     */
    private String creditCode;//统一信用代码



    private String juridicalPersonName;//法人姓名
    /**
     * The ID number and both card image paths are plain strings with no validation in this class.
     */
    private String juridicalPersonIdCard;//法人身份证号
    private String idCardFrontImgPath;//身份证正面
    private String idCardBackImgPath;//身份证反面

    /**
     * The only field with a non-null default, so a fresh instance already carries "1" and
     * serializes it even if the setter is never called.
     */
    private String certificateType = "1"; // 证照类型
    /**
     * Null until set. The setter keeps the caller's list itself, so later changes to that list
     * show through the getter.
     */
    private List<String> certificatePhoto;//证照

    private String contactName;//联系人姓名
    private String contactPhone;//联系电话
    /**
     * Region ids are primitive longs that default to 0, so an unset id has the same value as an id
     * of 0. The matching name strings stay null until set. Ids and names are set through separate
     * setters, and nothing keeps them consistent.
     */
    private long contactProvinceId;//联系人省份Id
    private String contactProvinceName;//联系人省份名称
    private long contactCityId;//联系人城市ID
    private String contactCityName;//联系人城市名称
    private long contactAreaId;//联系人区/县Id
    private String contactAreaName;//联系人区/县名称
    /**
     * The detailed address is stored apart from the province, city and area parts and is never
     * combined with them here.
     */
    private String contactAddress;//联系人详细地址


    //仅仅是用于选择行业和地址
    private String selectAddress;
    private String selectIndustry;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getLicenseImgPath() {
        return licenseImgPath;
    }

    public void setLicenseImgPath(String licenseImgPath) {
        this.licenseImgPath = licenseImgPath;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public String getJuridicalPersonName() {
        return juridicalPersonName;
    }

    public void setJuridicalPersonName(String juridicalPersonName) {
        this.juridicalPersonName = juridicalPersonName;
    }

    public String getJuridicalPersonIdCard() {
        return juridicalPersonIdCard;
    }

    public void setJuridicalPersonIdCard(String juridicalPersonIdCard) {
        this.juridicalPersonIdCard = juridicalPersonIdCard;
    }



    public String getIdCardFrontImgPath() {
        return idCardFrontImgPath;
    }

    public void setIdCardFrontImgPath(String idCardFrontImgPath) {
        this.idCardFrontImgPath = idCardFrontImgPath;
    }

    public String getIdCardBackImgPath() {
        return idCardBackImgPath;
    }

    public void setIdCardBackImgPath(String idCardBackImgPath) {
        this.idCardBackImgPath = idCardBackImgPath;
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

    public long getContactProvinceId() {
        return contactProvinceId;
    }

    public void setContactProvinceId(long contactProvinceId) {
        this.contactProvinceId = contactProvinceId;
    }

    public long getContactCityId() {
        return contactCityId;
    }

    public void setContactCityId(long contactCityId) {
        this.contactCityId = contactCityId;
    }

    public long getContactAreaId() {
        return contactAreaId;
    }

    public void setContactAreaId(long contactAreaId) {
        this.contactAreaId = contactAreaId;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public String getSelectAddress() {
        return selectAddress;
    }

    public void setSelectAddress(String selectAddress) {
        this.selectAddress = selectAddress;
    }

    public String getSelectIndustry() {
        return selectIndustry;
    }

    public void setSelectIndustry(String selectIndustry) {
        this.selectIndustry = selectIndustry;
    }

    public String getContactProvinceName() {
        return contactProvinceName;
    }

    public void setContactProvinceName(String contactProvinceName) {
        this.contactProvinceName = contactProvinceName;
    }

    public String getContactCityName() {
        return contactCityName;
    }

    public void setContactCityName(String contactCityName) {
        this.contactCityName = contactCityName;
    }

    public String getContactAreaName() {
        return contactAreaName;
    }

    public void setContactAreaName(String contactAreaName) {
        this.contactAreaName = contactAreaName;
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
