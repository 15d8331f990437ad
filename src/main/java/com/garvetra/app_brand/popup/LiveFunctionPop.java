/*
 * Bottom sheet offering four live-function options, one of them cancel. Every option forwards its
 * clicked View to one shared callback, and none of them dismisses the sheet itself, so the caller
 * tells the options apart by view id and decides whether to close.
 */
package com.garvetra.app_brand.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.garvetra.app_brand.R;

import function.callback.ICallback1;

/**
 * 直播功能浮层
 */
public class LiveFunctionPop extends BottomPopupView  {

    private TextView txtBeauty,txtLiveSwitch,txtLiveLan,txtCancel;
    private ICallback1<View> callback;

    /**
     * Can be set before or after showing; clicks made while it is null are ignored.
     */
    public void setICallback(ICallback1<View> callback) {
        this.callback = callback;
    }

    public LiveFunctionPop(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.live_bottom_function;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        initView();
    }

    private void initView() {
        txtBeauty = findViewById(R.id.txt_beauty);
        txtLiveSwitch = findViewById(R.id.txt_live_switch);
        txtLiveLan = findViewById(R.id.txt_live_lan);
        // This id comes from the com.selmevia.foundation resources, so the layout must use that
        // module's txt_cancel.
        txtCancel = findViewById(com.selmevia.foundation.R.id.txt_cancel);

        // All four listeners are the same; the View passed on is what identifies the option.
        txtBeauty.setOnClickListener(v->{
            if (null != callback) callback.callback(v);
        });

        txtLiveSwitch.setOnClickListener(v->{
            if (null != callback) callback.callback(v);
        });

        txtLiveLan.setOnClickListener(v->{
            if (null != callback) callback.callback(v);
        });

        // Cancel does not call dismiss either; closing is left to the callback.
        txtCancel.setOnClickListener(v->{
            if (null != callback) callback.callback(v);
        });
    }
}
