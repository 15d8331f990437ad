/*
 * Serializable request body for receiving a coupon: GoodsCouponListDialog sets couponId to the
 * coupon's int id as text and source to 2 before posting.
 */
package com.garvetra.app_brand.ui.goods.bean.dto;

import java.io.Serializable;

public class RSReceiveCoupon implements Serializable {
    private String couponId;
    private int source;

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

}
