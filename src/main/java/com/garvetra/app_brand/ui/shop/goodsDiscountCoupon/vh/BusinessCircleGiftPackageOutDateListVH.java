/*
 * Holds the RecyclerView and SwipeToLoadLayout declared in the
 * activity_business_circle_gift_package_out_date_list layout. Each is found by id in the
 * constructor and exposed publicly for the owning screen to bind data and refresh handling.
 */
package com.garvetra.app_brand.ui.shop.goodsDiscountCoupon.vh;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_brand.R;
import com.yuanshenbin.basic.base.BasicViewHolder;

public class BusinessCircleGiftPackageOutDateListVH extends BasicViewHolder {
    public BusinessCircleGiftPackageOutDateListVH(ViewGroup parentView) {
        super(parentView);
        swipe_target = (RecyclerView) parentView.findViewById(R.id.swipe_target);
        swipe_to_load_layout = (SwipeToLoadLayout) parentView.findViewById(R.id.swipe_to_load_layout);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_business_circle_gift_package_out_date_list;
    }

    public RecyclerView swipe_target;
    public SwipeToLoadLayout swipe_to_load_layout;
}
