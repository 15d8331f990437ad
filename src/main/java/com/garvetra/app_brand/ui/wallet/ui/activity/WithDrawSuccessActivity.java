/*
 * Shows the result screen after a withdrawal request, titled "申请提现". It has two buttons: one
 * closes this screen and one opens TradingRecordListActivity.
 */
package com.garvetra.app_brand.ui.wallet.ui.activity;

import android.view.View;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.wallet.ui.vh.WithDrawSuccessVH;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.yuanshenbin.basic.base.BaseActivity;
import com.yuanshenbin.basic.delegate.BaseActivityDelegate;

public class WithDrawSuccessActivity extends BaseActivity<WithDrawSuccessVH> {
    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected void initDatas() {
        setTitle("申请提现");
    }

    @Override
    protected void initEvents() {
        mVH.bt_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the screen returns to whichever activity is below it on the stack.
                finish();
            }
        });
        mVH.bt_see.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the record list without finishing, so pressing back from the list returns
                // here.
                IStartActivity(TradingRecordListActivity.class);
            }
        });
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_draw_success_layout;
    }
}
