/*
 * Read-only receiving contact for an order: recipient name, phone and address, with no setters.
 */
package com.garvetra.app_brand.ui.client.mine.order.bean.vo;

import java.io.Serializable;

/**
 * The receiving address of an order.
 */
public class AddressVO implements Serializable {
    private String receiveName;
    private String receivePhone;
    /**
     * The address is one string, so its parts arrive already joined.
     */
    private String address;

    public String getReceiveName() {
        return receiveName;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public String getAddress() {
        return address;
    }
}
