/*
 * Collects the usage notes for a local-life voucher and hands them back to the screen that opened
 * it. The views come from LocalLifeUseMessageVH through mVH. The submit button rejects empty input
 * with a toast; otherwise it puts the text into a Bundle under USE_MESSAGE, sets RESULT_OK and
 * finishes.
 */
package com.garvetra.app_brand.ui.shop.localLife.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.shop.localLife.ui.vh.LocalLifeUseMessageVH;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.yuanshenbin.basic.base.BaseActivity;
import com.yuanshenbin.basic.delegate.BaseActivityDelegate;
import com.yuanshenbin.basic.util.Utils;

public class LocalLifeUseMessageActivity extends BaseActivity<LocalLifeUseMessageVH> {

    /**
     * The result Bundle key; the caller must read the notes with this same key.
     */
    public static final String USE_MESSAGE = "message";

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_local_life_user_message;
    }

    @Override
    protected void initDatas() {
        setTitle("使用须知");
    }

    @Override
    protected void initEvents() {
        mVH.bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input keeps the screen open with a prompt, so the result is set only when
                // there is text.
                if (Utils.isEmpty(mVH.edt_content.getText().toString())) {
                    IShowToast("请输入使用须知");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString(USE_MESSAGE,
                        mVH.edt_content.getText().toString());
                // The result has to be set before finish so that it reaches the caller's result
                // callback.
                ISetResult(RESULT_OK, bundle);
                finish();
            }
        });
    }
}
