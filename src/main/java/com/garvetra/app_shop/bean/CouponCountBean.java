/*
 * Holds four coupon counters parsed by Gson; any count missing from the JSON stays 0.
 */
package com.garvetra.app_shop.bean;

import com.google.gson.annotations.SerializedName;

public class CouponCountBean {

    @SerializedName("giveCount")
    public int giveCount;
    @SerializedName("discountCount")
    public int discountCount;
    @SerializedName("fullMinusCount")
    public int fullMinusCount;
    @SerializedName("exchangeCount")
    public int exchangeCount;
}
