/*
 * Holds the pull-to-refresh wrapper and the list it contains for the activity_appraise_list
 * screen, looked up from the parent passed to the constructor.
 */
package com.garvetra.app_brand.ui.client.life.vh;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_brand.R;
import com.yuanshenbin.basic.base.BasicViewHolder;

public class AppraiseListVH extends BasicViewHolder {

    /**
     * The RecyclerView inside swipe_to_load_layout that shows the scrolling content.
     */
    public RecyclerView swipe_target;
    public SwipeToLoadLayout swipe_to_load_layout;
    public AppraiseListVH(ViewGroup parent) {
        super(parent);
        swipe_target = parent.findViewById(R.id.swipe_target);
        swipe_to_load_layout = parent.findViewById(R.id.swipe_to_load_layout);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_appraise_list;
    }
}
