/*
 * Holds the gift-currency balance screen: a recharge label, the amount label, an explanation icon
 * and a right-hand header label. The constructor finds them by id and sets the header label's
 * text, so callers need not set it.
 */
package com.garvetra.app_brand.ui.wallet.ui.vh;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.yuanshenbin.basic.base.BasicViewHolder;

/**
 * 礼币
 */
public class GiftCurrencyVH extends BasicViewHolder {

    public TextView recharge;
    public TextView tv_right;
    public TextView tv_amount;
    public ImageView ivExplain;
    public GiftCurrencyVH(ViewGroup view) {
        super(view);

        recharge = view.findViewById(R.id.recharge);
        tv_amount = view.findViewById(R.id.tv_amount);
        tv_right = view.findViewById(R.id.tv_right);
        ivExplain = view.findViewById(R.id.iv_explain);
        tv_right.setText("交易记录");
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_gift_currency;
    }
}
