/*
 * Holds the gift-currency record filter form: a number input, a type label, start and end time
 * labels and two action labels. The constructor finds them by id and puts placeholder text in both
 * time labels. clean restores that same initial state, so the two places must stay in step.
 */
package com.garvetra.app_brand.ui.wallet.ui.vh;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.yuanshenbin.basic.base.BasicViewHolder;

/**
 * 交易记录
 */
public class GiftCurrencyRecordChooseVH extends BasicViewHolder {

    public EditText et_num;
    public TextView tv_type;
    public TextView tv_start_time;
    public TextView tv_end_time;
    public TextView tv_update;
    public TextView tv_sure;
    public GiftCurrencyRecordChooseVH(ViewGroup view) {
        super(view);

        et_num = view.findViewById(R.id.et_num);
        tv_type = view.findViewById(R.id.tv_type);
        tv_start_time = view.findViewById(R.id.tv_start_time);
        tv_end_time = view.findViewById(R.id.tv_end_time);
        tv_update = view.findViewById(R.id.tv_update);
        tv_sure = view.findViewById(R.id.tv_sure);
        tv_start_time.setText("请选择");
        tv_end_time.setText("请选择");
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_gift_currency_record_choose;
    }

    /**
     * Empties the number and type fields and puts the constructor's placeholder back on both time
     * labels. tv_update and tv_sure are left untouched.
     */
    public void clean() {
        et_num.setText("");
        tv_type.setText("");
        tv_start_time.setText("请选择");
        tv_end_time.setText("请选择");
    }
}
