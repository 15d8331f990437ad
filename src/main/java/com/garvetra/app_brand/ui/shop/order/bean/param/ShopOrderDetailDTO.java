/*
 * Carries one order number to pick out a shop order; it is null until setOrderNo is called.
 */
package com.garvetra.app_brand.ui.shop.order.bean.param;

import java.io.Serializable;

public class ShopOrderDetailDTO implements Serializable {
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
