/*
 * Binds goods search results into grid cells that show the name, the price range, the sales count
 * and an image. Tapping a cell opens the goods detail screen for that item's id. Built on
 * CommonAdapter, with the data list passed to the constructor.
 */
package com.garvetra.app_brand.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.model.GoodsModel;
import com.garvetra.app_brand.ui.goods.ui.activity.GoodsDetailsActivity;
import com.yuanshenbin.basic.adapter.CommonAdapter;

import function.utils.imageloader.ImageLoader;
import function.widget.shapeview.view.SuperShapeImageView;

import java.util.List;

public class NewSearchGridAdapter extends CommonAdapter<GoodsModel> {

    public NewSearchGridAdapter(int layoutResId, @Nullable List<GoodsModel> data) {
        // The layoutResId argument is not used; the cell layout is always item_searchgrid.
        super(R.layout.item_searchgrid, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsModel item) {
        helper.setText(R.id.tv_goods_name, item.getName());
        // The price appears as min-max; for example, 10 and 20 give "10-20", and equal values
        // still give "10-10".
        helper.setText(com.wb.base.R.id.tv_price, item.getMinPrice() + "-" + item.getMaxPrice());
        // The sales count follows a fixed label.
        helper.setText(R.id.tv_xlNum, "销量：" +item.getSalesNum());
        SuperShapeImageView iv_goods_image = helper.findView(R.id.iv_goods_image);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is turned into a string by concatenation; the context is taken from the
                // row view.
                GoodsDetailsActivity.start(helper.itemView.getContext(), item.getId() + "");

            }
        });
        // home_banner is passed to ImageLoader as the default image.
        ImageLoader.loadImage(getContext(), iv_goods_image, item.getImagePath(), R.mipmap.home_banner);
    }

}
