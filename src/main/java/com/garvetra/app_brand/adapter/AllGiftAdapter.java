package com.garvetra.app_brand.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.bean.AddressModel;

/**
 * Rows of the all-gifts list: each inflates item_allgift; nothing is bound yet.
 */
public class AllGiftAdapter extends BaseQuickAdapter<AddressModel, BaseViewHolder> {

    public AllGiftAdapter() {
        super(R.layout.item_allgift, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressModel item) {

    }

}
