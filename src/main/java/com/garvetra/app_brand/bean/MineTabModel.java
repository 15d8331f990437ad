/*
 * Pairs an int img with a name; the constructor takes img first.
 */
package com.garvetra.app_brand.bean;

public class MineTabModel {
    public String name;
    public int img;

    public MineTabModel(int img, String name) {
        this.img = img;
        this.name = name;
    }
}
