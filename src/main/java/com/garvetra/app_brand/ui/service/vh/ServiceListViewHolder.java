/*
 * Holds the list screen's views. The constructor finds the RecyclerView swipe_target and its
 * enclosing SwipeToLoadLayout, and ServiceListActivity wires both in initAdapter and initEvents.
 */
package com.garvetra.app_brand.ui.service.vh;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_brand.R;
import com.yuanshenbin.basic.base.BasicViewHolder;

public class ServiceListViewHolder extends BasicViewHolder {
    public RecyclerView swipe_target;
    public SwipeToLoadLayout swipe_to_load_layout;

    public ServiceListViewHolder(ViewGroup vg) {
        super(vg);
        // swipe_target is the RecyclerView that receives the LinearLayoutManager and the
        // CommonAdapter in ServiceListActivity.initAdapter.
        swipe_target = vg.findViewById(R.id.swipe_target);
        swipe_to_load_layout = vg.findViewById(R.id.swipe_to_load_layout);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_call_center_list;
    }
}
