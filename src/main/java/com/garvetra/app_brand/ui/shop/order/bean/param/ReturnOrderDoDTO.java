package com.garvetra.app_brand.ui.shop.order.bean.param;

import java.io.Serializable;

/** An operation on a return order: the order, the refund type and the status code the operation moves it to. */
public class ReturnOrderDoDTO implements Serializable {
    private String orderNo;
    private int refundType;
    private String statusCode;
    private String rejectApplyReason;
    private String rejectRefundReason;

    public ReturnOrderDoDTO(String orderNo, int refundType, String statusCode) {
        this.orderNo = orderNo;
        this.refundType = refundType;
        this.statusCode = statusCode;
    }

    public String getRejectApplyReason() {
        return rejectApplyReason;
    }

    public void setRejectApplyReason(String rejectApplyReason) {
        this.rejectApplyReason = rejectApplyReason;
    }

    public String getRejectRefundReason() {
        return rejectRefundReason;
    }

    public void setRejectRefundReason(String rejectRefundReason) {
        this.rejectRefundReason = rejectRefundReason;
    }
}
