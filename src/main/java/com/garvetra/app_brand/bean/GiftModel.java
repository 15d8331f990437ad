/*
 * Holds one recharge package's amount and explanation text, plus a flag for which package is
 * picked in a list.
 */
package com.garvetra.app_brand.bean;

import java.io.Serializable;

/**
 * A gift-coin package offered for recharge.
 */
public class GiftModel implements Serializable {
    private String amount;
    private String explain;
    private boolean choosed;

    /**
     * Leaves amount and explain null and choosed false, for code that fills the fields afterwards.
     */
    public GiftModel() {
    }

    /**
     * choosed still starts false here; only the two texts are set.
     */
    public GiftModel(String amount, String explain) {
        this.amount = amount;
        this.explain = explain;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }
}
