/*
 * Read-only record of one promotion order or earning: goods and shop names, image, price, amount,
 * income, commission, type, status and two time strings.
 */
package com.garvetra.app_brand.ui.client.mine.model;

import java.io.Serializable;

/**
 * One promotion order / earning of the star promoter.
 */
public class UserMarketDetail implements Serializable {
    /**
     * type and status are free strings; this class checks and maps none of their values.
     */
    private String type;
    /**
     * time and payTime are separate fields, and neither is derived from the other.
     */
    private String time;
    private String amount;
    private String imagePath;
    private String payTime;
    private String shopName;
    private String goodsName;
    private String price;
    private String income;
    private String commission;
    private String status;

    public String getType() {
        return type;
    }

    public String getTime() {
        return time;
    }

    public String getAmount() {
        return amount;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getShopName() {
        return shopName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getPrice() {
        return price;
    }

    public String getIncome() {
        return income;
    }

    public String getCommission() {
        return commission;
    }

    public String getStatus() {
        return status;
    }

}
