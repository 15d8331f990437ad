/*
 * Holds the trading-record list screen's RecyclerView, the SwipeToLoadLayout around it and a
 * right-hand header label, found by id in the constructor. The layout is
 * activity_trading_record_list, the same one GiftCurrencyRecordListVH uses, so changes to its ids
 * affect both holders.
 */
package com.garvetra.app_brand.ui.wallet.ui.vh;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_brand.R;
import com.yuanshenbin.basic.base.BasicViewHolder;

/**
 * 交易记录
 */
public class TradingRecordListVH extends BasicViewHolder {

    public RecyclerView swipe_target;
    public SwipeToLoadLayout swipe_to_load_layout;
    public TextView tv_right;

    public TradingRecordListVH(ViewGroup view) {
        super(view);
        swipe_target = view.findViewById(R.id.swipe_target);
        swipe_to_load_layout = view.findViewById(R.id.swipe_to_load_layout);
        tv_right = view.findViewById(R.id.tv_right);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_trading_record_list;
    }
}
