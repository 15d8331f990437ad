/*
 * Lists the goods in one order: each row shows an image, the name, the attribute text, the
 * quantity and a line total.
 */
package com.garvetra.app_brand.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.brand.activity.model.OrderGoodsInfoModel;

import function.utils.imageloader.ImageLoader;

public class GoodsAdapter extends BaseQuickAdapter<OrderGoodsInfoModel, BaseViewHolder> {

    public GoodsAdapter() {
        // Layout only; OrderAdapter supplies the data later through setNewInstance.
        super(R.layout.item_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderGoodsInfoModel item) {
        ImageView iv_busstop = helper.findView(R.id.iv_busstop);
        ImageLoader.loadImage(getContext(), iv_busstop, item.getGoodsImagePath(), R.mipmap.icon_default_normal);
        helper.setText(R.id.tv_busName, item.getGoodsName());
        helper.setText(R.id.tv_attrName, item.getGoodsAttrName());
        // The quantity view's id comes from com.wb.base's R class, not from this app's R class.
        helper.setText(com.wb.base.R.id.tv_num, "X " + item.getNum());
        // The line total is num times price, turned into text by string concatenation with no
        // rounding or currency formatting.
        helper.setText(R.id.tv_allrice, "" + item.getNum() * item.getPrice());
    }
}
