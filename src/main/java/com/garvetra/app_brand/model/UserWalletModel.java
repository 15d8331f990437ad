package com.garvetra.app_brand.model;

import java.io.Serializable;

/**
 * The signed-in user's wallet balance.
 */
public class UserWalletModel implements Serializable {
    private String money;

    public String getMoney() {
        return money;
    }
}
