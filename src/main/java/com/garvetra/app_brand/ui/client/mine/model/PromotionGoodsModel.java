/*
 * Carries one promotable goods item for the star promoter's list: id, name, cover, sales count,
 * three price strings, the proportion and commission figures and the library flag.
 */
package com.garvetra.app_brand.ui.client.mine.model;

import java.io.Serializable;

/**
 * A goods the star promoter can promote: price, commission and whether it is in the promoter's goods library (collectStatus 0 in, 1 not).
 */
public class PromotionGoodsModel implements Serializable {
    private String id;
    private String name;
    private String cover;
    /**
     * Proportion and commission are separate strings, and nothing here computes one from the other
     * or from a price.
     */
    private String proportion;
    private String commission;
    private String salesNum;
    /**
     * scribingPrice, minPrice and seckillPrice are kept apart as text, so the caller picks which
     * one to show.
     */
    private String scribingPrice;
    private String minPrice;
    private String seckillPrice;
    private int collectStatus;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getProportion() {
        return proportion;
    }

    public String getCommission() {
        return commission;
    }

    public String getSalesNum() {
        return salesNum;
    }

    public String getScribingPrice() {
        return scribingPrice;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public String getSeckillPrice() {
        return seckillPrice;
    }

    public int getCollectStatus() {
        return collectStatus;
    }

    /**
     * collectStatus is the only field with a setter, so a caller can flip the library flag on an
     * item it already holds.
     */
    public void setCollectStatus(int collectStatus) {
        this.collectStatus = collectStatus;
    }
}
