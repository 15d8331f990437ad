/*
 * Binds a list of image URL strings to list rows, loading each string into the row's background
 * image view with Glide.
 */
package com.garvetra.app_brand.ui.client.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;

import java.util.List;

public class NearbyAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public NearbyAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String s) {
        // Glide cancels any earlier load targeting the same ImageView, so a reused holder does not
        // show the previous row's image.
        ImageView imageView = helper.getView(R.id.iv_bg_image);
        Glide.with(imageView).load(s).into(imageView);
    }
}
