/*
 * Holds the single RecyclerView of the per-category shop list layout. Unlike the other holders
 * here, its constructor takes a plain View rather than a ViewGroup.
 */
package com.garvetra.app_brand.ui.shop.goodsDiscountCoupon.vh;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.yuanshenbin.basic.base.BasicViewHolder;

public class BusinessCircleingListVH extends BasicViewHolder {
    public BusinessCircleingListVH(View parentView) {
        super(parentView);
        swipe_target = (RecyclerView) parentView.findViewById(R.id.swipe_target);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_business_circle_ing_list;
    }

    public RecyclerView swipe_target;
}
