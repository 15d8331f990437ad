/*
 * Holds the swipe-to-load container and its RecyclerView target, looked up by id from the given
 * ViewGroup. Both are public fields for the caller to drive, and the layout id comes from
 * initLayoutId.
 */
package com.garvetra.app_brand.ui.brand.goods.viewholder;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_brand.R;
import com.yuanshenbin.basic.base.BasicViewHolder;

public class GoodsAllCommentListVH extends BasicViewHolder {

    public SwipeToLoadLayout swipe_to_load_layout;
    public RecyclerView swipe_target;

    public GoodsAllCommentListVH(ViewGroup view) {
        super(view);
        // Both ids are searched in the passed view after super runs.
        swipe_to_load_layout = view.findViewById(R.id.swipe_to_load_layout);
        swipe_target = view.findViewById(R.id.swipe_target);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.goods_activty_goods_all_comment;
    }

}
