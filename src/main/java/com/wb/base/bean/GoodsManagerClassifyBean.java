/*
 * Holds one node of the category tree; its fields are public and are also reachable through
 * getters and setters for id, name and children.
 */
package com.wb.base.bean;

import java.io.Serializable;
import java.util.List;

/** A goods category with its sub-categories (three levels). */
public class GoodsManagerClassifyBean implements Serializable {

    public String id;
    public String name;
    public String parentId;
    public int level;
    public boolean isSelect;
    /** How many of its sub-categories are selected. */
    public int selectNum;
    /**
     * Null until set; the bean never creates a list itself, so code that walks the tree must check
     * for null.
     */
    public List<GoodsManagerClassifyBean> children;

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

    public List<GoodsManagerClassifyBean> getChildren() {
        return children;
    }

    public void setChildren(List<GoodsManagerClassifyBean> children) {
        this.children = children;
    }
}
