/*
 * Holds the recharge screen's views as public fields for the screen that owns this holder: a list,
 * three radio buttons for the payment choice, and a confirm label. The constructor finds each one
 * by id, and initLayoutId supplies the recharge layout.
 */
package com.garvetra.app_brand.ui.wallet.ui.vh;

import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.yuanshenbin.basic.base.BasicViewHolder;

public class GiftCurrencyRechargeVH extends BasicViewHolder {
    public RecyclerView rv_list;
    public RadioButton radio_wxpay;
    public RadioButton radio_ali_pay;
    public RadioButton radio_money;
    public TextView tv_sure;

    public GiftCurrencyRechargeVH(ViewGroup view) {
        super(view);
        rv_list = view.findViewById(R.id.rv_list);
        radio_wxpay = view.findViewById(R.id.radio_wxpay);
        radio_ali_pay = view.findViewById(R.id.radio_ali_pay);
        radio_money = view.findViewById(R.id.radio_money);
        tv_sure = view.findViewById(R.id.tv_sure);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_gift_currency_recharge;
    }
}
