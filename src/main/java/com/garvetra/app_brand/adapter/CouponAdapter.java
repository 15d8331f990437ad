/*
 * Binds each RSStoreCouponList into item_coupon_popup: its name, its price after "¥", and a
 * validity line formatted from core_coupon_validity.
 */
package com.garvetra.app_brand.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.goods.bean.result.RSStoreCouponList;

/**
 * The coupons of a store: name, price and validity.
 */
public class CouponAdapter extends BaseQuickAdapter<RSStoreCouponList, BaseViewHolder> {

    public CouponAdapter() {
        super(R.layout.item_coupon_popup, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RSStoreCouponList item) {
        holder.setText(R.id.tv_name, item.getName());
        // A null price shows "¥" alone.
        holder.setText(R.id.tv_price, "¥" + (item.getPrice() == null ? "" : item.getPrice()));
        // A null start or end time is passed as an empty string into the format, so the line still
        // renders.
        holder.setText(R.id.tv_time, holder.itemView.getContext().getString(R.string.core_coupon_validity,
                item.getValidityStartTime() == null ? "" : item.getValidityStartTime(),
                item.getValidityEndTime() == null ? "" : item.getValidityEndTime()));
    }
}
