package com.garvetra.app_shop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One coupon code of an order: the goods it is for and the state of the code
 * (goodsNoStatus 1 unused, 2 cancelled, 4 used, 5 expired).
 */
public class OrderInfoBean implements Serializable {
    private List<String> images;
    private String goodsName;
    private String goodsPayMoney;
    private String goodsNo;
    private int goodsNoStatus;

    public List<String> getImages() {
        return images;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPayMoney() {
        return goodsPayMoney;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public int getGoodsNoStatus() {
        return goodsNoStatus;
    }
}
