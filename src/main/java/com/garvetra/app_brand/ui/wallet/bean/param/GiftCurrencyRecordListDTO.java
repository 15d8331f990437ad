/*
 * Adds four optional string filters to the paging fields inherited from BaseListDTO; each filter
 * stays null until set.
 */
package com.garvetra.app_brand.ui.wallet.bean.param;

import com.wb.base.bean.param.BaseListDTO;

import java.io.Serializable;

/**
 * A page of gift-coin records, filtered by time range, trade code and order number.
 */
public class GiftCurrencyRecordListDTO extends BaseListDTO implements Serializable {
    /**
     * beginTime and endTime are plain strings with no parsing or format check here, so any rule on
     * their format or order is left to the caller.
     */
    private String beginTime;
    private String endTime;
    private String tradeCode;
    private String orderNo;

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getTradeCode() {
        return tradeCode;
    }

    public void setTradeCode(String tradeCode) {
        this.tradeCode = tradeCode;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
