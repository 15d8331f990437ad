/*
 * Binds String items to item_live_horizontal_goods rows, striking through the price text and
 * choosing the button by row position. Even rows get an order button and odd rows get a detail
 * button, each with its own background and text color.
 */
package com.garvetra.app_brand.ui.live.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;

public class LiveHorizontalGoodsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public LiveHorizontalGoodsAdapter() {
        super(R.layout.item_live_horizontal_goods, null);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {

        TextView price_tv = baseViewHolder.getView(R.id.price_tv);
        // setFlags replaces the whole flag set with strike-through only, instead of adding it to
        // the flags already on the paint.
        price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);


        Button order_btn = baseViewHolder.getView(R.id.order_btn);


        // Alternates by layout position. Position 0 shows the 立即下单 style with white text, and
        // position 1 shows the 商品详情 style with #FF6582 text.
        if (baseViewHolder.getLayoutPosition() % 2 == 0) {
            order_btn.setBackground(getContext().getDrawable(R.drawable.live_horizontal_goods_order_btn_bg));
            order_btn.setText("立即下单");
            order_btn.setTextColor(Color.parseColor("#ffffff"));
        } else {
            order_btn.setBackground(getContext().getDrawable(R.drawable.live_horizontal_goods_detail_btn_bg));
            order_btn.setText("商品详情");
            order_btn.setTextColor(Color.parseColor("#FF6582"));
        }
    }
}
