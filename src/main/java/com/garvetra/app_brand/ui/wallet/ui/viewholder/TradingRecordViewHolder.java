/*
 * Binds a TradingRecordVO to four text views. The trade code is mapped to a name, and the trade
 * type found for that name decides whether the amount shows as income or expense.
 */
package com.garvetra.app_brand.ui.wallet.ui.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.wallet.bean.vo.TradingRecordVO;
import com.wb.base.manager.BaseEnumManager;
import com.yuanshenbin.basic.util.Utils;

import function.adapter.viewholder.CommonViewHolder;

/**
 * One wallet trade record: its type, order number, time and amount, income in red with "+".
 */
public class TradingRecordViewHolder extends CommonViewHolder<TradingRecordVO> {
    private TextView tvName;
    private TextView tvNum;
    private TextView tvTime;
    private TextView tvMoney;

    public TradingRecordViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        tvName = findViewById(R.id.tv_name);
        // tv_num comes from the base module's R rather than the app's, so the item layout must use
        // that id.
        tvNum = findViewById(com.wb.base.R.id.tv_num);
        tvTime = findViewById(R.id.tv_time);
        tvMoney = findViewById(R.id.tv_money);
    }

    @Override
    public void updateUI(Context context, TradingRecordVO model) {
        // The name looked up here is also the key for getTradeType below, so the colour and sign
        // depend on this lookup.
        String name = BaseEnumManager.PayType.getName(model.getTradeCode());
        tvName.setText(name);
        tvNum.setText("交易订单号:" + Utils.noNull(model.getOrderNo()));
        tvTime.setText(Utils.noNull(model.getTradeTime()));
        // Only a trade type that prints as "1" counts as income, shown with "+" in red. Anything
        // else, including an unknown code, is shown with "-" in dark grey. An amount of "12.50"
        // therefore reads "+12.50" or "-12.50".
        if ("1".equals(String.valueOf(BaseEnumManager.PayType.getTradeType(name)))) {
            tvMoney.setText("+" + model.getAmount());
            tvMoney.setTextColor(Color.parseColor("#EE5D70"));
        } else {
            tvMoney.setText("-" + model.getAmount());
            tvMoney.setTextColor(Color.parseColor("#222222"));
        }
    }
}
