/*
 * Shows a bottom share sheet with four target buttons and a cancel button. The handler of each
 * button, cancel included, only dismisses the sheet.
 */
package com.garvetra.app_brand.popup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BottomPopupView;
import com.garvetra.app_brand.R;

public class SharePopup extends BottomPopupView {

    public SharePopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // The four share targets behave the same way as cancel. Each handler just calls dismiss.
        findViewById(R.id.share_pyq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.share_wxhy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.share_qqhy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.share_ql).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        // popup_share must contain all five button ids looked up in onCreate, or findViewById
        // returns null and setting the listener throws.
        return R.layout.popup_share;
    }
}
