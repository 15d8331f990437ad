/*
 * Hub screen for gift-package booking and redemption with three entries. One opens the appointment
 * package list, one opens the package scan screen, and one opens ChargeOffListActivity for the
 * redemption history. It holds no state and loads nothing; each tap only starts its target
 * activity through IStartActivity.
 */
package com.garvetra.app_brand.ui.shop.goodsDiscountCoupon.activity;

import android.view.View;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.shop.goodsDiscountCoupon.vh.GiftPackageBookingVerificationVH;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.yuanshenbin.basic.base.BaseActivity;
import com.yuanshenbin.basic.delegate.BaseActivityDelegate;

/**
 * 大礼包预约及核销
 */
public class GiftPackageBookingVerificationActivity extends BaseActivity<GiftPackageBookingVerificationVH> {


    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected void initDatas() {
        setTitle("大礼包预约及核销");
    }

    @Override
    protected void initEvents() {
        // None of the three starts passes extras, so each target screen begins from its own
        // defaults.
        mVH.ll_big_pag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IStartActivity(AppointmentPackageListActivity.class);
            }
        });
        mVH.ll_use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IStartActivity(BusinessCircleGiftPackageScanActivity.class);
            }
        });
        mVH.ll_use_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IStartActivity(ChargeOffListActivity.class);
            }
        });
    }


    @Override
    protected int initLayoutId() {
        return R.layout.activity_gift_package_booking_verification;
    }


}
