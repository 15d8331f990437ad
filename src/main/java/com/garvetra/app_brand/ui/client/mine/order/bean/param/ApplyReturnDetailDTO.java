/*
 * Mutable request body for a return or refund application: order number, refund amount, reason,
 * logistics number and an explanation, each set by the caller.
 */
package com.garvetra.app_brand.ui.client.mine.order.bean.param;

import java.io.Serializable;

/**
 * A return / refund application of an order.
 */
public class ApplyReturnDetailDTO implements Serializable {
    private String orderNo;
    /**
     * refundMoney is a double with no rounding or range check in this class.
     */
    private double refundMoney;
    private String reason;
    /**
     * logisticsOrderNo has no default value, so it stays null unless setLogisticsOrderNo is
     * called.
     */
    private String logisticsOrderNo;
    private String explain;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public double getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(double refundMoney) {
        this.refundMoney = refundMoney;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getLogisticsOrderNo() {
        return logisticsOrderNo;
    }

    public void setLogisticsOrderNo(String logisticsOrderNo) {
        this.logisticsOrderNo = logisticsOrderNo;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }
}
