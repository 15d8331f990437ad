/*
 * Holds the views of an order-message row: goods image, goods name, message, order time and
 * txtDelate. initView resolves them once per holder, while updateUI receives an OrderMessageModel
 * but writes nothing to these views.
 */
package com.garvetra.app_brand.ui.message.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.message.model.OrderMessageModel;

import function.adapter.viewholder.CommonViewHolder;

public class OrderMessageViewHolder extends CommonViewHolder<OrderMessageModel> {
    private ImageView ivGoodsImage;
    private TextView txtGoodsName;
    private TextView txtMessage;
    private TextView txtOrderTime;
    private TextView txtDelate;

    public OrderMessageViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        // Looks up views through the base holder's findViewById with explicit casts, whereas
        // AuditMessageViewHolder calls itemView.findViewById directly.
        ivGoodsImage = (ImageView) findViewById(R.id.iv_goods_image);
        txtGoodsName = (TextView) findViewById(R.id.txt_goods_name);
        txtMessage = (TextView) findViewById(R.id.txt_message);
        txtOrderTime = (TextView) findViewById(R.id.txt_order_time);
        txtDelate = (TextView) findViewById(R.id.txt_delate);
    }

    @Override
    public void updateUI(Context context, OrderMessageModel data) {

    }
}
