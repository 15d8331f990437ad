/*
 * Identifies one return order by both orderId and orderNo. Nothing here checks that they refer to
 * the same order, and either one left unset stays null.
 */
package com.garvetra.app_brand.ui.shop.order.bean.param;

import java.io.Serializable;

public class ShopReturnOrderDetailDTO implements Serializable {
    private String orderId;
    private String orderNo;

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
}
