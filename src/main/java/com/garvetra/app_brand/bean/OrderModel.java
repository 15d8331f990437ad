/*
 * Holds one business's order: its name, freight and total as strings, and the list of its goods
 * lines.
 */
package com.garvetra.app_brand.bean;

import com.garvetra.app_brand.ui.brand.activity.model.OrderGoodsInfoModel;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * An order of one business with its goods.
 */
public class OrderModel implements Serializable {
    private String businessName;
    /**
     * Money values are strings, so they must be parsed before any arithmetic.
     */
    private String totalFreight;
    private String totalPrice;
    /**
     * Nothing here creates this list, so it is null until filled and must be checked before
     * iterating.
     */
    private ArrayList<OrderGoodsInfoModel> orderGoodsInfoList;

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getTotalFreight() {
        return totalFreight;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public ArrayList<OrderGoodsInfoModel> getOrderGoodsInfoList() {
        return orderGoodsInfoList;
    }
}
