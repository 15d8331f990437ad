/*
 * Makes one item_live_gift_rank row for each String item, but convert writes nothing, so every row
 * looks the same whatever its string.
 */
package com.garvetra.app_brand.ui.live.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;

public class LiveGiftRankAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public LiveGiftRankAdapter() {
        super(R.layout.item_live_gift_rank, null);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
    }
}
