/*
 * Read-only view of one coupon entry: no setters exist, and each getter returns its field
 * unchanged.
 */
package com.garvetra.app_brand.ui.brand.activity.model;

import java.io.Serializable;

/**
 * One goods coupon of the brand's event list (商品优惠券列表).
 */
public class GoodsCouponModel implements Serializable {

    private long goodsId;
    private String title;
    private double amount;
    private String grantTime;           //发放时间
    private int status;                 //0 发放中 1 未开始 其他 已结束
    /**
     * Validity start and end are raw strings, so any date parsing or comparison falls to the
     * caller.
     */
    private String validityStartTime;
    private String validityEndTime;
    private int applyNum;               //应答加盟商数

    public long getGoodsId() {
        return goodsId;
    }

    public String getTitle() {
        return title;
    }

    public double getAmount() {
        return amount;
    }

    public String getGrantTime() {
        return grantTime;
    }

    /**
     * Returns the raw code with no mapping; per the field's note a value such as 5 lands in the
     * ended bucket.
     */
    public int getStatus() {
        return status;
    }

    public String getValidityStartTime() {
        return validityStartTime;
    }

    public String getValidityEndTime() {
        return validityEndTime;
    }

    public int getApplyNum() {
        return applyNum;
    }
}
