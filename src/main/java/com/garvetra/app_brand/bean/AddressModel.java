/*
 * Holds one delivery address as plain fields and is Serializable, so it can travel between screens
 * in an intent or bundle. Only id, the three region names and the street line have setters; the
 * receiver's name and phone and defaultFlag are only read here.
 */
package com.garvetra.app_brand.bean;

import java.io.Serializable;

/**
 * A delivery address of the signed-in user.
 */
public class AddressModel implements Serializable {
    private String id;
    private String receiveName;
    private String receivePhone;
    private String provinceName;
    private String cityName;
    private String areaName;
    /**
     * The street line is kept apart from province, city and area, so a full address must be joined
     * from all four.
     */
    private String address;
    private int defaultFlag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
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

    public int getDefaultFlag() {
        return defaultFlag;
    }
}
