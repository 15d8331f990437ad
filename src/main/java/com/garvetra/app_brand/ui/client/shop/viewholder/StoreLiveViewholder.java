/*
 * Holds the widgets of one store live card, the appraise and view counts, the goods name,
 * description, a small name and price, and two shaped images, all found when the holder is built.
 * updateItem accepts a MemberModel and leaves these widgets as they are.
 */
package com.garvetra.app_brand.ui.client.shop.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.bean.MemberModel;

import function.adapter.viewholder.BaseViewHolder;
import function.widget.shapeview.view.SuperShapeImageView;

public class StoreLiveViewholder extends BaseViewHolder {


    private TextView appraise_count_tv;
    private TextView view_count_tv;
    private TextView small_name_tv;
    private TextView goods_name_tv;
    private TextView des_tv;
    private TextView small_price_tv;
    private SuperShapeImageView iv_goods_image;
    private SuperShapeImageView small_img;
    private Context context = null;

    /**
     * The constructor calls initView right after super, so every widget field is set before any
     * caller can reach updateItem.
     */
    public StoreLiveViewholder(View view, Context context) {
        super(view);
        this.context = context;
        initView(view);
    }

    /**
     * 初始化view
     */
    private void initView(View view) {
        appraise_count_tv = (TextView) view.findViewById(R.id.appraise_count_tv);
        view_count_tv = (TextView) view.findViewById(R.id.view_count_tv);
        goods_name_tv = (TextView) view.findViewById(R.id.goods_name_tv);
        des_tv = (TextView) view.findViewById(R.id.des_tv);
        small_name_tv = (TextView) view.findViewById(R.id.small_name_tv);
        small_price_tv = (TextView) view.findViewById(R.id.small_price_tv);
        iv_goods_image = (SuperShapeImageView) view.findViewById(R.id.iv_goods_image);
        small_img = (SuperShapeImageView) view.findViewById(R.id.small_img);
    }

    public void updateItem(MemberModel item) {
        
    }

}
