/*
 * Holds the views of the seller return order list screen: a search field, a swipe container and
 * its RecyclerView. All are looked up once in the constructor for other classes to use.
 */
package com.garvetra.app_brand.ui.shop.order.vh;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_brand.R;
import com.yuanshenbin.basic.base.BasicViewHolder;

import function.utils.customtext.ClearEditText;

public class ShopReturnOrderListVH extends BasicViewHolder {

    /**
     * The id swipe_target is the name SwipeToLoadLayout uses to locate its content view.
     */
    public RecyclerView swipe_target;
    public SwipeToLoadLayout swipe_to_load_layout;
    public ClearEditText et_search;


    public ShopReturnOrderListVH(ViewGroup vg) {
        super(vg);
        swipe_target = vg.findViewById(R.id.swipe_target);
        swipe_to_load_layout = vg.findViewById(R.id.swipe_to_load_layout);
        et_search = vg.findViewById(R.id.et_search);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_return_order_list;
    }


}
