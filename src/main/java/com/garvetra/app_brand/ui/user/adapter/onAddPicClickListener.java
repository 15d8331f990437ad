/*
 * Callback for an add-picture button, given the list's moreType tag.
 */
package com.garvetra.app_brand.ui.user.adapter;

public interface onAddPicClickListener {
    void onAddPicClick(int moreType);
}
