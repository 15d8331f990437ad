/*
 * Holds the gift package list screen's views, looked up by id from the layout in the constructor:
 * the location label, the RecyclerView and the refresh layout. The activity reads these public
 * fields directly.
 */
package com.garvetra.app_brand.ui.user.goodsDiscountCoupon.vh;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_brand.R;
import com.yuanshenbin.basic.base.BasicViewHolder;

public class UserBusinessCircleGiftPackageListVH extends BasicViewHolder {

    public TextView tv_local;
    public RecyclerView swipe_target;
    public SwipeToLoadLayout swipe_to_load_layout;

    public UserBusinessCircleGiftPackageListVH(ViewGroup layout) {
        super(layout);
        // The ids must exist in the layout that initLayoutId names, or these fields stay null and
        // the activity fails when it uses them.
        tv_local = layout.findViewById(R.id.tv_local);
        swipe_target = layout.findViewById(R.id.swipe_target);
        swipe_to_load_layout = layout.findViewById(R.id.swipe_to_load_layout);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_user_business_circle_gift_package_list;
    }
}
