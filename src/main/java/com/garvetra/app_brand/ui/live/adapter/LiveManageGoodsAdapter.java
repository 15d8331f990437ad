/*
 * Binds String items to item_live_manage_goods rows with two buttons, ms_btn and zt_btn. Both
 * buttons take the checked or the normal mipmap by row position, and their padding moves with that
 * choice.
 */
package com.garvetra.app_brand.ui.live.adapter;

import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;

import function.utils.DimensUtils;

public class LiveManageGoodsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public LiveManageGoodsAdapter() {
        super(R.layout.item_live_manage_goods, null);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {

        Button ms_btn = baseViewHolder.getView(R.id.ms_btn);
        Button zt_btn = baseViewHolder.getView(R.id.zt_btn);

        // Even rows use the checked images with 20 passed through DimensUtils.dip2px as right
        // padding. Odd rows use the normal images with that value as left padding.
        if (baseViewHolder.getLayoutPosition() % 2 == 0) {
            ms_btn.setBackground(getContext().getDrawable(R.mipmap.ic_live_manage_goods_ms_checked));
            // Every setPadding call sets all four sides, so a recycled row drops the padding from
            // its other state.
            ms_btn.setPadding(0,0, DimensUtils.dip2px(getContext(),20),0);

            zt_btn.setBackground(getContext().getDrawable(R.mipmap.ic_live_manage_goods_zt_checked));
            zt_btn.setPadding(0,0, DimensUtils.dip2px(getContext(),20),0);

        } else {
            ms_btn.setBackground(getContext().getDrawable(R.mipmap.ic_live_manage_goods_ms_normal));
            ms_btn.setPadding(DimensUtils.dip2px(getContext(),20),0,0,0);

            zt_btn.setBackground(getContext().getDrawable(R.mipmap.ic_live_manage_goods_zt_normal));
            zt_btn.setPadding(DimensUtils.dip2px(getContext(),20),0,0,0);

        }
    }
}
