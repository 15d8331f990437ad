/*
 * Holds the views of the live-sale list screen: a loading spinner, a pull-to-refresh and load-more
 * container with its RecyclerView, a state container and a tab strip, all looked up once from the
 * given view.
 */
package com.garvetra.app_brand.ui.shop.localLife.ui.vh;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_brand.R;
import com.wb.base.view.GoogleCircleProgressView;
import com.yuanshenbin.basic.base.BasicViewHolder;

public class LiveSaleVH extends BasicViewHolder {
    /**
     * 加载动画
     */
    public GoogleCircleProgressView googleProgress;
    /**
     * SwipeToLoadLayout expects its scrolling content to carry the id swipe_target, which is why
     * the RecyclerView keeps that name.
     */
    public RecyclerView swipe_target;
    public SwipeToLoadLayout swipe_to_load_layout;
    public LinearLayout ll_layout_state;
    /**
     * Bound to R.id.tabLayout, not to an id matching the field name.
     */
    public XTabLayout tabPageIndicator;

    /**
     * The lookups run on the view passed in, so it must already be inflated with
     * fragment_live_sale or a layout using the same ids.
     */
    public LiveSaleVH(@NonNull View view) {
        super(view);
        googleProgress = (GoogleCircleProgressView) view.findViewById(R.id.googleProgress);
        swipe_target = (RecyclerView) view.findViewById(R.id.swipe_target);
        swipe_to_load_layout = (SwipeToLoadLayout) view.findViewById(R.id.swipe_to_load_layout);
        ll_layout_state = (LinearLayout) view.findViewById(R.id.ll_layout_state);
        tabPageIndicator = (XTabLayout)view.findViewById(R.id.tabLayout);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_live_sale;
    }
}
