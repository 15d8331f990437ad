/*
 * Binds StoreInfoModel items to the item_search_store layout; convert sets no views, so each row
 * shows the layout as inflated.
 */
package com.garvetra.app_brand.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.model.StoreInfoModel;

public class StoreAdapter extends BaseQuickAdapter<StoreInfoModel, BaseViewHolder> {

    public StoreAdapter(){
        super(R.layout.item_search_store);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreInfoModel item) {
    }
}
