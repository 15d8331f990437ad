/*
 * Holds the two views of the appointment package list layout: a RecyclerView and the
 * SwipeToLoadLayout around it. Both are looked up by id from the given parent view and left public
 * for the screen to bind.
 */
package com.garvetra.app_brand.ui.shop.goodsDiscountCoupon.vh;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_brand.R;
import com.yuanshenbin.basic.base.BasicViewHolder;

public class AppointmentPackageListVH extends BasicViewHolder {
    public AppointmentPackageListVH(ViewGroup parentView) {
        super(parentView);
        swipe_target = (RecyclerView) parentView.findViewById(R.id.swipe_target);
        swipe_to_load_layout = (SwipeToLoadLayout) parentView.findViewById(R.id.swipe_to_load_layout);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_appointment_package_list;
    }

    public RecyclerView swipe_target;
    public SwipeToLoadLayout swipe_to_load_layout;
}
