/*
 * Binds one product card: the name, the first image with rounded corners, the price with a yuan
 * sign and a buy button. initView looks up the views once, and updateUI overwrites each of them on
 * every bind, so a recycled card shows nothing from the previous product.
 */
package com.garvetra.app_brand.ui.dynamic.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.model.GoodsModel;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.DimensUtils;
import function.utils.StringUtil;
import function.utils.imageloader.ImageLoader;

import java.util.ArrayList;

public class DynamicGoodsViewHolder extends CommonViewHolder<GoodsModel> {
    private ImageView ivGoodsImage;
    private TextView txtGoodsDesc;
    private TextView txtGoodsPrice;
    private TextView txtBuy;

    public DynamicGoodsViewHolder(View view) {
        super(view);
    }

    @Override
    protected void initView(View view) {
        ivGoodsImage = findViewById(R.id.iv_goods_image);
        txtGoodsDesc = findViewById(R.id.txt_goods_desc);
        txtGoodsPrice = findViewById(R.id.txt_goods_price);
        txtBuy = findViewById(R.id.txt_buy);
    }

    @Override
    public void updateUI(Context context, GoodsModel model) {
        txtGoodsDesc.setText(StringUtil.getString(model.getGoodsName()));
        ArrayList<String> images = model.getImages();
        // Only the first image is used. With no images the loader is not called and the image
        // view is cleared, so a recycled view does not keep the previous product's picture.
        if (images != null && images.size() > 0) {
            // The corner radius is 5dp converted to pixels for the current screen density.
            ImageLoader.loadRoundImage(context, ivGoodsImage, images.get(0), DimensUtils.dip2px(context, 5));
        } else {
            ivGoodsImage.setImageDrawable(null);
        }

        // The price is inserted as-is after the sign, so a price of 12.5 shows as "¥12.5".
        txtGoodsPrice.setText(String.format("¥%s", model.getPrice()));

        txtBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }
}
