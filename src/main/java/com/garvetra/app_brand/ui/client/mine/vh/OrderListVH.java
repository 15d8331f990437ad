/*
 * Holds the two views of the order list fragment layout, looked up from the given item view: a
 * SwipeToLoadLayout and the RecyclerView with id swipe_target, the id that layout uses to find its
 * scrolling child.
 */
package com.garvetra.app_brand.ui.client.mine.vh;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_brand.R;
import com.yuanshenbin.basic.base.BasicViewHolder;

public class OrderListVH extends BasicViewHolder {


    public RecyclerView swipe_target;
    public SwipeToLoadLayout swipe_to_load_layout;

    public OrderListVH(@NonNull View itemView) {
        super(itemView);

        swipe_target = itemView.findViewById(R.id.swipe_target);
        swipe_to_load_layout = itemView.findViewById(R.id.swipe_to_load_layout);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_order_list;
    }



}
