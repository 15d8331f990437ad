/*
 * Holds the pull-to-refresh layout and its RecyclerView for an invitation list. Both are found in
 * the given view at construction and exposed as public fields for a screen to attach a refresh
 * listener and an adapter.
 */
package com.garvetra.app_brand.ui.invitation.ui.vh;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_brand.R;
import com.yuanshenbin.basic.base.BasicViewHolder;

public class MyIndirectionVH extends BasicViewHolder {
    public SwipeToLoadLayout swipe_to_load_layout;
    public RecyclerView swipe_target;

    public MyIndirectionVH(View vg) {
        super(vg);
        // The cast requires the swipe_target id to be a RecyclerView. The layout lookup needs no
        // cast because findViewById is generic.
        swipe_target = (RecyclerView) vg.findViewById(R.id.swipe_target);
        swipe_to_load_layout = vg.findViewById(R.id.swipe_to_load_layout);


    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_my_immediate_invitation_list;
    }
}
