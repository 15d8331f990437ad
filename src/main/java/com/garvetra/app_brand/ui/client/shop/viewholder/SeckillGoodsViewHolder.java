/*
 * A list-item holder typed to GoodsModel whose view setup and binding hooks both have empty
 * bodies, so binding a model leaves the item view as it was laid out.
 */
package com.garvetra.app_brand.ui.client.shop.viewholder;

import android.content.Context;
import android.view.View;

import com.garvetra.app_brand.model.GoodsModel;

import function.adapter.viewholder.CommonViewHolder;

public class SeckillGoodsViewHolder extends CommonViewHolder<GoodsModel> {
    public SeckillGoodsViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
    }

    @Override
    public void updateUI(Context context, GoodsModel object) {
    }
}
