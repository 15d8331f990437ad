/*
 * Holds the RecyclerView, its SwipeToLoadLayout and a count label from activity_suit_shop_list.
 * ChargeOffListVH uses the same layout but binds more of its views.
 */
package com.garvetra.app_brand.ui.shop.goodsDiscountCoupon.vh;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_brand.R;
import com.yuanshenbin.basic.base.BasicViewHolder;

public class SuitShopListVH extends BasicViewHolder {
    public SuitShopListVH(ViewGroup parentView) {
        super(parentView);
        swipe_target = (RecyclerView) parentView.findViewById(R.id.swipe_target);
        swipe_to_load_layout = (SwipeToLoadLayout) parentView.findViewById(R.id.swipe_to_load_layout);
        // Like ChargeOffListVH, this uses the tv_num id from the com.wb.base R class.
        tv_num = (TextView) parentView.findViewById(com.wb.base.R.id.tv_num);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_suit_shop_list;
    }

    public RecyclerView swipe_target;
    public SwipeToLoadLayout swipe_to_load_layout;
    public TextView tv_num;
}
