/*
 * Binds each SkuModel into item_attributes and shows its attribute name. isChoosed switches both
 * the text colour (#FF6582 or #333333) and the background drawable. The choice lives only in each
 * model's isChoosed; a change shows once the row is bound again.
 */
package com.garvetra.app_brand.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.bean.SkuModel;

/**
 * The SKUs of a goods item to pick from; the chosen one is outlined in the accent colour.
 */
public class AttributesAdapter extends BaseQuickAdapter<SkuModel, BaseViewHolder> {

    public AttributesAdapter() {
        super(R.layout.item_attributes, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SkuModel item) {
        holder.setText(R.id.tv_attr_name, item.getAttrName());
        // The colour and the background both read isChoosed, so the two always agree.
        holder.setTextColor(R.id.tv_attr_name, item.isChoosed() ? Color.parseColor("#FF6582") : Color.parseColor("#333333"));
        holder.setBackgroundResource(R.id.tv_attr_name, item.isChoosed() ? R.drawable.core_bg_attr_checked : R.drawable.core_bg_attr_normal);
    }
}
