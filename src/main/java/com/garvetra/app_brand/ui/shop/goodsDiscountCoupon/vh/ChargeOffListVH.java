/*
 * Holds the views of a record list screen that uses the activity_suit_shop_list layout. They are a
 * RecyclerView inside a SwipeToLoadLayout, a count label, a right-side label, two time fields, two
 * bottom text views and a DrawerLayout. The constructor finds each view once by id.
 */
package com.garvetra.app_brand.ui.shop.goodsDiscountCoupon.vh;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_brand.R;
import com.yuanshenbin.basic.base.BasicViewHolder;
import com.yuanshenbin.basic.widget.ITextView;

public class ChargeOffListVH extends BasicViewHolder {
    public ChargeOffListVH(ViewGroup parentView) {
        super(parentView);
        swipe_target = (RecyclerView) parentView.findViewById(R.id.swipe_target);
        swipe_to_load_layout = (SwipeToLoadLayout) parentView.findViewById(R.id.swipe_to_load_layout);
        // This id comes from the com.wb.base R class, not this app's own R class. If the layout
        // has no view with that id, tv_num stays null.
        tv_num = (TextView) parentView.findViewById(com.wb.base.R.id.tv_num);
        tv_right = (TextView) parentView.findViewById(R.id.tv_right);
        // The label text is fixed here at construction, before any screen code runs.
        tv_right.setText("筛选");

        tv_start_time = (ITextView) parentView.findViewById(R.id.tv_start_time);
        tv_end_time = (ITextView) parentView.findViewById(R.id.tv_end_time);
        tv_left_bottom = (TextView) parentView.findViewById(R.id.tv_left_bottom);
        tv_right_bottom = (TextView) parentView.findViewById(R.id.tv_right_bottom);

        dl_right = (DrawerLayout) parentView.findViewById(R.id.dl_right);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_suit_shop_list;
    }

    public RecyclerView swipe_target;
    public SwipeToLoadLayout swipe_to_load_layout;
    public TextView tv_num;
    public TextView tv_right;

    public ITextView tv_start_time;
    public ITextView tv_end_time;
    public TextView tv_left_bottom;
    public TextView tv_right_bottom;

    public DrawerLayout dl_right;
}
