/*
 * Binds one CouponModel into a selectable coupon row: initView caches the row's widgets once, and
 * updateUI writes the price and the selection state on each bind.
 */
package com.garvetra.app_brand.ui.client.shop.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.bean.CouponModel;

import function.adapter.viewholder.CommonViewHolder;
import function.widget.CheckImageView;

public class SelectCouponViewHolder extends CommonViewHolder<CouponModel> {
    /**
     * 优惠券类型
     */
    private TextView tvCouponType;
    /**
     * 优惠金额
     */
    private TextView tvPrice;
    /**
     * 优惠券描述
     */
    private TextView tvCouponDesc;
    /**
     * 优惠券有效期
     */
    private TextView tvTime;
    /**
     * 选择框
     */
    private CheckImageView ivCheckbox;

    public SelectCouponViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        tvCouponType = (TextView) findViewById(R.id.tv_coupon_type);
        // This id comes from the com.wb.base R class rather than the app's own R, so the row
        // layout has to use that id for the lookup to succeed.
        tvPrice = (TextView) findViewById(com.wb.base.R.id.tv_price);
        tvCouponDesc = (TextView) findViewById(R.id.tv_coupon_desc);
        tvTime = (TextView) findViewById(R.id.tv_time);
        ivCheckbox = (CheckImageView) findViewById(R.id.iv_checkbox);
    }

    @Override
    public void updateUI(Context context, CouponModel object) {
        // The price is shown after a ￥ sign, for example a coupon price of 20 becomes "￥20".
        tvPrice.setText(String.format("￥%s",object.getCouponPrice()));
        ivCheckbox.setChecked(object.isChecked());
        // The checked flag also picks the icon, ic_select when checked and ic_un_select otherwise,
        // so the image follows the model even when the view was recycled from another coupon.
        boolean checked = object.isChecked();
        ivCheckbox.setImageResource(checked ? R.mipmap.ic_select : R.mipmap.ic_un_select);
    }
}
