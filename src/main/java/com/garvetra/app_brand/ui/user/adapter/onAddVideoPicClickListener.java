/*
 * Callbacks for the add-picture and add-video buttons, each given the list's moreType tag.
 */
package com.garvetra.app_brand.ui.user.adapter;

public interface onAddVideoPicClickListener {
    void onAddPicClick(int moreType);
    void onAddVideoClick(int moreType);
}
