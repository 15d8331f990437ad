/*
 * Binds one GoodsModel to a selectable goods row. initView looks up the six child views once and
 * keeps them in fields. updateUI then copies the model's checked flag, cover image, name, seckill
 * price, shop price and sales count into those views each time the row is bound.
 */
package com.garvetra.app_brand.ui.brand.goods.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.model.GoodsModel;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.SpannableStringUtils;
import function.utils.StringUtil;
import function.utils.imageloader.ImageLoader;
import function.widget.CheckImageView;

public class SelectGoodsViewHolder extends CommonViewHolder<GoodsModel> {
    /**
     * Public, unlike the other views, so code outside the holder can reach the check widget
     * directly.
     */
    public CheckImageView checkView;
    private ImageView ivGoodsImage;
    private TextView txtGoodsName;
    private TextView mTvSpikePrice;
    private TextView mTvCurrentPrice;
    private TextView mSalesNum;

    public SelectGoodsViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        checkView = (CheckImageView) findViewById(R.id.check_view);
        ivGoodsImage = (ImageView) findViewById(R.id.iv_goods_image);
        txtGoodsName = (TextView) findViewById(R.id.txt_goods_name);
        mTvSpikePrice = (TextView) findViewById(R.id.tv_spike_price);
        mTvCurrentPrice = (TextView) findViewById(R.id.tv_current_price);
        mSalesNum = (TextView) findViewById(R.id.tv_sales_num);
    }

    @Override
    public void updateUI(Context context, GoodsModel model) {
        // The check state is written on every bind, so a reused row shows this model's state
        // rather than the one left from the item it showed before.
        checkView.setChecked(model.isChecked());
        ImageLoader.loadRoundImage(context, ivGoodsImage, model.getCover(), 10);
        txtGoodsName.setText(StringUtil.getString(model.getName()));
        // Both price lines go through the same money formatter with the same size argument and
        // differ only in the model field they read.
        SpannableStringUtils.setMoneySpannable(mTvSpikePrice, 13, model.getSeckillPrice());
        SpannableStringUtils.setMoneySpannable(mTvCurrentPrice, 13, model.getShop_price());
        // The sales count and the localized suffix are joined with no separator, so any spacing
        // has to come from the string resource.
        mSalesNum.setText(model.getSales_sum() + context.getString(R.string.sales));
    }
}
