/*
 * Binds one GoodsModel into a goods card with image, name, current and struck-through old price,
 * and sales count, and opens the goods details page for that item's id when the card is tapped.
 */
package com.garvetra.app_brand.ui.client.shop.viewholder;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.model.GoodsModel;
import com.garvetra.app_brand.ui.goods.ui.activity.GoodsDetailsActivity;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.StringUtil;
import function.utils.imageloader.ImageLoader;
import function.widget.imageview.RoundedImageView;

public class ShopGoodsViewHolder extends CommonViewHolder<GoodsModel> {

    private RoundedImageView ivGoodsImage;
    private TextView txtGoodsName, tvNewPrice, tvOldPrice, txtSales;

    public ShopGoodsViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        ivGoodsImage = (RoundedImageView) findViewById(R.id.iv_goods_image);
        txtGoodsName = (TextView) findViewById(R.id.txt_goods_name);
        tvNewPrice = (TextView) findViewById(R.id.tv_newPrice);
        tvOldPrice = (TextView) findViewById(R.id.tv_oldPrice);
        txtSales = (TextView) findViewById(R.id.txt_sales);
    }

    @Override
    public void updateUI(Context context, GoodsModel object) {
        ImageLoader.loadImage(context, ivGoodsImage, object.getImagePath());
        txtGoodsName.setText(StringUtil.getString(object.getName()));
        // The minimum price is turned into a string by concatenation before StringUtil.getString,
        // and both prices get a ¥ prefix, for example 99 shows as "¥99".
        tvNewPrice.setText(String.format("¥%s", StringUtil.getString(object.getMinPrice() + "")));
        tvOldPrice.setText(String.format("¥%s", StringUtil.getString(object.getScribingPrice())));
        // setFlags replaces the paint's whole flag set with the strike-through flag, and it runs
        // again on every bind.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        txtSales.setText(String.format("销量:%s", StringUtil.getString(object.getSalesNum())));
        // Replacing the listener on each bind keeps a recycled card from opening the previous
        // item's id.
        itemView.setOnClickListener(view -> GoodsDetailsActivity.start(context, object.getId()));
    }
}
