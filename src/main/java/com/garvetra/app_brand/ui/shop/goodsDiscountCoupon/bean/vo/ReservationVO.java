/*
 * Carries one record of a gift being used: the gift text, the gift name, who used it and when.
 * Every field is a String with a plain getter and setter.
 */
package com.garvetra.app_brand.ui.shop.goodsDiscountCoupon.bean.vo;

import java.io.Serializable;

public class ReservationVO implements Serializable {
    private String gaveGift;
    private String giftName;
    private String useName;
    /**
     * The time stays a string as received; no date parsing or format check happens here.
     */
    private String useTime;

    public String getGaveGift() {
        return gaveGift;
    }

    public void setGaveGift(String gaveGift) {
        this.gaveGift = gaveGift;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getUseName() {
        return useName;
    }

    public void setUseName(String useName) {
        this.useName = useName;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }
}
