package com.garvetra.app_brand.ui.wallet.bean.vo;

import java.io.Serializable;

/**
 * The user's wallet: the balance (money) and the amount waiting to be settled (pendingMoney).
 */
public class WalletVO implements Serializable {
    private double money;
    private double pendingMoney;

    public double getMoney() {
        return money;
    }

    public double getPendingMoney() {
        return pendingMoney;
    }
}
