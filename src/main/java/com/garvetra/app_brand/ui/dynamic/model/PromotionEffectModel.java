/*
 * Either a promotion figure built with the three-argument constructor or a bare entry from the
 * no-arg one; select marks the chosen entry.
 */
package com.garvetra.app_brand.ui.dynamic.model;

/**
 * One promotion figure (title, icon, count) or one selectable audience size of a video promotion.
 */
public class PromotionEffectModel {
    private String title;
    private int resId;
    private int count;
    private boolean select;

    /**
     * Leaves title null, resId and count 0 and select false.
     */
    public PromotionEffectModel() {
    }

    /**
     * select is not taken here; it starts false.
     */
    public PromotionEffectModel(String title, int resId, int count) {
        this.title = title;
        this.resId = resId;
        this.count = count;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getResId() {
        return resId;
    }

    public int getCount() {
        return count;
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
