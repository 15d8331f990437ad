/*
 * Pairs a coupon code with the order it belongs to, for a check of that code. Both are Strings and
 * stay null until set.
 */
package com.garvetra.app_brand.ui.shop.localLife.bean.param;

import java.io.Serializable;

public class CheckLifeConponDTO implements Serializable {
    private String code;
    private String orderId;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
