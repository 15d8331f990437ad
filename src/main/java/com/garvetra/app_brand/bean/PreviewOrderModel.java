/*
 * Serializable holder of a payment deadline string, a name and three lists of CouponModel,
 * OrderModel and GoodsModel. Accessors pass values through unchanged, so any list may be null.
 */
package com.garvetra.app_brand.bean;

import com.garvetra.app_brand.model.GoodsModel;

import java.io.Serializable;
import java.util.ArrayList;

public class PreviewOrderModel implements Serializable {

    private String payDeadline;
    private ArrayList<CouponModel> couponList;
    /**
     * The field is named userPreOrderList, while its accessors are named after
     * userPreOrderModelArrayList. Field-based mappers such as Gson match on the field name, and
     * bean-property tools match on the accessor name.
     */
    private ArrayList<OrderModel> userPreOrderList;
    private String name;
    private ArrayList<GoodsModel> datas;

    public String getPayDeadline() {
        return payDeadline;
    }

    public void setPayDeadline(String payDeadline) {
        this.payDeadline = payDeadline;
    }

    public ArrayList<CouponModel> getCouponList() {
        return couponList;
    }

    public void setCouponList(ArrayList<CouponModel> couponList) {
        this.couponList = couponList;
    }

    public ArrayList<OrderModel> getUserPreOrderModelArrayList() {
        return userPreOrderList;
    }

    public void setUserPreOrderModelArrayList(ArrayList<OrderModel> userPreOrderModelArrayList) {
        this.userPreOrderList = userPreOrderModelArrayList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<GoodsModel> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<GoodsModel> datas) {
        this.datas = datas;
    }
}
