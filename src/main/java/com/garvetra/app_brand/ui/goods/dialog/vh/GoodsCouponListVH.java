/*
 * Holds the close icon and list view of a coupon-list dialog, each found by id in the given
 * window, and supplies that dialog's layout resource through initLayoutId.
 */
package com.garvetra.app_brand.ui.goods.dialog.vh;

import android.view.Window;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.yuanshenbin.basic.base.BasicViewHolder;

/**
 * Describe: 优惠券列表对话框
 */

public class GoodsCouponListVH extends BasicViewHolder  {
        public ImageView iv_close;
        public RecyclerView swipe_target;

    public GoodsCouponListVH(Window window) {
        super(window);
        // Both lookups search the window passed in, so they find these views only when that
        // window's content has a layout with these ids.
        swipe_target = (RecyclerView)window.findViewById(R.id.swipe_target);
        iv_close = (ImageView)window.findViewById(R.id.iv_close);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_goods_coupon_list;
}
}
