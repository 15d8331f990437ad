/*
 * Renders category options and marks the chosen one through its title's selected state and a
 * visible check image.
 */
package com.garvetra.app_shop.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wb.base.R;
import com.wb.base.bean.GoodsManagerClassifyBean;

public class BusinessCategoryRightAdapter extends BaseQuickAdapter<GoodsManagerClassifyBean, BaseViewHolder> {

    public BusinessCategoryRightAdapter() {
        super(R.layout.item_business_category_right);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsManagerClassifyBean item) {
        TextView tv = helper.getView(com.share.R.id.title);
        helper.setText(com.share.R.id.title, item.name);
        // The selected state and the check image are reset on every bind, so a reused row never
        // keeps a stale mark.
        tv.setSelected(item.isSelect);
        helper.setVisible(R.id.img_select, item.isSelect);
    }
}
