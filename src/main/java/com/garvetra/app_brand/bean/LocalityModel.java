/*
 * Groups three String values, toAanswered, answered and ignored, with a list of Locality items.
 * Every getter substitutes "" or an empty list for null.
 */
package com.garvetra.app_brand.bean;

import java.util.ArrayList;
import java.util.List;

public class LocalityModel {
    private String toAanswered;
    private String answered;
    private String ignored;
    private List<Locality> goodsSeckillRecordVo;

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
     * When the field is null, each call builds a new ArrayList, so items added to the returned
     * list are not kept; setGoodsSeckillRecordVo must be called to hold a list.
     */
    public List<Locality> getGoodsSeckillRecordVo() {
        return goodsSeckillRecordVo == null ? new ArrayList<>() : goodsSeckillRecordVo;
    }

    public void setGoodsSeckillRecordVo(List<Locality> goodsSeckillRecordVo) {
        this.goodsSeckillRecordVo = goodsSeckillRecordVo;
    }
}
