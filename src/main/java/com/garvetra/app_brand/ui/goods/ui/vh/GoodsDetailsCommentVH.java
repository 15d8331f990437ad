/*
 * Holds the views of the fragment_goodsevaluate layout for the comment tab: the swipe container
 * and its RecyclerView, the comment summary view, a progress view and a state layout, each found
 * by id in the constructor.
 */
package com.garvetra.app_brand.ui.goods.ui.vh;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_brand.R;
import com.wb.base.view.CommentStyleView;
import com.wb.base.view.GoogleCircleProgressView;
import com.yuanshenbin.basic.base.BasicViewHolder;

public class GoodsDetailsCommentVH extends BasicViewHolder {


    public GoogleCircleProgressView googleProgress;

    /**
     * 滑动目标列表
     */
    public RecyclerView swipe_target;
    /**
     * The fragment copies this into its base-class swipe field and sets its refresh listener on
     * it.
     */
    public SwipeToLoadLayout swipe_to_load_layout;

    /**
     * 评论
     */
    public CommentStyleView ll_comment;
    public LinearLayout ll_layout_state;

    public GoodsDetailsCommentVH(View itemView) {
        // findViewById returns null for an id missing from itemView, so a layout without one of
        // these ids shows up later as a null field.
        super(itemView);
        ll_comment = itemView.findViewById(R.id.ll_comment);
        ll_comment = itemView.findViewById(R.id.ll_comment);
        googleProgress = itemView.findViewById(R.id.googleProgress);
        swipe_target = itemView.findViewById(R.id.swipe_target);
        swipe_to_load_layout = itemView.findViewById(R.id.swipe_to_load_layout);
        ll_layout_state = itemView.findViewById(R.id.ll_layout_state);
    }

    @Override
    protected int initLayoutId() {
        // Returns the same layout id that the comment fragment's initLayoutId uses.
        return R.layout.fragment_goodsevaluate;

    }
}
