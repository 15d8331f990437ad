/*
 * Callback pair for two image actions, one method each, which a popup calls when the matching
 * option is tapped.
 */
package com.garvetra.app_brand.popup;

public interface ChangeImgPopListener {
    void onClickPhoto();

    void onClickEditImg();
}
