/*
 * Shows a centered prompt to set a payment password. Close only dismisses the dialog. Submit opens
 * the set-pay-password screen and finishes the host activity.
 */
package com.garvetra.app_brand.popup;

import android.app.Activity;
import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.set.password.SetPayPasswordActivity;
import com.wb.base.enums.IntentType;

public class TipPayPSWDialog  extends CenterPopupView {

    public TipPayPSWDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.close).setOnClickListener(v -> {
            dismiss();
        });
        findViewById(R.id.submit).setOnClickListener(v -> {
            // The context is cast to Activity here, so the dialog must be built with an Activity
            // context. The next screen is started before the current one is finished.
            SetPayPasswordActivity.showSetPayPasswordActivity(getContext(), IntentType.SET_PAY_PASSWORD);
            ((Activity)getContext()).finish();
            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_tip_paypsw;
    }
}
