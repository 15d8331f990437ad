/*
 * Binds each LiveDataViewModel to an item_live_data_view_grid cell, showing its count and title as
 * text and its resId as the image.
 */
package com.garvetra.app_brand.ui.live.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.live.model.LiveDataViewModel;

public class LiveDataViewGridAdapter extends BaseQuickAdapter<LiveDataViewModel, BaseViewHolder> {



    public LiveDataViewGridAdapter() {
        super(R.layout.item_live_data_view_grid, null);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, LiveDataViewModel liveDataViewModel) {

        // Joining the count to "" makes a string, so the CharSequence setText is called rather
        // than the int overload, which takes a string resource id.
        baseViewHolder.setText(R.id.count_tv, "" + liveDataViewModel.getCount());
        baseViewHolder.setText(R.id.txt_title, liveDataViewModel.getTitle());
        baseViewHolder.setImageResource(R.id.iv_user_head, liveDataViewModel.getResId());

    }



}
