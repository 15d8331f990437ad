/*
 * Shows interest options as tiles, each with a name, a background image resource and a chosen or
 * not-chosen marker, all read from the InterestModel.
 */
package com.garvetra.app_brand.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.bean.InterestModel;

public class InterestAdapter extends BaseQuickAdapter<InterestModel, BaseViewHolder> {

    public InterestAdapter() {
        super(R.layout.item_interest, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, InterestModel item) {
        helper.setText(R.id.interest_tv, item.name);
        helper.setImageResource(R.id.interest_bg, item.bg);
        ImageView interest_choosed = helper.getView(R.id.interest_choosed);
        // Both branches set the marker, so a recycled tile always reflects its own item's
        // isChoosed.
        if (item.isChoosed) {
            interest_choosed.setImageResource(R.mipmap.interest_choosed);
        } else {
            interest_choosed.setImageResource(R.mipmap.interest_nochoosed);
        }
    }

}
