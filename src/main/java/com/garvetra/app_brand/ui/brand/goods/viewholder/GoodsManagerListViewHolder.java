/*
 * Binds a GoodsManagerBean.ListBean into a goods row and opens the goods details screen when the
 * row is tapped. It looks up five views once, then fills the image, name and price from the bean's
 * public fields on each bind.
 */
package com.garvetra.app_brand.ui.brand.goods.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.bean.goosmanager.GoodsManagerBean;
import com.garvetra.app_brand.ui.goods.ui.activity.GoodsDetailsActivity;
import com.wb.base.custom.RoundAngleImageView;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.imageloader.ImageLoader;

public class GoodsManagerListViewHolder extends CommonViewHolder<GoodsManagerBean.ListBean> {
    RoundAngleImageView ivGoodsImage;
    TextView tvGoodsName;
    TextView tvGoodsClassFy;
    TextView tvSales;
    TextView tvGoodsPrice;

    public GoodsManagerListViewHolder(View view) {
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
    public void updateUI(Context context, GoodsManagerBean.ListBean data) {
        // mainImg is loaded with icon_default_image passed as the fallback image.
        ImageLoader.loadImage(context, ivGoodsImage, data.mainImg, R.mipmap.icon_default_image);
        if (!TextUtils.isEmpty(data.name)) {
            tvGoodsName.setText(data.name);
        } else {
            // A null or empty name is replaced by a single space.
            tvGoodsName.setText(" ");
        }

        // guidePrice is shown as given, with no currency or range formatting.
        tvGoodsPrice.setText(data.guidePrice);

        // The listener is reset on each bind, so a recycled row opens the id of the item it now
        // shows.
        itemView.setOnClickListener(view -> {
            GoodsDetailsActivity.start(context, data.id);
        });
    }
}
