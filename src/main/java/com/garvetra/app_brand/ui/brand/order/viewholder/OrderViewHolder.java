/*
 * Holder for one order row typed to String: the constructor keeps the Context passed by the list
 * page, and initView caches the image, title, shop name, status, payment and time views by id so
 * updateUI can use them.
 */
package com.garvetra.app_brand.ui.brand.order.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garvetra.app_brand.R;

import function.adapter.viewholder.CommonViewHolder;
import function.widget.shapeview.view.SuperShapeImageView;
import function.widget.shapeview.view.SuperShapeTextView;

public class OrderViewHolder extends CommonViewHolder<String> {


    /**
     * Stored from the constructor; updateUI also receives a Context as a parameter.
     */
    private Context context = null;
    SuperShapeImageView img_main;
    /**
     * Package-private, so other classes in this package can reach them directly.
     */
    TextView tv_order_title, tv_order_shopName, tv_payMoney, tv_dhsr, tv_dhtc, tv_order_time;
    SuperShapeTextView tv_order_status;

    public OrderViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
    }

    @Override
    protected void initView(View itemView) {
        img_main = findViewById(R.id.img_main);
        tv_order_title = findViewById(R.id.tv_order_title);
        tv_order_shopName = findViewById(R.id.tv_order_shopName);
        tv_order_status = findViewById(R.id.tv_order_status);
        tv_payMoney = findViewById(R.id.tv_payMoney);
        tv_dhsr = findViewById(R.id.tv_dhsr);
        tv_dhtc = findViewById(R.id.tv_dhtc);
        tv_order_time = findViewById(R.id.tv_order_time);
    }

    @Override
    public void updateUI(Context context, String data) {


    }
}
