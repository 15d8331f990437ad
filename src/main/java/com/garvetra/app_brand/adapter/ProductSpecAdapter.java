/*
 * Lists a product's SKUs as spec labels and marks the selected one through the view's selected
 * state.
 */
package com.garvetra.app_brand.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.bean.goosmanager.GoodsManagerDetailBean;

import java.util.List;

public class ProductSpecAdapter extends BaseQuickAdapter<GoodsManagerDetailBean.GoodsSkusBean, BaseViewHolder> {

    public ProductSpecAdapter(List<GoodsManagerDetailBean.GoodsSkusBean> data) {
        super(R.layout.item_product_spec, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsManagerDetailBean.GoodsSkusBean item) {
        TextView tv_spec_name = helper.getView(R.id.tv_spec_name);
        // A null item leaves the row as it was.
        if (item != null) {
            // A missing name blanks the label, so a recycled row shows no stale name.
            if (!TextUtils.isEmpty(item.skuName)) {
                tv_spec_name.setText(item.skuName);
            } else {
                tv_spec_name.setText("");
            }
            // The view's selected state follows isSelect, so state-dependent styling shows the
            // choice. A change appears only after the list is refreshed.
            tv_spec_name.setSelected(item.isSelect);
        }
    }

}
