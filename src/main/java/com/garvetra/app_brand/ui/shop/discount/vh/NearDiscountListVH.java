/*
 * Holds the views of the discount list page: it looks up the RecyclerView and the refresh
 * container under the given root view.
 */
package com.garvetra.app_brand.ui.shop.discount.vh;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_brand.R;
import com.yuanshenbin.basic.base.BasicViewHolder;

public class NearDiscountListVH extends BasicViewHolder {
    public RecyclerView swipe_target;
    public SwipeToLoadLayout swipe_to_load_layout;

    public NearDiscountListVH(View itemView) {
        super(itemView);
        swipe_target =  itemView.findViewById(R.id.swipe_target);
        swipe_to_load_layout =  itemView.findViewById(R.id.swipe_to_load_layout);
    }

    /**
     * Returns the same layout the fragment inflates, so the IDs looked up above exist in it.
     */
    @Override
    protected int initLayoutId() {
        return R.layout.fragment_near_discount_list;
    }
}
