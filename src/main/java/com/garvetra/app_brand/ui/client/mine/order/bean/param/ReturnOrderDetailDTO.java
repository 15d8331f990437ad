/*
 * Mutable query for one return's detail, identified by order id or order number plus a checkSource
 * code.
 */
package com.garvetra.app_brand.ui.client.mine.order.bean.param;

import java.io.Serializable;

/**
 * The return-detail query: by order id or order number, and who checks it (checkSource).
 */
public class ReturnOrderDetailDTO implements Serializable {
    private String orderId;
    private String orderNo;
    /**
     * checkSource is a boxed Integer, so it stays null when the caller never sets it, unlike an
     * int.
     */
    private Integer checkSource;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public Integer getCheckSource() {
        return checkSource;
    }

    public void setCheckSource(Integer checkSource) {
        this.checkSource = checkSource;
    }
}
