/*
 * Quick adapter that inflates item_coupon for each RSCommentListModel item, starting with no data;
 * convert binds nothing, so every row shows the layout unchanged.
 */
package com.garvetra.app_brand.ui.goods.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.wb.base.bean.result.RSCommentListModel;

public class DetailsCouponAdapter extends BaseQuickAdapter<RSCommentListModel, BaseViewHolder> {
    public DetailsCouponAdapter() {
        super(R.layout.item_coupon, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, RSCommentListModel item) {
    }
}
