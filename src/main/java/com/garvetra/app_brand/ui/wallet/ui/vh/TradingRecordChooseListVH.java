/*
 * Holds a transaction-record list screen with number, time and type labels above a RecyclerView
 * wrapped in a SwipeToLoadLayout. It uses the same layout and view ids as
 * GiftCurrencyRecordChooseListVH, so a change to that layout affects both holders.
 */
package com.garvetra.app_brand.ui.wallet.ui.vh;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.wb.base.R;
import com.yuanshenbin.basic.base.BasicViewHolder;

/**
 * 交易记录
 */
public class TradingRecordChooseListVH extends BasicViewHolder {

    public RecyclerView swipe_target;
    public SwipeToLoadLayout swipe_to_load_layout;

    public TextView tv_num;
    public TextView tv_time;
    public TextView tv_type;
    public TradingRecordChooseListVH(ViewGroup view) {
        super(view);
        // tv_num resolves through the imported com.wb.base R class. The other ids and the layout
        // are written with the full app_brand R name.
        tv_num = view.findViewById(R.id.tv_num);
        tv_time =  view.findViewById(com.garvetra.app_brand.R.id.tv_time);
        tv_type =  view.findViewById(com.garvetra.app_brand.R.id.tv_type);

        swipe_target = view.findViewById(com.garvetra.app_brand.R.id.swipe_target);
        swipe_to_load_layout = view.findViewById(com.garvetra.app_brand.R.id.swipe_to_load_layout);
    }

    @Override
    protected int initLayoutId() {
        return com.garvetra.app_brand.R.layout.activity_trading_record_choose_list;
    }
}
