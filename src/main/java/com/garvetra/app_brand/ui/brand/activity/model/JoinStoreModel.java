/*
 * Holds a store's name, address and phone as strings with getters only, and no setters or
 * constructor arguments.
 */
package com.garvetra.app_brand.ui.brand.activity.model;

import java.io.Serializable;

/**
 * A franchise store that answered an event (应答加盟商).
 */
public class JoinStoreModel implements Serializable {

    private String businessName;
    private String address;
    private String phone;

    public String getBusinessName() {
        return businessName;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }
}
