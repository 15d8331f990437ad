/*
 * Holds the two views of the order list fragment, a RecyclerView and a SwipeToLoadLayout, both
 * looked up by id from the given root view. fragment_order_list is named as the layout.
 */
package com.garvetra.app_brand.ui.shop.order.vh;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_brand.R;
import com.yuanshenbin.basic.base.BasicViewHolder;

public class ShopOrderListVH extends BasicViewHolder {
    public RecyclerView swipe_target;

    public SwipeToLoadLayout swipe_to_load_layout;
    /**
     * Either field is null if the given view holds no view with that id.
     */
    public ShopOrderListVH(View v) {
        super(v);
        swipe_target=v.findViewById(R.id.swipe_target);
        swipe_to_load_layout=v.findViewById(R.id.swipe_to_load_layout);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_order_list;
    }
}
