/*
 * Holds the widgets of one store-activity coupon card and fills them from an RSListLifeCoupon
 * through updateItem. The constructor looks the widgets up immediately, so updateItem can be
 * called as soon as the holder exists; the context kept from the constructor is used for loading
 * the image.
 */
package com.garvetra.app_brand.ui.client.shop.viewholder;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.client.shop.model.RSListLifeCoupon;

import function.adapter.viewholder.BaseViewHolder;
import function.utils.imageloader.ImageLoader;
import function.widget.shapeview.view.SuperShapeImageView;

public class StoreActivityViewHolder extends BaseViewHolder {

    private TextView tv_title;
    private TextView tv_price;
    private TextView tv_location;
    private TextView tv_sales;
    private TextView tv_oldPrice;
    private SuperShapeImageView iv_img;
    private Context context = null;

    public StoreActivityViewHolder(View view, Context context) {
        super(view);
        this.context=context;
        initView(view);
    }

    /**
     * 初始化view
     */
    private void initView(View view) {
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_price = (TextView) view.findViewById(com.wb.base.R.id.tv_price);
        tv_location= (TextView) view.findViewById(R.id.tv_location);
        tv_oldPrice = (TextView) view.findViewById(R.id.tv_oldPrice);
        // The strike-through is set once here rather than per item, since it belongs to the view's
        // paint and stays in place across rebinding.
        tv_oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_sales= (TextView) view.findViewById(R.id.tv_sales);
        iv_img= (SuperShapeImageView) view.findViewById(R.id.iv_img);
    }

    public void updateItem(RSListLifeCoupon item){
        tv_title.setText(item.getName());
        tv_price.setText(item.getPrice());
        // The distance is shown after a full-width less-than sign, for example a distance of "2km"
        // becomes "＜2km".
        tv_location.setText("＜"+item.getDistance());
        tv_oldPrice.setText(item.getOriginalPrice());
        tv_sales.setText(String.format("销量：%s",item.getSaleCount()));
        ImageLoader.loadImage(context,iv_img,item.getImagePath());

    }

}
