package com.garvetra.app_brand.ui.bank.bean.vo;

import java.io.Serializable;

/**
 * A bank card the user has bound; type 2 is a credit card.
 */
public class BankCardListVO implements Serializable {
    private String bankId;
    private String name;
    private String bankNo;
    private Integer type;
    private String icon;

    public String getBankId() {
        return bankId;
    }

    public String getName() {
        return name;
    }

    public String getBankNo() {
        return bankNo;
    }

    public Integer getType() {
        return type;
    }

    public String getIcon() {
        return icon;
    }
}
