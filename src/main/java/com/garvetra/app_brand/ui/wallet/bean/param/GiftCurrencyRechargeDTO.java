package com.garvetra.app_brand.ui.wallet.bean.param;

import java.io.Serializable;

/**
 * A gift-coin recharge: the package (giftId, amount paid, coins got) and the pay type (BaseEnumManager.GiftCurrencyPayType).
 */
public class GiftCurrencyRechargeDTO implements Serializable {
    private String giftId;
    private double amount;
    private double num;
    private int payType;

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setNum(double num) {
        this.num = num;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
