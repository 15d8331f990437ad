/*
 * Inflates item_giftitem for each AddressModel entry without binding any data, so every row shows
 * the layout as designed and null entries are accepted.
 */
package com.garvetra.app_brand.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.bean.AddressModel;

public class GiftAdapter extends BaseQuickAdapter<AddressModel, BaseViewHolder>{

    public GiftAdapter() {
        super(R.layout.item_giftitem, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressModel item) {

    }

}
