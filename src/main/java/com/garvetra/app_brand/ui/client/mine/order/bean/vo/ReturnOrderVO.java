/*
 * Read-only entry of the return list: id, order number, status code, refund type and the goods'
 * OrderGoodsModel summary.
 */
package com.garvetra.app_brand.ui.client.mine.order.bean.vo;

import com.garvetra.app_brand.model.OrderGoodsModel;

import java.io.Serializable;

/**
 * A return / refund in the user's return list.
 */
public class ReturnOrderVO implements Serializable {
    private String id;
    private String orderNo;
    private String statusCode;
    /**
     * statusCode is a String while refundType is an int; this class maps neither to a name.
     */
    private int refundType;
    private OrderGoodsModel orderGoodsBasicInfo;

    public String getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public int getRefundType() {
        return refundType;
    }

    /**
     * Returns the nested goods object as held, so it may be null.
     */
    public OrderGoodsModel getOrderGoodsBasicInfo() {
        return orderGoodsBasicInfo;
    }
}
