/*
 * Same shape as LocalityModel except that its list holds SeckillRecordGoods. The three String
 * values come back as "" when null, and the list comes back empty when null.
 */
package com.garvetra.app_brand.bean;

import java.util.ArrayList;
import java.util.List;

public class ReplyModel {
    private String toAanswered;
    private String answered;
    private String ignored;
    private List<SeckillRecordGoods> goodsSeckillRecordVo;

    public String getToAanswered() {
        return toAanswered == null ? "" : toAanswered;
    }

    public void setToAanswered(String toAanswered) {
        this.toAanswered = toAanswered;
    }

    public String getAnswered() {
        return answered == null ? "" : answered;
    }

    public void setAnswered(String answered) {
        this.answered = answered;
    }

    public String getIgnored() {
        return ignored == null ? "" : ignored;
    }

    public void setIgnored(String ignored) {
        this.ignored = ignored;
    }

    /**
     * The empty list returned for a null field is a fresh ArrayList on each call and is never
     * stored, so adding to it changes nothing held here.
     */
    public List<SeckillRecordGoods> getGoodsSeckillRecordVo() {
        return goodsSeckillRecordVo == null ? new ArrayList<>() : goodsSeckillRecordVo;
    }

    public void setGoodsSeckillRecordVo(List<SeckillRecordGoods> goodsSeckillRecordVo) {
        this.goodsSeckillRecordVo = goodsSeckillRecordVo;
    }
}
