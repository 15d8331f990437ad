/*
 * The list-row version of the goods search result binding: it shows the same name, price range,
 * sales count and image as the grid cell, but sets no click handler.
 */
package com.garvetra.app_brand.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.model.GoodsModel;
import com.yuanshenbin.basic.adapter.CommonAdapter;

import function.utils.imageloader.ImageLoader;
import function.widget.shapeview.view.SuperShapeImageView;

import java.util.List;

public class NewSearchLinearAdapter extends CommonAdapter<GoodsModel> {

    public NewSearchLinearAdapter(int layoutResId, @Nullable List<GoodsModel> data) {
        // The layoutResId argument is not used; rows always inflate item_searchlinear.
        super(R.layout.item_searchlinear, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsModel item) {
        helper.setText(R.id.tv_goods_name, item.getName());
        // The price text joins the min and max values with a dash.
        helper.setText(com.wb.base.R.id.tv_price, item.getMinPrice() + "-" + item.getMaxPrice());
        helper.setText(R.id.tv_xlNum, "销量：" +item.getSalesNum());
        SuperShapeImageView iv_goods_image = helper.findView(R.id.iv_goods_image);
        // home_banner is passed as the default image.
        ImageLoader.loadImage(getContext(), iv_goods_image, item.getImagePath(), R.mipmap.home_banner);
    }

}
