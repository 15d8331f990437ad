package com.garvetra.app_brand.ui.client.mine.order.bean.param;

import java.io.Serializable;

/**
 * One name / value row of an order's detail (money lines, order number and times).
 */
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

    public String getValue() {
        return value;
    }
}
