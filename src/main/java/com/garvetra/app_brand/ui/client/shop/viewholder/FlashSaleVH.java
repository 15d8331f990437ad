/*
 * Holds the views of the fragment_flash_sale layout: a RecyclerView inside a SwipeToLoadLayout, a
 * circular progress view and the state-layout container. Each one is looked up once by id in the
 * constructor.
 */
package com.garvetra.app_brand.ui.client.shop.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_brand.R;
import com.wb.base.view.GoogleCircleProgressView;
import com.yuanshenbin.basic.base.BasicViewHolder;

public class FlashSaleVH extends BasicViewHolder {

    public GoogleCircleProgressView googleProgress;
    public RecyclerView swipe_target;
    public SwipeToLoadLayout swipe_to_load_layout;
    public LinearLayout ll_layout_state;

    public FlashSaleVH(View itemView) {
        super(itemView);
        googleProgress = itemView.findViewById(R.id.googleProgress);
        swipe_target = itemView.findViewById(R.id.swipe_target);
        swipe_to_load_layout = itemView.findViewById(R.id.swipe_to_load_layout);
        ll_layout_state = itemView.findViewById(R.id.ll_layout_state);

    }

    /**
     * Layout id the base holder reports; it must contain all four ids used above, or the matching
     * field stays null.
     */
    @Override
    protected int initLayoutId() {
        return R.layout.fragment_flash_sale;
    }
}
