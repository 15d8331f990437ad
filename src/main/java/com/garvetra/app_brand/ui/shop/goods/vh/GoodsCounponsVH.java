/*
 * Holds the views of the activity_goods_counpons layout: a SwipeToLoadLayout and the RecyclerView
 * it wraps, both public for the owning screen.
 */
package com.garvetra.app_brand.ui.shop.goods.vh;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_brand.R;
import com.yuanshenbin.basic.base.BasicViewHolder;

public class GoodsCounponsVH extends BasicViewHolder {
    public SwipeToLoadLayout swipe_to_load_layout;
    public RecyclerView swipe_target;

    public GoodsCounponsVH(ViewGroup rootView) {
        super(rootView);
        // Both views are looked up by id in the given root. A field stays null if the root lacks
        // that id.
        swipe_target= (RecyclerView) rootView.findViewById(R.id.swipe_target);
        swipe_to_load_layout= (SwipeToLoadLayout) rootView.findViewById(R.id.swipe_to_load_layout);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_goods_counpons;
    }
}
