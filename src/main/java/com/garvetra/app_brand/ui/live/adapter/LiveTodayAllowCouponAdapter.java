/*
 * Inflates one item_live_today_allow_coupon row for each LiveTodayAllowCouponModel. Because
 * convert is empty, no field of the model ever reaches the row's views.
 */
package com.garvetra.app_brand.ui.live.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.live.model.LiveTodayAllowCouponModel;

public class LiveTodayAllowCouponAdapter extends BaseQuickAdapter<LiveTodayAllowCouponModel, BaseViewHolder> {


    public LiveTodayAllowCouponAdapter() {
        super(R.layout.item_live_today_allow_coupon, null);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LiveTodayAllowCouponModel liveTodayAllowCouponModel) {


    }
}
