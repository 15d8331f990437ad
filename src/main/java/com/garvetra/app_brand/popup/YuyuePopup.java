package com.garvetra.app_brand.popup;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;
import com.garvetra.app_brand.R;

/**
 * 预约提示弹框: how to book a time at the store, closed by its button.
 */
public class YuyuePopup extends CenterPopupView {

    public YuyuePopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_yuyue;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.bt_submit).setOnClickListener(v -> dismiss());
    }
}
