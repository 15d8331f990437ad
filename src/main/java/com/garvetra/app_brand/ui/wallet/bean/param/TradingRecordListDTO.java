/*
 * Query parameters for the transaction record list: the filter fields below plus paging from
 * BaseListDTO. getParam turns them into a URL query string and URL-encodes each text value.
 */
package com.garvetra.app_brand.ui.wallet.bean.param;

import com.wb.base.bean.param.BaseListDTO;
import com.yuanshenbin.basic.util.Utils;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 交易记录入参
 */
public class TradingRecordListDTO extends BaseListDTO implements Serializable {
    // 结束时间
    private String endTime;
    // 订单号
    private String orderNo;
    // 开始时间
    private String startTime;
    // 查询的内容
    private String tradeCode;
    // 交易类型
    private Integer tradeType;

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getTradeCode() {
        return tradeCode;
    }

    public void setTradeCode(String tradeCode) {
        this.tradeCode = tradeCode;
    }

    public Integer getTradeType() {
        return tradeType;
    }

    public void setTradeType(Integer tradeType) {
        this.tradeType = tradeType;
    }

    /**
     * Builds the query string. Page and rows are always sent. Each text filter is added,
     * URL-encoded, only when Utils.isEmpty says it is not empty, and tradeType only when it is
     * non-null. Example: page 1, rows 10, orderNo "A 1" and tradeType 2 give
     * ?page=1&rows=10&orderNo=A+1&tradeType=2.
     */
    public String getParam() {
        StringBuffer param = new StringBuffer();
        param.append("?");
        param.append("page=").append(getPage());
        param.append("&rows=").append(getRows());
        if (!Utils.isEmpty(endTime)) {
            param.append("&endTime=").append(encode(endTime));
        }
        if (!Utils.isEmpty(orderNo)) {
            param.append("&orderNo=").append(encode(orderNo));
        }
        if (!Utils.isEmpty(startTime)) {
            param.append("&startTime=").append(encode(startTime));
        }
        if (!Utils.isEmpty(tradeCode)) {
            param.append("&tradeCode=").append(encode(tradeCode));
        }
        // tradeType is a number, so it is appended without encoding.
        if (tradeType != null) {
            param.append("&tradeType=").append(tradeType);
        }
        return param.toString();
    }

    /**
     * Uses form URL encoding with UTF-8, so a space becomes + and reserved characters become %XX.
     * Every Java platform must support UTF-8, so the fallback to the raw value is not expected to
     * run.
     */
    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    @Override
    public String toString() {
        // Lists only the filter fields; page and rows are left out.
        return "TradingRecordListDTO{" +
                "endTime='" + endTime + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", startTime='" + startTime + '\'' +
                ", tradeCode='" + tradeCode + '\'' +
                ", tradeType=" + tradeType +
                '}';
    }
}
