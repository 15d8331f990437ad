package com.garvetra.app_brand.adapter;

/**
 * A category was picked in the category popup: the ids of its three levels and its name.
 */
public interface ClassifyPopClickListener {
    void PopClick(String classId1, String classId2, String classId3, String className);
}
