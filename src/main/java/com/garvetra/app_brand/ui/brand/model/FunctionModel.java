/*
 * Describes one list or grid item. Each constructor fills a different subset of fields: image and
 * name; image, category and name; couponNum and name; or name and id. Fields a constructor skips
 * keep their defaults, so image is 0 and the strings are null when unused.
 */
package com.garvetra.app_brand.ui.brand.model;

import java.io.Serializable;

/**
 * An entry of a function grid or list: an icon (image resource or imagePath), a name and an optional count (couponNum) or line (category).
 */
public class FunctionModel implements Serializable {
    private int id;
    private String name;
    /**
     * An int, which stays 0 when the object is built by a constructor that takes no image.
     */
    private int image;
    private String imagePath;
    private String category;
    private String couponNum;
    /**
     * There is no setter or constructor argument for this field, so through this class it stays
     * false.
     */
    private boolean goneBottomLine;

    public FunctionModel() {
    }

    public FunctionModel(int image, String name) {
        this.image = image;
        this.name = name;
    }

    public FunctionModel(int image, String category, String name) {
        this.image = image;
        this.category = category;
        this.name = name;
    }

    /**
     * The argument types alone separate this from FunctionModel(int, String): ("3", name) sets
     * couponNum, while (5, name) sets image.
     */
    public FunctionModel(String couponNum, String name) {
        this.couponNum = couponNum;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(String couponNum) {
        this.couponNum = couponNum;
    }

    public boolean isGoneBottomLine() {
        return goneBottomLine;
    }

    /**
     * The argument order separates this from FunctionModel(int, String): ("A", 7) sets id to 7,
     * while (7, "A") sets image to 7.
     */
    public FunctionModel(String name, int id) {
        this.name = name;
        this.id = id;
    }

    /** The name, as a picker shows it. */
    public String getPickerViewText() {
        return name;
    }
}
