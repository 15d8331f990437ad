/*
 * Holds the ImageView of one banner page, found once when the holder is created, so binding only
 * needs to set the picture.
 */
package com.garvetra.app_brand.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;

/**
 * A banner page holding one picture (item_goods_banner_img).
 */
public class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImageHolder(View itemView) {
        super(itemView);
        // The item view must contain img_banner; otherwise the field is null.
        imageView = itemView.findViewById(R.id.img_banner);
    }
}
