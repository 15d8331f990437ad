/*
 * Shows one store as a search result row. initView looks up the logo, name, score, rating and
 * fan-count views once, and updateUI fills them from the model's fields each time a store is
 * bound.
 */
package com.garvetra.app_brand.ui.client.home.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.model.StoreInfoModel;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.StringUtil;
import function.utils.imageloader.ImageLoader;
import function.widget.shapeview.view.SuperShapeImageView;

/**
 * 门店Holder
 */
public class SearchStoreViewHolder extends CommonViewHolder<StoreInfoModel> {

    private SuperShapeImageView ivStoreLogo;
    private TextView txtStoreName;
    private AppCompatRatingBar ratingBar;
    private TextView tvStoreScore;
    private TextView txtFansCount;

    public SearchStoreViewHolder(View view) {
        super(view);
    }

    @Override
    protected void initView(View itemView) {
        // The logo is looked up by the iv_goods_image id, so the row layout must declare that id.
        ivStoreLogo = findViewById(R.id.iv_goods_image);
        txtStoreName = findViewById(R.id.txt_store_name);
        ratingBar = findViewById(R.id.rating_bar);
        tvStoreScore = findViewById(R.id.tv_store_score);
        txtFansCount = findViewById(R.id.txt_fans_count);
    }

    @Override
    public void updateUI(Context context, StoreInfoModel model) {
        ImageLoader.loadImage(context, ivStoreLogo, model.getLogoPath());
        txtStoreName.setText(StringUtil.getString(model.getName()));
        // The score appears twice: as text with the 分 suffix here, and as stars below. A score of
        // 4.5 reads "4.5分".
        tvStoreScore.setText(String.format("%s分", model.getScore()));
        txtFansCount.setText(StringUtil.getString(model.getFansCount()) + "粉丝");
        ratingBar.setRating(model.getScore());
    }
}
