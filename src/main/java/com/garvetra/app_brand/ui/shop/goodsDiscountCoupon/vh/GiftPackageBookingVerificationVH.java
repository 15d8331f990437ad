/*
 * Holds three LinearLayout sections of the activity_gift_package_booking_verification layout. Each
 * is found by id in the constructor and exposed publicly for the owning screen to use.
 */
package com.garvetra.app_brand.ui.shop.goodsDiscountCoupon.vh;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.garvetra.app_brand.R;
import com.yuanshenbin.basic.base.BasicViewHolder;

public class GiftPackageBookingVerificationVH extends BasicViewHolder {
    public GiftPackageBookingVerificationVH(ViewGroup parentView) {
        super(parentView);
        ll_big_pag = (LinearLayout) parentView.findViewById(R.id.ll_big_pag);
        ll_use = (LinearLayout) parentView.findViewById(R.id.ll_use);
        ll_use_history = (LinearLayout) parentView.findViewById(R.id.ll_use_history);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_gift_package_booking_verification;
    }

    public LinearLayout ll_big_pag;
    public LinearLayout ll_use;
    public LinearLayout ll_use_history;
}
