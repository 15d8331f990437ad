package com.garvetra.app_brand.ui.wallet.bean.vo;

import java.io.Serializable;

/**
 * A gift-coin record: recharge or live tip (tradeCode), its amount (negative when spent) and how it was paid.
 */
public class GiftCurrencyRecordListVO implements Serializable {
    private String tradeCode;
    private String orderNo;
    private String gmtCreate;
    private String dateTime;
    private double tradeAmount;
    private String payType;

    public String getTradeCode() {
        return tradeCode;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public String getDateTime() {
        return dateTime;
    }

    public double getTradeAmount() {
        return tradeAmount;
    }

    public String getPayType() {
        return payType;
    }
}
