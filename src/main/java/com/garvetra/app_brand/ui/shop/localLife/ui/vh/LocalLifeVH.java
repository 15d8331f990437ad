/*
 * Holds the views of the local-life list screen: the pull-to-refresh container, its RecyclerView
 * and the right-hand title text.
 */
package com.garvetra.app_brand.ui.shop.localLife.ui.vh;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_brand.R;
import com.yuanshenbin.basic.base.BasicViewHolder;

public class LocalLifeVH extends BasicViewHolder {
    public RecyclerView swipe_target;
    public SwipeToLoadLayout swipe_to_load_layout;

    public TextView tv_right;

    public LocalLifeVH(@NonNull ViewGroup parent) {
        super(parent);
        // SwipeToLoadLayout locates its scrolling content by the id swipe_target, which this
        // RecyclerView carries.
        swipe_target = (RecyclerView) parent.findViewById(R.id.swipe_target);
        swipe_to_load_layout = (SwipeToLoadLayout) parent.findViewById(R.id.swipe_to_load_layout);
        tv_right = (TextView) parent.findViewById(R.id.tv_right);
        // Sets the right-hand title text to "添加" (add) on construction, so every screen using this
        // holder shows that label without setting it itself.
        tv_right.setText("添加");
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_local_life;
    }
}
