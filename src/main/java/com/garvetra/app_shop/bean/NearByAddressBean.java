/*
 * Carries one search result to another screen as a Serializable intent extra. The constructor
 * fills every field except isSelect.
 */
package com.garvetra.app_shop.bean;

import java.io.Serializable;

/**
 * A place found by the map search: its name, street address, position and region names.
 */
public class NearByAddressBean implements Serializable {
    public String name;
    public String address;
    public double latitude;
    public double longitude;
    public String provinceName;
    public String cityName;
    public String areaName;
    /**
     * Not set by the constructor, so it starts false and changes only when outside code assigns
     * it.
     */
    public boolean isSelect;

    public NearByAddressBean(String name, String address, double latitude, double longitude,
                             String provinceName, String cityName, String areaName) {
        this.name = name;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.areaName = areaName;
    }
}
