/*
 * Holds one investment range choice: a numeric id and type with the range as display text, which
 * has no setter, so only whatever builds the object fills it.
 */
package com.garvetra.app_brand.model;

import java.io.Serializable;

/**
 * An investment amount range used to filter brands.
 */
public class InvestAmountModel implements Serializable {
    private int id;
    private String range;
    private int type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRange() {
        return range;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
