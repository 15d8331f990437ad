/*
 * Serializable coupon row that GoodsCouponListDialog renders and updates. category picks the type
 * label, and validityEndTime and fullAmount are shown as given. canReceive decides both the button
 * text and whether a tap sends a receive request.
 */
package com.garvetra.app_brand.ui.goods.bean.result;

import java.io.Serializable;

public class RSListMallCoupon implements Serializable {
    private String amount;
    /**
     * Set to false by the dialog after a successful receive, on this same object.
     */
    private boolean canReceive;
    private int category;  //1-无门槛券 2-满减券 3-指定商品券
    private String fullAmount;
    /**
     * Sent back as couponId in text form, e.g. 42 becomes "42".
     */
    private int id;
    private String validityEndTime;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public boolean isCanReceive() {
        return canReceive;
    }

    public void setCanReceive(boolean canReceive) {
        this.canReceive = canReceive;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getFullAmount() {
        return fullAmount;
    }

    public void setFullAmount(String fullAmount) {
        this.fullAmount = fullAmount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getValidityEndTime() {
        return validityEndTime;
    }

    public void setValidityEndTime(String validityEndTime) {
        this.validityEndTime = validityEndTime;
    }

}
