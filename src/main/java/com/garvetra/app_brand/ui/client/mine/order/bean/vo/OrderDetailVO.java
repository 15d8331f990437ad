/*
 * Carries the detail of one order as a flat Java bean: plain fields with matching getters and
 * setters, plus a toString that prints every field. It does no validation or derivation, so each
 * value, including amounts, times and status codes, is exactly what a caller set. Because it is
 * Serializable, its two nested objects, AddressVO and OrderGoodsModel, must be Serializable too,
 * or Java serialization of an instance fails at runtime. No serialVersionUID is declared, so Java
 * computes a default one from the class shape, and adding or renaming fields stops instances
 * serialized before the change from being read back.
 */
package com.garvetra.app_brand.ui.client.mine.order.bean.vo;

import com.garvetra.app_brand.model.OrderGoodsModel;

import java.io.Serializable;

public class OrderDetailVO implements Serializable {

    private String businessId;// 业务订单ID
    /**
     * Money values are doubles held as given; nothing here rounds them or checks how they relate
     * to payPrice or deliveryFee.
     */
    private double couponPrice;// 优惠券抵用金额
    /**
     * Times are kept as strings in whatever format the caller supplies; nothing here parses them.
     */
    private String deliverTime;// 发货时间
    private double deliveryFee;// 配送费
    private String evaluateTime;// 评价时间
    /**
     * Nested address object; it stays null unless set, and toString then prints null for it.
     */
    private AddressVO goodsOrderReceiveInfo;// 订单地址信息

    private String id;// 订单ID
    /**
     * OrderGoodsModel is the same goods model type that the return-order detail holds and that
     * GoodsItem renders, so changes to it reach all of them.
     */
    private OrderGoodsModel orderGoodsBasicInfo;// 订单商品
    private String orderNo;// 订单编号
    private String orderTime;// 下单时间
    private double payPrice;// 支付费用
    private String payTime;// 支付时间
    private String receiveTime;// 收货时间
    private String refundExStatus;// 退款状态
    private String refundStatusCode;// 退款订单的状态代码
    /**
     * Unlike the status codes, the return type is an int, and it reads 0 when never set.
     */
    private int refundType;// 退货的类型
    /**
     * Status is a string code; this class attaches no meaning to its values.
     */
    private String statusCode;// 订单状态代码
    private String storeName;// 店铺名称
    private String userId;// 用户ID

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public double getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(double couponPrice) {
        this.couponPrice = couponPrice;
    }

    public String getDeliverTime() {
        return deliverTime;
    }

    public void setDeliverTime(String deliverTime) {
        this.deliverTime = deliverTime;
    }

    public double getDeliveryFee() {
        return deliveryFee;
    }

    public void setDeliveryFee(double deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public String getEvaluateTime() {
        return evaluateTime;
    }

    public void setEvaluateTime(String evaluateTime) {
        this.evaluateTime = evaluateTime;
    }

    public AddressVO getGoodsOrderReceiveInfo() {
        return goodsOrderReceiveInfo;
    }

    public void setGoodsOrderReceiveInfo(AddressVO goodsOrderReceiveInfo) {
        this.goodsOrderReceiveInfo = goodsOrderReceiveInfo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(double payPrice) {
        this.payPrice = payPrice;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public String getRefundExStatus() {
        return refundExStatus;
    }

    public void setRefundExStatus(String refundExStatus) {
        this.refundExStatus = refundExStatus;
    }

    public String getRefundStatusCode() {
        return refundStatusCode;
    }

    public void setRefundStatusCode(String refundStatusCode) {
        this.refundStatusCode = refundStatusCode;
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

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Strings are quoted and numbers are not; doubles print in Java's default form, so a
        // payPrice of 10 appears as payPrice=10.0, and nested objects use their own toString.
        return "OrderDetailVO{" +
                "businessId='" + businessId + '\'' +
                ", couponPrice=" + couponPrice +
                ", deliverTime='" + deliverTime + '\'' +
                ", deliveryFee=" + deliveryFee +
                ", evaluateTime='" + evaluateTime + '\'' +
                ", goodsOrderReceiveInfo=" + goodsOrderReceiveInfo +
                ", id='" + id + '\'' +
                ", orderGoodsBasicInfo=" + orderGoodsBasicInfo +
                ", orderNo='" + orderNo + '\'' +
                ", orderTime='" + orderTime + '\'' +
                ", payPrice=" + payPrice +
                ", payTime='" + payTime + '\'' +
                ", receiveTime='" + receiveTime + '\'' +
                ", refundExStatus='" + refundExStatus + '\'' +
                ", refundStatusCode='" + refundStatusCode + '\'' +
                ", refundType=" + refundType +
                ", statusCode='" + statusCode + '\'' +
                ", storeName='" + storeName + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }
}
