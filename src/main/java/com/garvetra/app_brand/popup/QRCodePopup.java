package com.garvetra.app_brand.popup;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;
import com.garvetra.app_brand.R;

/**
 * 到店使用弹框: the code to show at the store, closed by its button.
 */
public class QRCodePopup extends CenterPopupView {

    public QRCodePopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_qrcode;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.bt_submit).setOnClickListener(v -> dismiss());
    }
}
