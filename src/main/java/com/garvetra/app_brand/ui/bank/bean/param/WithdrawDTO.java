/*
 * Packs one withdrawal request into a Serializable object. amount has only a setter, while the
 * fee, the way and the bank id can also be read back.
 */
package com.garvetra.app_brand.ui.bank.bean.param;

import java.io.Serializable;

/**
 * A withdrawal: amount, fee, the way (BaseEnumManager.RechargeType) and, for a bank card, its id.
 */
public class WithdrawDTO implements Serializable {
    /**
     * Both money values are doubles and stay 0.0 if never set.
     */
    private double amount;
    private double withdrawCharge;
    private String withdrawType;
    /**
     * Stays null unless setBankId is called.
     */
    private String bankId;

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getWithdrawCharge() {
        return withdrawCharge;
    }

    public void setWithdrawCharge(double withdrawCharge) {
        this.withdrawCharge = withdrawCharge;
    }

    public String getWithdrawType() {
        return withdrawType;
    }

    public void setWithdrawType(String withdrawType) {
        this.withdrawType = withdrawType;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }
}
