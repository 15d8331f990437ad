/*
 * Holds the three views of fragment_balance that BalanceFragment uses: the amount text and the
 * recharge and withdraw buttons, each looked up by id in the constructor.
 */
package com.garvetra.app_brand.ui.wallet.ui.vh;

import android.view.View;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.yuanshenbin.basic.base.BasicViewHolder;

import function.widget.shapeview.view.SuperShapeTextView;

public class BalanceVH extends BasicViewHolder {
    public TextView tv_amount;
    public SuperShapeTextView recharge;
    public SuperShapeTextView withdrawal;
    /**
     * The ids must exist in the passed view, or findViewById leaves the fields null.
     */
    public BalanceVH(View itemView) {
        super(itemView);
        tv_amount = itemView.findViewById(R.id.tv_amount);
        recharge = itemView.findViewById(R.id.recharge);
        withdrawal = itemView.findViewById(R.id.withdrawal);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_balance;
    }
}
