/*
 * Collects a cardholder name and card number, and checks them in order: the first empty field
 * shows its toast and stops the flow. When both are filled, it passes them as "name" and "bankNo"
 * to BindingBankActivity. It then finishes itself, so going back from the next screen skips this
 * form.
 */
package com.garvetra.app_brand.ui.bank.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.bank.ui.vh.AddBankVH;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.yuanshenbin.basic.base.BaseActivity;
import com.yuanshenbin.basic.delegate.BaseActivityDelegate;
import com.yuanshenbin.basic.util.Utils;

import function.utils.ToastUtils;

public class AddBankActivity extends BaseActivity<AddBankVH> {
    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected void initDatas() {
        setTitle("添加银行卡");
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_add_bank;
    }

    @Override
    protected void initEvents() {
        mVH.addbank_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isEmpty(mVH.addbank_name.getText().toString())) {
                    ToastUtils.show("请输入持卡人姓名");
                    return;
                }
                if (Utils.isEmpty(mVH.addbank_cardnum.getText().toString())) {
                    ToastUtils.show("请输入银行卡卡号");
                    return;
                }
                // The raw text is forwarded as entered; only emptiness is checked here.
                Bundle bundle = new Bundle();
                bundle.putString("name",mVH.addbank_name.getText().toString());
                bundle.putString("bankNo",mVH.addbank_cardnum.getText().toString());

                IStartActivity(bundle, BindingBankActivity.class);
                finish();
            }
        });
    }
}
