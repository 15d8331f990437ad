/*
 * Binds goods search results into list rows that show the name, the min-max price, the sales count
 * and an image. Unlike SearchGridAdapter, it sets no click handler. The adapter starts with no
 * data.
 */
package com.garvetra.app_brand.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.model.GoodsModel;

import function.utils.imageloader.ImageLoader;
import function.widget.shapeview.view.SuperShapeImageView;

public class SearchLinearAdapter extends BaseQuickAdapter<GoodsModel, BaseViewHolder> {

    public SearchLinearAdapter() {
        super(R.layout.item_searchlinear, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsModel item) {
        helper.setText(R.id.tv_goods_name, item.getName());
        helper.setText(com.wb.base.R.id.tv_price, item.getMinPrice() + "-" + item.getMaxPrice());
        // The sales count follows a fixed label, joined by concatenation.
        helper.setText(R.id.tv_xlNum, "销量：" + item.getSalesNum());
        SuperShapeImageView iv_goods_image = helper.findView(R.id.iv_goods_image);
        // home_banner is passed to ImageLoader as the default image.
        ImageLoader.loadImage(getContext(), iv_goods_image, item.getImagePath(), R.mipmap.home_banner);
    }

}
