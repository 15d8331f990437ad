/*
 * Runs the shared QR scan screen under the title 核销大礼包, with the back control closing the
 * activity; each scanned code goes to the base handler and is then printed to standard output.
 */
package com.garvetra.app_brand.ui.shop.goodsDiscountCoupon.activity;

import android.view.View;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.shop.localLife.ui.activity.BaseScanQRActivity;
import com.garvetra.app_brand.ui.shop.localLife.ui.vh.ScanQRVH;

/**
 * @describe：商圈大礼包（扫一扫）
 */
public class BusinessCircleGiftPackageScanActivity extends BaseScanQRActivity<ScanQRVH> {
    @Override
    protected void initDatas() {
        // The base setup runs first, so the title and back listener are applied on top of it.
        super.initDatas();
        setTitle("核销大礼包");
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onResultBarCode(String barCode) {
        super.onResultBarCode(barCode);
        System.out.println("=======>" + barCode);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_business_circle_gift_package_scan;
    }
}
