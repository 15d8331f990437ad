/*
 * Binds each first-level ClassifyModel into item_classify_left. isChoosed switches the text
 * between #FF6582 and #333333 and the row background between white and #F5F5F5. The adapter keeps
 * no selection of its own; it shows whatever the models hold when the row is bound.
 */
package com.garvetra.app_brand.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.bean.ClassifyModel;

/**
 * The first-level categories; the chosen one is shown on white in the accent colour.
 */
public class ClassifyLeftAdapter extends BaseQuickAdapter<ClassifyModel, BaseViewHolder> {

    public ClassifyLeftAdapter() {
        super(R.layout.item_classify_left, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ClassifyModel item) {
        holder.setText(R.id.tv_name, item.getName());
        holder.setTextColor(R.id.tv_name, item.isChoosed() ? Color.parseColor("#FF6582") : Color.parseColor("#333333"));
        // The colour is set on the whole row (itemView), not only on the text.
        holder.itemView.setBackgroundColor(item.isChoosed() ? Color.WHITE : Color.parseColor("#F5F5F5"));
    }
}
