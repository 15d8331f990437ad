/*
 * Holds the close icon, the list view and the confirm button of the dialog for choosing a coupon
 * at payment, each found by id in the given window, and supplies that dialog's layout through
 * initLayoutId.
 */
package com.garvetra.app_brand.ui.goods.dialog.vh;

import android.view.Window;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.yuanshenbin.basic.base.BasicViewHolder;
import com.yuanshenbin.basic.widget.IButton;

/**
 * Describe: 付款时选择优惠券的列表对话框
 */

public class PaySelectCouponVH extends BasicViewHolder  {
        public ImageView iv_close;
        public RecyclerView swipe_target;
        public IButton btn_ok;

    public PaySelectCouponVH(Window window) {
        super(window);
        iv_close = (ImageView)window.findViewById(R.id.iv_close);
        swipe_target = (RecyclerView)window.findViewById(R.id.swipe_target);
        // The view under R.id.btn_ok is cast to IButton, so the layout must declare that widget
        // type there, or the cast throws ClassCastException.
        btn_ok = (IButton)window.findViewById(R.id.btn_ok);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_goods_pay_select_coupon_list;
}
}
