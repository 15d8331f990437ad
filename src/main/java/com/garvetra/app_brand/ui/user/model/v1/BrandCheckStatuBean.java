/*
 * Holds the signed-in merchant's review state as plain fields: a user-type code, the brand,
 * company and store ids with their names, and a status with a remark. companyId, companyName,
 * storeName, storeType and remark have getters only, so they cannot be changed through this class.
 */
package com.garvetra.app_brand.ui.user.model.v1;

import java.io.Serializable;

/**
 * The signed-in merchant's check status: user type ("01" brand, "02" store, …), the ids of the brand, company or store, and the review result.
 */
public class BrandCheckStatuBean implements Serializable {
    /**
     * userType is a string code such as "01", so it must be compared with equals rather than ==.
     */
    private String userType;
    /**
     * status is an int whose values are not defined in this class; it reads 0 when never filled.
     */
    private int status;
    private String remark;
    private String brandId;
    private String brandName;
    private String companyId;
    private String companyName;
    private String storeId;
    private String storeName;
    private String storeType;

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreType() {
        return storeType;
    }
}
