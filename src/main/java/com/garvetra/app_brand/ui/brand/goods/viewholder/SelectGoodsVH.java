/*
 * Looks up the views of fragment_select_goods_layout: progress spinner, swipe-to-load container,
 * its RecyclerView, a state layout and the add button. It exposes them as public fields.
 */
package com.garvetra.app_brand.ui.brand.goods.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_brand.R;
import com.wb.base.view.GoogleCircleProgressView;
import com.yuanshenbin.basic.base.BasicViewHolder;

public class SelectGoodsVH extends BasicViewHolder {
    public GoogleCircleProgressView googleProgress;
    public RecyclerView swipe_target;
    public SwipeToLoadLayout swipe_to_load_layout;
    public LinearLayout ll_layout_state;
    public Button btn_add;

    public SelectGoodsVH(View view) {
        super(view);

        // Lookups run on the passed view after super, so the ids must exist in its hierarchy or
        // the fields stay null.
        googleProgress = view.findViewById(R.id.googleProgress);
        swipe_target = view.findViewById(R.id.swipe_target);
        swipe_to_load_layout = view.findViewById(R.id.swipe_to_load_layout);
        ll_layout_state = view.findViewById(R.id.ll_layout_state);
        btn_add = view.findViewById(R.id.btn_add);
    }

    @Override
    protected int initLayoutId() {
        // This is the same layout SelectGoodsFragment returns from getLayoutId.
        return R.layout.fragment_select_goods_layout;
    }
}
