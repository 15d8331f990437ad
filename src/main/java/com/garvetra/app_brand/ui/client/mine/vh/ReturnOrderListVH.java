/*
 * Holds the views of the return-order list screen. The constructor looks up the RecyclerView, its
 * SwipeToLoadLayout container and the clearable search box in parent, and exposes them as public
 * fields for the screen code to wire up.
 */
package com.garvetra.app_brand.ui.client.mine.vh;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_brand.R;
import com.yuanshenbin.basic.base.BasicViewHolder;

import function.utils.customtext.ClearEditText;

public class ReturnOrderListVH extends BasicViewHolder {

    @Override
    protected int initLayoutId() {
        return R.layout.activity_return_order_list;
    }


    public RecyclerView swipe_target;

    public SwipeToLoadLayout swipe_to_load_layout;

    public ClearEditText et_search;

    public ReturnOrderListVH(ViewGroup parent) {
        super(parent);
        swipe_target = parent.findViewById(R.id.swipe_target);
        swipe_to_load_layout = parent.findViewById(R.id.swipe_to_load_layout);
        et_search = parent.findViewById(R.id.et_search);
    }
}
