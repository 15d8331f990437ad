/*
 * Gift currency screen. It shows the balance fetched from the server and sends three taps to the
 * record list, the recharge screen and an explanation web page. The balance is loaded in onResume,
 * so it is fetched when the screen first shows and again on each return from another screen, such
 * as after a recharge.
 */
package com.garvetra.app_brand.ui.wallet.ui.activity;

import android.view.View;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.base.WebViewActivity;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.ui.wallet.ui.vh.GiftCurrencyVH;
import com.wb.base.bean.result.RSBase;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.yuanshenbin.basic.base.BaseActivity;
import com.yuanshenbin.basic.delegate.BaseActivityDelegate;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.request.IRequest;

public class GiftCurrencyActivity extends BaseActivity<GiftCurrencyVH> {
    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected void initDatas() {
        setTitle("我的礼物币");
    }

    @Override
    protected void initEvents() {
        // The right-hand title view opens the gift currency record list.
        mVH.tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IStartActivity(GiftCurrencyRecordListActivity.class);
            }
        });

        mVH.recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IStartActivity(GiftCurrencyRechargeActivity.class);
            }
        });

        mVH.ivExplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the explanation page in WebViewActivity with its title.
                WebViewActivity.forward(mContext,"礼物币说明","https://www.baidu.com/");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        doLoad();
    }

    private void doLoad() {

        // GET request with a loading indicator. On success the response's data is shown as the
        // amount; otherwise the response message is shown as a toast.
        IRequest.get(this, ApiConstants.我的礼物币.getUrl())
                .loading(true)
                .execute(new AbstractResponse<RSBase>() {
                    @Override
                    public void onSuccess(RSBase rsBase) {
                        if (rsBase.isSuccess()) {
                            // The string concatenation turns a null data value into the text
                            // "null".
                            mVH.tv_amount.setText(rsBase.getData() + "");
                        } else {
                            IShowToast(rsBase.getMsg());
                        }
                    }
                });
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_gift_currency;
    }
}
