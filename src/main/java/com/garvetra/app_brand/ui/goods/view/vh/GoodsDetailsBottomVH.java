/*
 * Looks up the four bottom-bar text views by id once in the constructor, so the owning view can
 * use them as plain fields.
 */
package com.garvetra.app_brand.ui.goods.view.vh;

import android.view.ViewGroup;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.yuanshenbin.basic.base.BasicViewHolder;

/**
 * 商品详情底部VH
 */
public class GoodsDetailsBottomVH extends BasicViewHolder {
    public TextView tv_server, tv_shop_car, tv_add_shop_car, tv_buy;

    public GoodsDetailsBottomVH(ViewGroup view) {
        super(view);
        tv_server = view.findViewById(R.id.tv_server);
        tv_shop_car = view.findViewById(R.id.tv_shop_car);
        tv_add_shop_car = view.findViewById(R.id.tv_add_shop_car);
        tv_buy = view.findViewById(R.id.tv_buy);
    }

    @Override
    protected int initLayoutId() {
        // Matches the layout id returned by GoodsDetailsBottomView, whose ids the constructor
        // looks up.
        return R.layout.goods_view_goods_details_bottom;
    }
}
