package com.garvetra.app_brand.ui.wallet.bean.vo;

import java.io.Serializable;

/**
 * A gift-coin package: the price, the coins it gives (totalAmount) and the bonus coins; choose marks the one picked.
 */
public class DictGiftCoinVO implements Serializable {
    private String giftId;
    private double amount;
    private double totalAmount;
    private int giveAmount;
    private boolean choose;

    public String getGiftId() {
        return giftId;
    }

    public double getAmount() {
        return amount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public int getGiveAmount() {
        return giveAmount;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
