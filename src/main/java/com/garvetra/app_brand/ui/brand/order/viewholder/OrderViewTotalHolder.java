/*
 * Holder for the total row of an order list: it keeps the given Context and caches the single
 * tv_money view; OrderItemFragment uses it for rows whose string is "1".
 */
package com.garvetra.app_brand.ui.brand.order.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garvetra.app_brand.R;

import function.adapter.viewholder.CommonViewHolder;

public class OrderViewTotalHolder extends CommonViewHolder<String> {

    private Context context = null;
    TextView tv_money;

    public OrderViewTotalHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
    }

    @Override
    protected void initView(View itemView) {

        tv_money = findViewById(R.id.tv_money);

    }

    @Override
    public void updateUI(Context context, String data) {



    }
}
