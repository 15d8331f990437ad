/*
 * Holds one after-sale return or refund record as a plain bean: twenty-one private fields, each
 * with a getter and setter that store and return the value unchanged, plus a toString that prints
 * them all. Nothing here validates values, orders the timestamps or relates the amounts to each
 * other; callers read back exactly what was set, with null for unset text and objects and 0 for
 * unset numbers. Java serialization of the whole object also needs the nested OrderGoodsModel to
 * be serializable.
 */
package com.garvetra.app_brand.ui.shop.order.bean.vo;

import com.garvetra.app_brand.model.OrderGoodsModel;

import java.io.Serializable;

/**
 * 退货退款
 */

public class ShopReturnOrderDetailVO implements Serializable {
    /**
     * Every timestamp in this class is a String kept as received, so comparing dates or computing
     * a countdown from adoptTime has to be done by the caller after parsing.
     */
    private String adoptTime;//同意退款时间（开始倒计时时间）
    private String applyTime;//申请退款时间
    private String autoReceiveTime;//自动确认收货时间
    private String autoRefundTime;//打款给会员的时间
    private String cancelTime;//取消时间
    private String id;
    private String logisticsOrderNo;//物流单号
    /**
     * Stored and returned by reference, so changes made through the returned object are visible in
     * this bean too.
     */
    private OrderGoodsModel orderGoodsBasicInfo;//订单中商品基础信息
    /**
     * orderId and orderNo are kept side by side, and neither is filled in from the other.
     */
    private String orderId;//购买的订单id
    private String orderNo;//订单号
    /**
     * price and refundPrice are independent doubles that this class never compares. Price 100.0
     * and refundPrice 80.0 are both stored as given, and whether they must match is up to the
     * caller.
     */
    private double price;//售后所需退货金额
    private String reason;//退货原因
    private String receiveGoodsTime;//收货方收到退货商品的时间
    private String refundExplain;//申请售后时填写的问题描述
    private double refundPrice;//实际退款金额
    private String refundSucessTime;//退款成功时间
    /**
     * A primitive int, so a record with no after-sale type set reads as 0, not null.
     */
    private int refundType;//售后类型
    /**
     * rejectApplyReason and rejectRefundReason are separate fields; setting one leaves the other
     * untouched and possibly null.
     */
    private String rejectApplyReason;//拒绝退款时填写的拒绝理由
    private String rejectRefundReason;//拒绝退款的理由
    private String shopName;//购卖的商品店铺名称
    private String statusCode;//售后单的状态

    public String getAdoptTime() {
        return adoptTime;
    }

    public void setAdoptTime(String adoptTime) {
        this.adoptTime = adoptTime;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getAutoReceiveTime() {
        return autoReceiveTime;
    }

    public void setAutoReceiveTime(String autoReceiveTime) {
        this.autoReceiveTime = autoReceiveTime;
    }

    public String getAutoRefundTime() {
        return autoRefundTime;
    }

    public void setAutoRefundTime(String autoRefundTime) {
        this.autoRefundTime = autoRefundTime;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLogisticsOrderNo() {
        return logisticsOrderNo;
    }

    public void setLogisticsOrderNo(String logisticsOrderNo) {
        this.logisticsOrderNo = logisticsOrderNo;
    }

    public OrderGoodsModel getOrderGoodsBasicInfo() {
        return orderGoodsBasicInfo;
    }

    public void setOrderGoodsBasicInfo(OrderGoodsModel orderGoodsBasicInfo) {
        this.orderGoodsBasicInfo = orderGoodsBasicInfo;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getReceiveGoodsTime() {
        return receiveGoodsTime;
    }

    public void setReceiveGoodsTime(String receiveGoodsTime) {
        this.receiveGoodsTime = receiveGoodsTime;
    }

    public String getRefundExplain() {
        return refundExplain;
    }

    public void setRefundExplain(String refundExplain) {
        this.refundExplain = refundExplain;
    }

    public double getRefundPrice() {
        return refundPrice;
    }

    public void setRefundPrice(double refundPrice) {
        this.refundPrice = refundPrice;
    }

    public String getRefundSucessTime() {
        return refundSucessTime;
    }

    public void setRefundSucessTime(String refundSucessTime) {
        this.refundSucessTime = refundSucessTime;
    }

    public int getRefundType() {
        return refundType;
    }

    public void setRefundType(int refundType) {
        this.refundType = refundType;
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

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Builds a one-line dump labelled ReturnOrderDetailVO, quoting string fields and printing
     * numbers and the nested object bare. For example, adoptTime unset and price 12.5 give
     * ReturnOrderDetailVO{adoptTime='null', ... , price=12.5, with the nested OrderGoodsModel
     * printed through its own toString.
     */
    @Override
    public String toString() {
        return "ReturnOrderDetailVO{" +
                "adoptTime='" + adoptTime + '\'' +
                ", applyTime='" + applyTime + '\'' +
                ", autoReceiveTime='" + autoReceiveTime + '\'' +
                ", autoRefundTime='" + autoRefundTime + '\'' +
                ", cancelTime='" + cancelTime + '\'' +
                ", id='" + id + '\'' +
                ", logisticsOrderNo='" + logisticsOrderNo + '\'' +
                ", orderGoodsBasicInfo=" + orderGoodsBasicInfo +
                ", orderId='" + orderId + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", price=" + price +
                ", reason='" + reason + '\'' +
                ", receiveGoodsTime='" + receiveGoodsTime + '\'' +
                ", refundExplain='" + refundExplain + '\'' +
                ", refundPrice=" + refundPrice +
                ", refundSucessTime='" + refundSucessTime + '\'' +
                ", refundType=" + refundType +
                ", rejectApplyReason='" + rejectApplyReason + '\'' +
                ", rejectRefundReason='" + rejectRefundReason + '\'' +
                ", shopName='" + shopName + '\'' +
                ", statusCode='" + statusCode + '\'' +
                '}';
    }
}
