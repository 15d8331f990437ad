/*
 * Shows NearByAddressBean entries as rows, binding name and address text and showing the isSelect
 * flag as the name view's selected state.
 */
package com.garvetra.app_shop.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_shop.bean.NearByAddressBean;
import com.wb.base.R;

import java.util.List;

public class ShopSearchAdapter extends BaseQuickAdapter<NearByAddressBean, BaseViewHolder> {
    public ShopSearchAdapter(int layoutResId, List<NearByAddressBean> data) {
        super(layoutResId, data);
    }




    @Override
    protected void convert(BaseViewHolder helper, NearByAddressBean item) {
        // A null item is skipped, so a recycled row keeps the text and selection of whatever item
        // it showed before.
        if (item!=null){

            TextView textView = helper.getView(R.id.tv_shop_name);
            helper.setText(R.id.tv_shop_name,item.name);
            helper.setText(R.id.tv_shop_address,item.address);
            textView.setSelected(item.isSelect);

        }

    }
}
