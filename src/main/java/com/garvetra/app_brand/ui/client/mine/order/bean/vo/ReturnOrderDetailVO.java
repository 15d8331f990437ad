/*
 * Carries the detail of one return or refund request as a flat Java bean, with getters, setters
 * and a toString over every field, and no logic of its own. It holds its own id alongside an
 * orderId and orderNo. Times, reasons and status codes are plain strings and the two amounts are
 * doubles, all held exactly as set. As a Serializable type, its OrderGoodsModel field must also be
 * Serializable. With no declared serialVersionUID, changing the field list changes the default one
 * and stops older serialized instances from being read.
 */
package com.garvetra.app_brand.ui.client.mine.order.bean.vo;

import com.garvetra.app_brand.model.OrderGoodsModel;

import java.io.Serializable;

public class ReturnOrderDetailVO implements Serializable {

    /**
     * Each stage has its own time string, null until set; nothing here checks that the times are
     * in order.
     */
    private String adoptTime;// 同意时间
    private String applyTime;// 申请时间
    private String autoReceiveTime;// 自动收货时间
    private String autoRefundTime;// 自动退款时间
    private String cancelTime;// 撤销时间
    /**
     * Id of this record, separate from orderId below.
     */
    private String id;// 退货订单ID
    private String logisticsOrderNo;// 物流订单号
    /**
     * Same goods model type that GoodsItem renders for a row.
     */
    private OrderGoodsModel orderGoodsBasicInfo;// 订单商品
    private String orderId;// 订单ID
    private String orderNo;// 订单编号

    /**
     * Price and refundPrice are independent doubles; nothing here ties the refund amount to the
     * price.
     */
    private double price;// 商品总价
    private String reason;// 申请理由
    private String receiveGoodsTime;// 收货时间
    private String refundExplain;// 退款说明
    private double refundPrice;// 退款金额
    private String refundSucessTime;// 退款成功时间
    /**
     * Int type code, 0 when never set, while the string codes stay null until set.
     */
    private int refundType;// 退货的类型
    /**
     * Kept apart from rejectRefundReason so each rejection has its own text.
     */
    private String rejectApplyReason;// 拒绝申请理由
    private String rejectRefundReason;// 拒绝退款理由

    /**
     * Called storeName in OrderDetailVO; the two classes do not share a field name for it.
     */
    private String shopName;// 店铺名称
    /**
     * String code stored as given, null until set.
     */
    private String statusCode;// 退货状态代码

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

    @Override
    public String toString() {
        // Strings are quoted and numbers are not; a refundPrice of 25.5 prints as refundPrice=25.5
        // and one of 25 as refundPrice=25.0, while orderGoodsBasicInfo uses its own toString.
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
