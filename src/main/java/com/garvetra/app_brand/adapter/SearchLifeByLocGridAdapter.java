/*
 * Inflates item_search_life_location_grid for each LifeCouponModel without binding any field, so
 * every cell shows the layout as designed.
 */
package com.garvetra.app_brand.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.client.shop.model.LifeCouponModel;

public class SearchLifeByLocGridAdapter extends BaseQuickAdapter<LifeCouponModel, BaseViewHolder>{

    public SearchLifeByLocGridAdapter() {
        super(R.layout.item_search_life_location_grid, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LifeCouponModel item) {

    }

}
