/*
 * Holds the views of the order dialog, looking each one up by id through a Window. initLayoutId
 * names dialog_order as the layout.
 */
package com.garvetra.app_brand.ui.shop.order.vh;

import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.yuanshenbin.basic.base.BasicViewHolder;

public class OrderVH extends BasicViewHolder {
    public TextView txt_hint_title;

    public TextView tv_first;

    public EditText et_first;

    public Button bt_cancle;
    public Button bt_submit;
    /**
     * The lookups run through the window after super(v), so each field is null unless the window
     * already holds a view with that id.
     */
    public OrderVH(Window v) {
        super(v);
        txt_hint_title=v.findViewById(R.id.txt_hint_title);
        tv_first=v.findViewById(R.id.tv_first);
        et_first=v.findViewById(R.id.et_first);
        bt_cancle=v.findViewById(R.id.bt_cancle);
        bt_submit=v.findViewById(R.id.bt_submit);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_order;
    }


}
