/*
 * A business district entry with its name, address, start time, validity window, picture paths,
 * and shops keyed by string. All fields are plain getters and setters with no checks, and any of
 * them may be null when the data lacks it.
 */
package com.garvetra.app_brand.ui.shop.goodsDiscountCoupon.bean.vo;

import java.io.Serializable;
import java.util.Map;
import java.util.List;

public class BusinessDistrictGigtVO implements Serializable {
    private String address;
    /**
     * Shops are kept in a map keyed by string rather than in a list. Callers must handle a null
     * map before iterating it.
     */
    private Map<String,BusinessDistrictShopVO> businessDistrictShop;
    private String districtName;
    /**
     * A list of picture paths. A null list must be checked before it is iterated.
     */
    private List<String> imagePath;
    private String startTime;
    private String validityEndTime;
    /**
     * The validity window is two strings, so nothing here makes the start come before the end.
     */
    private String validityStartTime;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Map<String,BusinessDistrictShopVO> getBusinessDistrictShop() {
        return businessDistrictShop;
    }

    public void setBusinessDistrictShop(Map<String,BusinessDistrictShopVO> businessDistrictShop) {
        this.businessDistrictShop = businessDistrictShop;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public List<String> getImagePath() {
        return imagePath;
    }

    public void setImagePath(List<String> imagePath) {
        this.imagePath = imagePath;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getValidityEndTime() {
        return validityEndTime;
    }

    public void setValidityEndTime(String validityEndTime) {
        this.validityEndTime = validityEndTime;
    }

    public String getValidityStartTime() {
        return validityStartTime;
    }

    public void setValidityStartTime(String validityStartTime) {
        this.validityStartTime = validityStartTime;
    }
}
