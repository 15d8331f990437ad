/*
 * Plain holder of an int bg, a name and a selection flag, all public fields that callers read and
 * change directly.
 */
package com.garvetra.app_brand.bean;

/**
 * "兴趣"
 */
public class InterestModel {
    public int bg;
    public String name;
    public boolean isChoosed;

    /**
     * isChoosed keeps its default of false in this constructor.
     */
    public InterestModel(int bg, String name) {
        this.bg = bg;
        this.name = name;
    }

    public InterestModel(int bg, String name, boolean isChoosed) {
        this.bg = bg;
        this.name = name;
        this.isChoosed = isChoosed;
    }
}
