/*
 * Holds the views of the business circle gift package list layout: a location label, a right-side
 * label, and a RecyclerView inside a SwipeToLoadLayout. The constructor finds all four by id and
 * leaves them public for the screen code to fill and wire up.
 */
package com.garvetra.app_brand.ui.shop.goodsDiscountCoupon.vh;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_brand.R;
import com.yuanshenbin.basic.base.BasicViewHolder;

public class BusinessCircleGiftPackageListVH extends BasicViewHolder {
    public BusinessCircleGiftPackageListVH(ViewGroup parentView) {
        super(parentView);
        tv_local = (TextView) parentView.findViewById(R.id.tv_local);
        swipe_target = (RecyclerView) parentView.findViewById(R.id.swipe_target);
        swipe_to_load_layout = (SwipeToLoadLayout) parentView.findViewById(R.id.swipe_to_load_layout);
        tv_right = (TextView) parentView.findViewById(R.id.tv_right);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_business_circle_gift_package_list;
    }

    public TextView tv_local;
    public RecyclerView swipe_target;
    public SwipeToLoadLayout swipe_to_load_layout;
    public TextView tv_right;
}
