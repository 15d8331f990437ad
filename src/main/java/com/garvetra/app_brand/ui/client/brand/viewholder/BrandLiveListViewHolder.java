/*
 * Holds references to the seven views of a live-list row: cover, small head image, status, user
 * name, review count, title and location. They are found by id in initView. updateUI writes
 * nothing to them, so each row keeps whatever its layout defines.
 */
package com.garvetra.app_brand.ui.client.brand.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.client.shop.model.BrandModel;

import function.adapter.viewholder.CommonViewHolder;
import function.widget.shapeview.view.SuperShapeImageView;
import function.widget.shapeview.view.SuperShapeTextView;

public class BrandLiveListViewHolder extends CommonViewHolder<BrandModel> {
    private TextView review_count_tv;
    private SuperShapeImageView small_head_img;
    private SuperShapeImageView live_cover_img;
    private TextView location_tv;
    /**
     * Public, unlike the other fields, so code holding this view holder can change the status view
     * directly.
     */
    public SuperShapeTextView txt_status;
    private TextView title_tv;
    private TextView name_tv;

    public BrandLiveListViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View view) {
        // name_tv and title_tv are looked up under the ids txt_user_name and txt_title, not under
        // names matching the fields.
        txt_status = (SuperShapeTextView) findViewById(R.id.txt_status);
        live_cover_img = (SuperShapeImageView) findViewById(R.id.live_cover_img);
        small_head_img = (SuperShapeImageView) findViewById(R.id.small_head_img);
        name_tv = (TextView) findViewById(R.id.txt_user_name);
        review_count_tv = (TextView) findViewById(R.id.review_count_tv);
        title_tv = (TextView) findViewById(R.id.txt_title);
        location_tv = (TextView) findViewById(R.id.location_tv);
    }

    @Override
    public void updateUI(Context context, BrandModel model) {

    }
}
