/*
 * Holds an amount label and a send button from the fragment_jsje layout. Unlike the other holders
 * in this package, its constructor takes a plain View rather than a ViewGroup.
 */
package com.garvetra.app_brand.ui.wallet.ui.vh;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.yuanshenbin.basic.base.BasicViewHolder;

/**
 * 金额详情
 */

public class JSJEFVH extends BasicViewHolder {
    public TextView tv_money;
    public Button btn_send;

    public JSJEFVH(View view) {
        super(view);
        tv_money = view.findViewById(R.id.tv_money);
        btn_send = view.findViewById(R.id.btn_send);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_jsje;
    }
}
