/*
 * Holds and fills the order summary for a single coupon: its image and name, the unit price, the
 * goods amount, the order total and the amount to pay, plus minus, count and plus controls.
 * setShow copies a HomeLifeCouponVO into these views, and the count and its buttons are left to
 * other code.
 */
package com.garvetra.app_brand.ui.client.life.vh;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.client.life.bean.vo.HomeLifeCouponVO;
import com.wb.base.util.MoneyUtils;
import com.yuanshenbin.basic.base.BasicViewHolder;
import com.yuanshenbin.basic.util.Utils;

import function.utils.imageloader.ImageLoader;

public class OrderCouponVH extends BasicViewHolder {
    public TextView tv_goods_money;
    public TextView tv_order_total;
    public TextView tv_pay_money;
    public ImageView iv_goods_image;
    public TextView tv_name;
    public TextView tv_goods_price;
    public ImageView iv_minus;
    public TextView tv_count;
    public ImageView iv_add;

    public OrderCouponVH(ViewGroup parent) {
        super(parent);
        tv_goods_money = parent.findViewById(R.id.tv_goods_money);
        tv_order_total = parent.findViewById(R.id.tv_order_total);
        tv_pay_money = parent.findViewById(R.id.tv_pay_money);
        iv_goods_image = parent.findViewById(R.id.iv_goods_image);
        tv_name = parent.findViewById(R.id.tv_name);
        tv_goods_price = parent.findViewById(R.id.tv_goods_price);
        iv_minus = parent.findViewById(R.id.iv_minus);
        tv_count = parent.findViewById(R.id.tv_count);
        iv_add = parent.findViewById(R.id.iv_add);
    }

    /**
     * Does nothing for a null vo.
     */
    public void setShow(HomeLifeCouponVO vo) {
        if (vo != null) {
            // Loads the image through the context of the view itself, so no Activity has to be
            // passed in.
            ImageLoader.loadImage(iv_goods_image.getContext(), iv_goods_image, vo.getImagePath());
            tv_name.setText(Utils.noNull(vo.getName()));
            tv_goods_price.setText(MoneyUtils.getDoubleToRoundDown(vo.getPrice()));
            // The goods amount and the order total both show the single-unit price, rounded down
            // the same way. The quantity in tv_count is not applied here, so updating them for
            // more than one unit is up to the caller.
            tv_goods_money.setText(MoneyUtils.getDoubleToRoundDown(vo.getPrice()));
            tv_order_total.setText(MoneyUtils.getDoubleToRoundDown(vo.getPrice()));

        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_coupon_order_layout;
    }
}
