/*
 * Plain holder of the int counters answered, ignored and toAanswered plus a GoodsModel list called
 * goodsSeckillRecordVo, with one getter and one setter per field and no other logic; counters
 * default to 0, the list to null.
 */
package com.garvetra.app_brand.ui.shop.model;

import com.garvetra.app_brand.model.GoodsModel;

import java.util.List;

public class LiveSaleGoodsContainerModel {
    private int answered;
    /**
     * The setter keeps the given reference and the getter returns it unchanged, so callers share
     * one list with this object.
     */
    private List<GoodsModel> goodsSeckillRecordVo;
    private int ignored;
    private int toAanswered;

    public int getAnswered() {
        return answered;
    }

    public void setAnswered(int answered) {
        this.answered = answered;
    }

    public List<GoodsModel> getGoodsSeckillRecordVo() {
        return goodsSeckillRecordVo;
    }

    public void setGoodsSeckillRecordVo(List<GoodsModel> goodsSeckillRecordVo) {
        this.goodsSeckillRecordVo = goodsSeckillRecordVo;
    }

    public int getIgnored() {
        return ignored;
    }

    public void setIgnored(int ignored) {
        this.ignored = ignored;
    }

    public int getToAanswered() {
        return toAanswered;
    }

    public void setToAanswered(int toAanswered) {
        this.toAanswered = toAanswered;
    }
}
