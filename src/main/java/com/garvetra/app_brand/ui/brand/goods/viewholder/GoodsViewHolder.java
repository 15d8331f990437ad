/*
 * Binds a GoodsModel into a goods row showing image, name, first-level category, sales count and
 * price range, and opens the details screen on tap. Views are cached in initView and every text is
 * rewritten in updateUI, so recycled rows keep no stale values.
 */
package com.garvetra.app_brand.ui.brand.goods.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.model.GoodsModel;
import com.garvetra.app_brand.ui.goods.ui.activity.GoodsDetailsActivity;
import com.wb.base.custom.RoundAngleImageView;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.imageloader.ImageLoader;

public class GoodsViewHolder extends CommonViewHolder<GoodsModel> {
    RoundAngleImageView ivGoodsImage;
    TextView tvGoodsName;
    TextView tvGoodsClassFy;
    TextView tvSales;
    TextView tvGoodsPrice;

    public GoodsViewHolder(View view) {
        super(view);
    }

    @Override
    protected void initView(View view) {
        ivGoodsImage = (RoundAngleImageView) findViewById(R.id.iv_goods_image);
        tvGoodsName = (TextView) findViewById(R.id.tv_goodsName);
        tvGoodsClassFy = (TextView) findViewById(R.id.tv_goodsClassFy);
        tvSales = (TextView) findViewById(R.id.tv_sales);
        tvGoodsPrice = (TextView) findViewById(R.id.tv_goods_price);
    }

    @Override
    public void updateUI(Context context, GoodsModel data) {
        // icon_default_image is passed as the fallback image.
        ImageLoader.loadImage(context, ivGoodsImage, data.getImagePath(), R.mipmap.icon_default_image);
        if (!TextUtils.isEmpty(data.getName())) {
            tvGoodsName.setText(data.getName());
        } else {
            // A null or empty name becomes a single space.
            tvGoodsName.setText(" ");
        }

        if (!TextUtils.isEmpty(data.getLevelOneName())) {
            // With levelOneName "Shoes" this shows "分类：Shoes"; when it is missing, the label is
            // kept with nothing after it.
            tvGoodsClassFy.setText(String.format("分类：%s", data.getLevelOneName()));
        } else {
            tvGoodsClassFy.setText(String.format("分类：%s", ""));
        }

        if (!TextUtils.isEmpty(data.getSalesNum())) {
            // Same pattern for sales: "120" gives "销量：120", and an empty value leaves only the
            // label.
            tvSales.setText(String.format("销量：%s", data.getSalesNum()));
        } else {
            tvSales.setText(String.format("销量：%s", ""));
        }

        // Formats both bounds with no check, e.g. 9.9 and 19.9 give "9.9 ~ 19.9"; a null bound
        // prints as "null".
        tvGoodsPrice.setText(String.format("%s ~ %s", data.getMinPrice(),data.getMaxPrice()));

        itemView.setOnClickListener(view -> {
            // Concatenating with "" turns the id into the String that start expects.
            GoodsDetailsActivity.start(context, data.getId() + "");
        });
    }
}
