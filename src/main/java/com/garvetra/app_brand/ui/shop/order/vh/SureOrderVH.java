/*
 * Holds the views of the order confirmation dialog: a hint message, a tv_no text and cancel and
 * submit buttons. They are bound from the dialog's Window, and the layout comes from
 * dialog_sure_order.
 */
package com.garvetra.app_brand.ui.shop.order.vh;

import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.yuanshenbin.basic.base.BasicViewHolder;

public class SureOrderVH extends BasicViewHolder {

    public TextView tv_hint_message;
    public Button bt_cancle;
    public Button bt_submit;
    public TextView tv_no;

    /**
     * Lookups go through the Window rather than a ViewGroup, so the dialog's content must already
     * be set.
     */
    public SureOrderVH(Window view) {
        super(view);
        tv_hint_message = view.findViewById(R.id.tv_hint_message);
        bt_cancle = view.findViewById(R.id.bt_cancle);
        bt_submit = view.findViewById(R.id.bt_submit);
        tv_no = view.findViewById(R.id.tv_no);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_sure_order;
    }
}
