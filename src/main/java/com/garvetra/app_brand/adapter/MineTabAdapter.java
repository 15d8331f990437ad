/*
 * Shows each MineTabModel as a row made of its name text and its image resource.
 */
package com.garvetra.app_brand.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.bean.MineTabModel;

public class MineTabAdapter extends BaseQuickAdapter<MineTabModel, BaseViewHolder>{

    public MineTabAdapter() {
        super(R.layout.item_minetab, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineTabModel item) {
        helper.setText(R.id.minetab_tv, item.name);
        // item.img is a drawable resource id, since it is passed to setImageResource.
        helper.setImageResource(R.id.minetab_img, item.img);
    }
}
