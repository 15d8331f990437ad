/*
 * Binds a GoodsVideoListModel into a video row: the title text, a background image and a circular
 * avatar. The views are looked up once in initView and refilled on each updateUI.
 */
package com.garvetra.app_brand.ui.brand.goods.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.CircleImageView;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.brand.goods.model.GoodsVideoListModel;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.imageloader.ImageLoader;

public class GoodsVideotListViewHolder extends CommonViewHolder<GoodsVideoListModel> {

    private ImageView ivBgImage;
    private TextView txtLiveTitle;
    private CircleImageView circleImageView;

    public GoodsVideotListViewHolder(View view) {
        super(view);
    }


    @Override
    protected void initView(View view) {
        ivBgImage = (ImageView) findViewById(R.id.iv_bg_image);
        txtLiveTitle = (TextView) findViewById(R.id.txt_live_title);
        circleImageView = (CircleImageView) findViewById(R.id.circleImageView);
    }

    @Override
    public void updateUI(Context context, GoodsVideoListModel data) {
        txtLiveTitle.setText(data.getTitle());
        // The background image is loaded from getPlayUrl, not from a separate cover field.
        ImageLoader.loadImage(context, ivBgImage, data.getPlayUrl());
        // The avatar comes from getPhoto through the same ImageLoader.
        ImageLoader.loadImage(context, circleImageView, data.getPhoto());

    }
}
