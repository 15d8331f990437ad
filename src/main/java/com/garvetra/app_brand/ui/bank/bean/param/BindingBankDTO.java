/*
 * Collects the form inputs for binding a card into one Serializable object. name, bankNo and code
 * have setters but no getters here, while bankCode, type and phone can also be read back.
 */
package com.garvetra.app_brand.ui.bank.bean.param;

import java.io.Serializable;

/**
 * A bank card to bind: holder, number, bank, card type (BaseEnumManager.BankType), phone and its SMS code.
 */
public class BindingBankDTO implements Serializable {
    private String name;
    private String bankNo;
    private String bankCode;
    /**
     * An int that stays 0 until setType is called.
     */
    private int type;
    private String phone;
    private String code;

    public void setName(String name) {
        this.name = name;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
