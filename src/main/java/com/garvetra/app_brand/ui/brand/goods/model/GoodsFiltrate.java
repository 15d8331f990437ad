/*
 * Records the filter chosen in a dialog. categoryId and productName are public fields read and
 * written directly, while the three level names go through getters and setters.
 */
package com.garvetra.app_brand.ui.brand.goods.model;

import java.io.Serializable;

/**
 * The goods list filter picked in the search dialog: category levels and a name.
 */
public class GoodsFiltrate implements Serializable {
    /**
     * Public and unchecked; each stays null until assigned.
     */
    public String categoryId;
    public String productName;
    private String levelOneName;
    private String levelTwoName;
    private String levelThreeName;

    public String getLevelOneName() {
        return levelOneName;
    }

    public void setLevelOneName(String levelOneName) {
        this.levelOneName = levelOneName;
    }

    public String getLevelTwoName() {
        return levelTwoName;
    }

    public void setLevelTwoName(String levelTwoName) {
        this.levelTwoName = levelTwoName;
    }

    public String getLevelThreeName() {
        return levelThreeName;
    }

    public void setLevelThreeName(String levelThreeName) {
        this.levelThreeName = levelThreeName;
    }
}
