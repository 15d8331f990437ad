/*
 * Binds one ordered goods row inside a list item. The constructor looks up the row's views once
 * from a BaseViewHolder. setShow then fills them from an OrderGoodsModel and makes the goods name
 * open that goods' detail screen. Call setShow on every bind, since it rewrites every text and
 * replaces the click listener.
 */
package com.garvetra.app_brand.ui.shop.order.item;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.model.OrderGoodsModel;
import com.garvetra.app_brand.ui.goods.ui.activity.GoodsDetailsActivity;

import function.utils.imageloader.ImageLoader;
import function.widget.imageview.RoundedImageView;

public class GoodsItem {

    private RelativeLayout layout_goods_info;
    private RoundedImageView ivGoodsImage;
    private TextView txtGoodsName;

    private TextView txtGoodsSpecification;

    private TextView tvGoodsPrice;

    private TextView tvGoodsNum;

    public GoodsItem(BaseViewHolder holder) {

        // Each id must exist in the item layout that the holder wraps; the references are kept so
        // later binds skip the lookup.
        ivGoodsImage = holder.getView(R.id.iv_goods_image);
        txtGoodsName = holder.getView(R.id.txt_goods_name);
        txtGoodsSpecification = holder.getView(R.id.txt_goods_specification);
        tvGoodsPrice = holder.getView(R.id.tv_goods_price);
        tvGoodsNum = holder.getView(R.id.tv_goods_num);
        layout_goods_info = holder.getView(R.id.layout_goods_info);
    }

    public void setShow(OrderGoodsModel orderGoodsModel) {
        ImageLoader.loadImage(ivGoodsImage.getContext(), ivGoodsImage, orderGoodsModel.getGoodsImagePath());
        txtGoodsName.setText(orderGoodsModel.getGoodsName());
        txtGoodsSpecification.setText(String.format("规格:%s", orderGoodsModel.getGoodsAttrName()));
        // Values go through %s, so the model's own string form follows the prefix; for example,
        // price 12.5 and num 3 give "¥12.5" and "×3".
        tvGoodsPrice.setText(String.format("¥%s", orderGoodsModel.getPrice()));
        tvGoodsNum.setText(String.format("×%s", orderGoodsModel.getNum()));
        txtGoodsName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The goods id is turned into a string by concatenation before it is passed on.
                GoodsDetailsActivity.start(v.getContext(),"" + orderGoodsModel.getGoodsId());

            }
        });
    }
}
