/*
 * Holds the two buttons of the withdrawal-success screen, found by id in the constructor from
 * activity_draw_success_layout. bt_back is a plain Button and bt_see is a SuperButton, so each
 * field type must match the widget declared in the layout.
 */
package com.garvetra.app_brand.ui.wallet.ui.vh;

import android.view.ViewGroup;
import android.widget.Button;

import com.allen.library.SuperButton;
import com.garvetra.app_brand.R;
import com.yuanshenbin.basic.base.BasicViewHolder;

/**
 * 提现成功
 */
public class WithDrawSuccessVH extends BasicViewHolder {

    public Button bt_back;

    public SuperButton bt_see;//查看提现

    public WithDrawSuccessVH(ViewGroup view) {
        super(view);

        bt_back =  view.findViewById(R.id.bt_back);
        bt_see =  view.findViewById(R.id.bt_see);

    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_draw_success_layout;
    }
}
