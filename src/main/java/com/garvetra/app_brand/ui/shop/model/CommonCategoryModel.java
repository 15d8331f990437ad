/*
 * One node of a category tree: an id, a name and a list of child nodes of the same type.
 * getChildren returns the stored list itself, not a copy, and that list is null until setChildren
 * is called.
 */
package com.garvetra.app_brand.ui.shop.model;

import java.io.Serializable;
import java.util.List;

/**
 * A category of the common category tree (industry, life).
 */
public class CommonCategoryModel implements Serializable {
    private String id;
    private String name;
    private List<CommonCategoryModel> children;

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

    public List<CommonCategoryModel> getChildren() {
        return children;
    }

    public void setChildren(List<CommonCategoryModel> children) {
        this.children = children;
    }
}
