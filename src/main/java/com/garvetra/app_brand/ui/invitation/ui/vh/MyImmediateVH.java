/*
 * Holds the pull-to-refresh layout and its RecyclerView for an invitation list.
 * MyImmediateFragment and MyIndirectionFragment both use it, reading swipe_to_load_layout and
 * swipe_target to attach the listener, layout manager and adapter.
 */
package com.garvetra.app_brand.ui.invitation.ui.vh;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_brand.R;
import com.yuanshenbin.basic.base.BasicViewHolder;

public class MyImmediateVH extends BasicViewHolder {
    public SwipeToLoadLayout swipe_to_load_layout;
    public RecyclerView swipe_target;

    public MyImmediateVH(View vg) {
        super(vg);
        // The explicit cast means the swipe_target id must resolve to a RecyclerView, or
        // construction throws a ClassCastException.
        swipe_target = (RecyclerView) vg.findViewById(R.id.swipe_target);
        swipe_to_load_layout = vg.findViewById(R.id.swipe_to_load_layout);


    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_my_indirection_invitation_list;
    }
}
