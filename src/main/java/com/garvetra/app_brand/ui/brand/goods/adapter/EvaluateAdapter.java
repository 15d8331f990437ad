/*
 * Adapter that inflates item_evaluate for each EvaluateModel row and leaves view-holder creation
 * to BaseQuickAdapter.
 */
package com.garvetra.app_brand.ui.brand.goods.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.brand.goods.model.EvaluateModel;

public class EvaluateAdapter extends BaseQuickAdapter<EvaluateModel, BaseViewHolder> {
    public EvaluateAdapter() {
        // null initial data: rows are supplied later through the base adapter.
        super(R.layout.item_evaluate,null);
     }
    @Override
    protected void convert(BaseViewHolder helper, EvaluateModel item) {
    }
}
