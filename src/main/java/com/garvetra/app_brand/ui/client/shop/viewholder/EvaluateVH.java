/*
 * Holds the views of the fragment_goodsevaluate layout: a swipe-to-load RecyclerView with its
 * circular progress view and state container, a CommentStyleView, the details_kefu and
 * details_cart containers, and the details_jrgwc and details_ljgm text views. The constructor
 * looks each view up once in the given root. A field is null when its id is absent from the
 * inflated layout.
 */
package com.garvetra.app_brand.ui.client.shop.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_brand.R;
import com.wb.base.view.CommentStyleView;
import com.wb.base.view.GoogleCircleProgressView;
import com.yuanshenbin.basic.base.BasicViewHolder;

public class EvaluateVH extends BasicViewHolder {
    public LinearLayout details_cart;

    public LinearLayout details_kefu;
    public LinearLayout ll_layout_state;
    public SwipeToLoadLayout swipe_to_load_layout;
    public RecyclerView swipe_target;
    public GoogleCircleProgressView googleProgress;
    public CommentStyleView ll_comment;
    public TextView details_jrgwc;
    public TextView details_ljgm;

    /**
     * Every field is filled here once from itemView, so callers can use them directly after
     * construction without further lookups.
     */
    public EvaluateVH(View itemView) {
        super(itemView);
        ll_comment = (CommentStyleView) itemView.findViewById(R.id.ll_comment);

        googleProgress = itemView.findViewById(R.id.googleProgress);
        swipe_target = itemView.findViewById(R.id.swipe_target);
        swipe_to_load_layout = itemView.findViewById(R.id.swipe_to_load_layout);
        ll_layout_state = itemView.findViewById(R.id.ll_layout_state);

        details_kefu = itemView.findViewById(R.id.details_kefu);

        details_cart = itemView.findViewById(R.id.details_cart);

        details_jrgwc = itemView.findViewById(R.id.details_jrgwc);
        details_ljgm = itemView.findViewById(R.id.details_ljgm);

    }

    /**
     * Layout id the base holder reports; it must contain every id looked up in the constructor.
     */
    @Override
    protected int initLayoutId() {
        return R.layout.fragment_goodsevaluate;
    }
}
