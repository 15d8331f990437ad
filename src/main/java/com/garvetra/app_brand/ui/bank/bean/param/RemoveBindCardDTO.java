/*
 * Wraps the single id of the card to unbind, which can be set but not read back.
 */
package com.garvetra.app_brand.ui.bank.bean.param;

import java.io.Serializable;

/**
 * The bank card to unbind.
 */
public class RemoveBindCardDTO implements Serializable {
    private String bankId;

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }
}
