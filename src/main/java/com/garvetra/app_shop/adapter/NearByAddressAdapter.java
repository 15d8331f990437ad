/*
 * Shows nearby addresses as rows with a name, an address and two icons that reflect whether the
 * row is selected.
 */
package com.garvetra.app_shop.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_shop.bean.NearByAddressBean;

import java.util.List;

public class NearByAddressAdapter extends BaseQuickAdapter<NearByAddressBean, BaseViewHolder> {

    public NearByAddressAdapter(int layoutResId, List<NearByAddressBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NearByAddressBean item) {

        if (item!=null){
            ImageView img_location= (ImageView) helper.getView(R.id.img_location);
            ImageView img_address= (ImageView) helper.getView(R.id.img_address);

            helper.setText(com.wb.base.R.id.tv_shop_name,item.name);
            helper.setText(com.wb.base.R.id.tv_shop_address,item.address);
            // Both icons take the item's selected flag on every bind, so a reused row drops the
            // old selection.
            img_address.setSelected(item.isSelect);
            img_location.setSelected(item.isSelect);
        }
    }
}
