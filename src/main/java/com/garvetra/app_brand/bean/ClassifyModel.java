/*
 * Models one category node whose children are more ClassifyModel nodes, so a whole category tree
 * is held as nested objects with no depth limit set here.
 */
package com.garvetra.app_brand.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A goods or industry category with its sub-categories; choosed marks the one picked in a list.
 */
public class ClassifyModel implements Serializable {
    private String id;
    private String name;
    private String imagePath;
    private int type;
    /**
     * Nothing here creates this list, so it stays null until set and must be checked before
     * iterating.
     */
    private ArrayList<ClassifyModel> children;
    /**
     * Selection state is kept on the model itself, so it is serialized along with the data.
     */
    private boolean choosed;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImagePath() {
        return imagePath;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ArrayList<ClassifyModel> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<ClassifyModel> children) {
        this.children = children;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }
}
