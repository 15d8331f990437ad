/*
 * A label and value pair for one line of an order detail. The constructor sets both, either can be
 * changed later through a setter, and neither is checked for null.
 */
package com.garvetra.app_brand.ui.shop.order.bean.param;

import java.io.Serializable;

public class OrderDetailTitleShowModel implements Serializable {
    private String name;
    private String value;

    public OrderDetailTitleShowModel(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
