package com.garvetra.app_brand.ui.bank.bean.vo;

import java.io.Serializable;

/**
 * A bank the user can pick, with its code.
 */
public class BankCardTypeListVO implements Serializable {
    private String name;
    private String subCode;

    public String getName() {
        return name;
    }

    public String getSubCode() {
        return subCode;
    }
}
