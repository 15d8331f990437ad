/*
 * Base for barcode and QR scanning screens built on ZXingView, set up with every barcode type. The
 * camera starts in onStart, stops in onStop and is released in onDestroy. A decode is accepted
 * only after the same text arrives three times in a row. After that, onResultBarCode is called
 * once, the device vibrates, and isQRCode blocks further results. When the camera reports a dark
 * scene, a tip is appended to the scan box text, and it is removed again once the light returns.
 */
package com.garvetra.app_brand.ui.shop.localLife.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.garvetra.app_brand.R;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.yuanshenbin.basic.base.BaseActivity;
import com.yuanshenbin.basic.base.BasicViewHolder;
import com.yuanshenbin.basic.delegate.BaseActivityDelegate;
import com.yuanshenbin.basic.util.ToastUtils;

public class BaseScanQRActivity<VH extends BasicViewHolder> extends BaseActivity<VH> implements QRCodeView.Delegate {
    public ZXingView mZXingView;
    public LinearLayout ll_flashlight;
    /**
     * Tracks the torch state, since the toggle decides between open and close from this flag
     * alone.
     */
    private boolean mFlashlight = false;
    /**
     * Once true, onScanQRCodeSuccess ignores every result; nothing in this class sets it back to
     * false.
     */
    public boolean isQRCode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window flags are applied before super.onCreate so the translucent, full-screen layout is
        // in place before the content is set up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            // Translucent status bar
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initIntentExtras(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            // Translucent status bar
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.initIntentExtras(savedInstanceState);
    }

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_scan_q_r;
    }

    @Override
    protected void initDatas() {
        mZXingView = findViewById(R.id.zxingview);
        mZXingView.setDelegate(this);
        // Passing null hints with BarcodeType.ALL lets the view decode every supported format.
        mZXingView.setType(BarcodeType.ALL, null);
    }

    @Override
    protected void initEvents() {
        // This class never assigns ll_flashlight, so the toggle is wired only if a subclass sets
        // the view before initEvents runs.
        if (ll_flashlight != null) {
            ll_flashlight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mFlashlight) {
                        mFlashlight = false;
                        mZXingView.closeFlashlight();
                    } else {
                        mFlashlight = true;
                        mZXingView.openFlashlight();
                    }
                }
            });
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Starting the camera in onStart pairs with stopCamera in onStop, so returning to the
        // screen resumes scanning.
        mZXingView.startCamera();
        mZXingView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        mZXingView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZXingView.onDestroy();
        super.onDestroy();
    }

    String mResult = null;
    public int mCount = 0;

    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.e("'@@@@@'", "======" + result);
        if (result != null && !isQRCode) {
            // mResult starts as null, so the first decode takes the else branch and sets the count
            // to 1. The sequence "A","A","A" gives counts 1, 2, 3, and it is accepted on the
            // third, while "A","B","A" starts counting again.
            if (result.equals(mResult)) {
                mCount++;
                if (mCount > 2) {
                    isQRCode = true;
                    onResultBarCode(result);
                    vibrate();
                }
            } else {
                mCount = 1;
                mResult = result;
            }
            // Scanning is restarted after every decode, even after acceptance, and later results
            // are then discarded by the isQRCode check.
            mZXingView.startSpot(); // 继续识别


        }
    }

    /**
     * Empty hook for subclasses; it is called at most once per screen, while isQRCode stays true.
     */
    public void onResultBarCode(String result) {

    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 200 milliseconds to confirm an accepted scan.
        vibrator.vibrate(200);
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // 通过 Toast 提示环境是否过暗
        String tipText = mZXingView.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n" + "环境过暗，请打开闪光灯";
        if (isDark) {
            // The contains check appends the tip and shows the toast only once per dark period.
            if (!tipText.contains(ambientBrightnessTip)) {
                mZXingView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
                ToastUtils.shortToast(this, tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                // Cutting at the start of the tip restores the original text, so "Scan" plus the
                // tip becomes "Scan" again.
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZXingView.getScanBoxView().setTipText(tipText);
                ToastUtils.shortToast(this, tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtils.shortToast(this, "操作异常，请检查是否开启权限");
    }
}
