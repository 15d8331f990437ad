/*
 * Binds a saved goods item to a row of the collection list. updateUI shows the name, the picture
 * with a default image resource, the price with a yuan sign, a struck-through scribing price, the
 * sales count, and a checkbox icon chosen from the model's checked flag. Unlike the other views,
 * ivCheckbox is public, so code outside this class can reach it.
 */
package com.garvetra.app_brand.ui.client.mine.vh;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.model.GoodsModel;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.imageloader.ImageLoader;
import function.widget.CheckImageView;

public class CollectViewHolder extends CommonViewHolder<GoodsModel> {

    private TextView tvTitle;
    private TextView tvPrice;
    private TextView tvPriceInit;
    private TextView tvSale;
    public CheckImageView ivCheckbox;
    private ImageView ivImg;

    public CollectViewHolder(View itemView) {
        super(itemView);
    }


    @Override
    protected void initView(View itemView) {
        ivCheckbox=findViewById(R.id.iv_checkbox);
        ivImg = findViewById(R.id.iv_img);
        tvTitle = findViewById(R.id.tv_title);
        // The price id comes from the base module's R class, not this app's, so the row layout
        // must use that shared id.
        tvPrice = findViewById(com.wb.base.R.id.tv_price);
        tvPriceInit = findViewById(R.id.tv_price_init);
        tvSale = findViewById(R.id.tv_sale);
    }

    @Override
    public void updateUI(Context context, GoodsModel model) {
        tvTitle.setText(model.getName());
        // The extra resource argument is the app's default image, passed to the loader together
        // with the picture path.
        ImageLoader.loadImage(context, ivImg, model.getProductPicture(),R.mipmap.icon_default_image);
        tvPrice.setText(String.format("¥%s", model.getPrice()));
        tvPriceInit.setText(model.getScribingPrice());
        tvPriceInit.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvSale.setText(String.format("销量:%s", model.getSalesNum()));
        // The icon is set from the model on every bind. Selection therefore lives in the model,
        // and a recycled row shows the state of the item now bound.
        ivCheckbox.setImageResource(model.isChecked() ? R.mipmap.ic_select : R.mipmap.ic_un_select);
    }
}
