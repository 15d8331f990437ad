/*
 * Holds one trade record where every value is a string except withdrawCharge, which is a double.
 * amount is also a string, so it is displayed exactly as received, with no numeric formatting.
 */
package com.garvetra.app_brand.ui.wallet.bean.vo;

import java.io.Serializable;

/**
 * A wallet trade record.
 */
public class TradingRecordVO implements Serializable {
    private String orderNo;
    /**
     * TradingRecordViewHolder puts a "+" or "-" in front of this string and shows the result
     * unchanged.
     */
    private String amount;
    /**
     * TradingRecordViewHolder maps this code to the displayed name, and that name decides whether
     * the amount counts as income or expense.
     */
    private String tradeCode;
    private String tradeTime;
    private String tradeType;
    private String payType;
    private String receiptType;
    private String withdrawType;
    private String remark;
    /**
     * The only numeric field; it reads 0.0 when absent.
     */
    private double withdrawCharge;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTradeCode() {
        return tradeCode;
    }

    public void setTradeCode(String tradeCode) {
        this.tradeCode = tradeCode;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getReceiptType() {
        return receiptType;
    }

    public String getWithdrawType() {
        return withdrawType;
    }

    public void setWithdrawType(String withdrawType) {
        this.withdrawType = withdrawType;
    }

    public String getRemark() {
        return remark;
    }

    public double getWithdrawCharge() {
        return withdrawCharge;
    }

    public void setWithdrawCharge(double withdrawCharge) {
        this.withdrawCharge = withdrawCharge;
    }
}
