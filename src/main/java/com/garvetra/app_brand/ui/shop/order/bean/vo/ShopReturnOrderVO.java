/*
 * One return order row: the goods' basic info as an OrderGoodsModel, plus the order number, a
 * refund type and a status code.
 */
package com.garvetra.app_brand.ui.shop.order.bean.vo;

import com.garvetra.app_brand.model.OrderGoodsModel;

import java.io.Serializable;

public class ShopReturnOrderVO implements Serializable {
    private OrderGoodsModel orderGoodsBasicInfo;
    /**
     * orderNo, refundType and statusCode match the types of the three ReturnOrderDoDTO constructor
     * arguments, so a row can supply them directly when an operation on it is built.
     */
    private String orderNo;
    /**
     * Primitive int that reads 0 when absent.
     */
    private int refundType;
    private String statusCode;

    public OrderGoodsModel getOrderGoodsBasicInfo() {
        return orderGoodsBasicInfo;
    }

    public void setOrderGoodsBasicInfo(OrderGoodsModel orderGoodsBasicInfo) {
        this.orderGoodsBasicInfo = orderGoodsBasicInfo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getRefundType() {
        return refundType;
    }

    public void setRefundType(int refundType) {
        this.refundType = refundType;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }
}
