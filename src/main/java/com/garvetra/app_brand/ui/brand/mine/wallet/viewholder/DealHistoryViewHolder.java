/*
 * Row holder typed to DealModel: initView looks up the deal type, order number, time and money
 * text views once, so updateUI can write to them without searching the row again.
 */
package com.garvetra.app_brand.ui.brand.mine.wallet.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.brand.mine.wallet.model.DealModel;

import function.adapter.viewholder.CommonViewHolder;

public class DealHistoryViewHolder extends CommonViewHolder<DealModel> {

    /**
     * These four are assigned only in initView, not in the constructor.
     */
    private TextView txtDealType;
    private TextView txtOrderNum;
    private TextView txtTime;
    private TextView txtMoney;

    public DealHistoryViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        txtDealType = findViewById(R.id.txt_deal_type);
        txtOrderNum = findViewById(R.id.txt_order_num);
        txtTime = findViewById(R.id.txt_time);
        txtMoney = findViewById(R.id.txt_money);
    }

    @Override
    public void updateUI(Context context, DealModel data) {

    }
}
