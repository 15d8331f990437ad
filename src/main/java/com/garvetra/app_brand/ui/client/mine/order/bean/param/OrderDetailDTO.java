/*
 * Holds an order number and renders it as the query string for the order-detail request.
 */
package com.garvetra.app_brand.ui.client.mine.order.bean.param;

import com.yuanshenbin.basic.util.Utils;

import java.io.Serializable;

/**
 * The order-detail query: the order number, sent as ?orderNo=...
 */
public class OrderDetailDTO implements Serializable {
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * The value is appended without URL encoding, e.g. orderNo "A1" gives "?orderNo=A1".
     */
    public String getParam() {
        return "?orderNo=" + Utils.noNull(orderNo);
    }
}
