/*
 * A QR-scan screen built on BaseScanQRActivity that returns the first decoded code to its caller.
 * The code is put under "qrcodeinfo" with RESULT_OK, and the screen then closes. The static helper
 * launches it with fromType both as the extra and as the request code.
 */
package com.garvetra.app_brand.ui.shop.localLife.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.garvetra.app_brand.ui.shop.localLife.ui.vh.ScanQRVH;

public class ScanQRActivity extends BaseScanQRActivity<ScanQRVH> {

    /**
     * Stays 0 until getKeyParams reads the "fromType" extra.
     */
    public int mFromType = 0;

    /**
     * A fromType value callers can pass to startActivityForResult.
     */
    public static final int FROM_TYPE_COUPONCODEACTIVITY = 102;

    /**
     * 跳转自身
     *
     * @param activity
     * @param fromType 来源类型，同时用作请求码
     */
    public static void startActivityForResult(Activity activity, int fromType) {
        Intent intent = new Intent(activity, ScanQRActivity.class);
        intent.putExtra("fromType", fromType);

        // Because fromType is also the request code, the caller's onActivityResult must compare
        // requestCode against the value it passed, for example 102.
        activity.startActivityForResult(intent, fromType);
    }

    public void getKeyParams() {
        // When the extra is missing the default 0 is used.
        mFromType = getIntent().getIntExtra("fromType", 0);

    }

    @Override
    protected void initDatas() {

        // The base setup runs first so that this title replaces whatever title it set.
        super.initDatas();
        setTitle("核销券");
    }

    @Override
    public void onResultBarCode(String resultCode) {
        super.onResultBarCode(resultCode);
        System.out.println("=======>" + resultCode);
        // Every decoded result ends the screen at once, so each launch returns at most one code.
        finishBackData(resultCode);
    }

    //将扫码结果返回给调用页面
    private void finishBackData(String resultCode) {
        Intent intent = new Intent();
        // This key must match the extra that LocalLifeOrderDetailActivity reads in
        // onActivityResult.
        intent.putExtra("qrcodeinfo", resultCode);
        setResult(RESULT_OK, intent);
        finish();
    }
}
