/*
 * Holds references to a page's progress spinner, RecyclerView, SwipeToLoadLayout and state
 * container. All four are looked up once in the constructor and exposed as public fields for the
 * owner to drive.
 */
package com.garvetra.app_brand.ui.brand.activity.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_brand.R;
import com.wb.base.view.GoogleCircleProgressView;
import com.yuanshenbin.basic.base.BasicViewHolder;

public class LiveGoodsVH extends BasicViewHolder {
    public GoogleCircleProgressView googleProgress;
    public RecyclerView swipe_target;
    public SwipeToLoadLayout swipe_to_load_layout;
    public LinearLayout ll_layout_state;

    public LiveGoodsVH(View itemView) {
        super(itemView);
        googleProgress = (GoogleCircleProgressView) itemView.findViewById(R.id.googleProgress);
        swipe_target = (RecyclerView) itemView.findViewById(R.id.swipe_target);
        swipe_to_load_layout = (SwipeToLoadLayout) itemView.findViewById(
                R.id.swipe_to_load_layout);
        ll_layout_state = (LinearLayout) itemView.findViewById(R.id.ll_layout_state);
    }

    /**
     * Reports fragment_goods_live as this holder's layout. The constructor's lookups rely on those
     * ids being present in the view it is given.
     */
    @Override protected int initLayoutId() {
        return R.layout.fragment_goods_live;
    }

}
