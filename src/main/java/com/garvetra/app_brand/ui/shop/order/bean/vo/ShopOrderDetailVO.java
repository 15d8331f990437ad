/*
 * Holds one store order's detail as a plain bean: nineteen private fields, each with a getter and
 * setter that store and return the value unchanged, plus a toString that prints every field. No
 * method checks or converts a value, so callers get exactly what was set: null for unset text and
 * object fields, and 0 for unset numbers. Because it implements Serializable, Java serialization
 * of the whole object also needs the nested AddressVO and OrderGoodsModel to be serializable.
 */
package com.garvetra.app_brand.ui.shop.order.bean.vo;

import com.garvetra.app_brand.model.OrderGoodsModel;
import com.garvetra.app_brand.ui.client.mine.order.bean.vo.AddressVO;

import java.io.Serializable;

/**
 * 店铺订单详情
 */

public class ShopOrderDetailVO implements Serializable {
    private String businessId;//商品业务id
    /**
     * This amount, deliveryFee and payPrice are doubles, so they carry binary floating-point
     * rounding. Nothing in this class adds them up or checks payPrice against the others.
     */
    private double couponPrice;//优惠券价格
    /**
     * Every time field in this class is a String kept as received. The class does no parsing or
     * formatting, so any date arithmetic must happen in the caller.
     */
    private String deliverTime;//发货时间
    private double deliveryFee;//配送费
    private String evaluateTime;//评价时间
    /**
     * Nested objects are stored by reference, so a change made through the object a getter returns
     * also shows up in this bean.
     */
    private AddressVO goodsOrderReceiveInfo;//收货地址详情
    /**
     * id is a separate field from orderNo. The class keeps both and never derives one from the
     * other.
     */
    private String id;
    private OrderGoodsModel orderGoodsBasicInfo;//订单中商品基础信息
    private String orderNo;//订单号
    private String orderTime;//下单时间
    private double payPrice;//支付价格
    private String payTime;//支付时间
    private String receiveTime;//确认收货时间
    private String refundExStatus;//退款扩展状态
    private String refundStatusCode;//退款状态码
    /**
     * Unlike the string status codes, refundType is a primitive int, so an order whose refund type
     * was never set reads as 0 rather than null.
     */
    private int refundType;// 退款类型
    private String statusCode;//订单状态
    private String storeName;//店铺名称
    private String userId;//购买者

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

    /**
     * Builds a one-line dump labelled OrderDetailVO. String fields are quoted, while numbers and
     * nested objects are printed bare through their own toString. For example, businessId "b1" and
     * couponPrice 5 make the text start OrderDetailVO{businessId='b1', couponPrice=5.0, and an
     * unset string prints as 'null'.
     */
    @Override
    public String toString() {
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
