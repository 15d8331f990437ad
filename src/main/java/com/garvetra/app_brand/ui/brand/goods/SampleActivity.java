/*
 * A detail screen on BaseActivity with SampleVH that sets its title and loads data through POST
 * requests. initEvents sends one request with loading enabled and shows the empty state if the
 * result is not successful. onReload calls doLoadData, choosing mode 1 while mDatas is null and
 * mode 3 once data is stored. A successful result with data is kept in mDatas, and any other
 * result shows the empty state. Only mode 1 lets onResponseState update the state layout.
 */
package com.garvetra.app_brand.ui.brand.goods;

import android.os.Bundle;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.brand.goods.viewholder.SampleVH;
import com.wb.base.bean.result.RSBase;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.yuanshenbin.basic.base.BaseActivity;
import com.yuanshenbin.basic.delegate.BaseActivityDelegate;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.model.ResponseModel;
import com.yuanshenbin.network.request.IRequest;

public class SampleActivity extends BaseActivity<SampleVH> {
    /**
     * This holds the last payload received. Null means nothing is loaded yet, and onReload uses
     * that to choose mode 1.
     */
    private Object mDatas;

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected void initIntentExtras(Bundle bundle) {
        super.initIntentExtras(bundle);
    }

    @Override
    protected void initDatas() {
        setTitle("详情标题");

    }

    @Override
    protected void initEvents() {
        String url = "url";
        String dto = "dto";
        IRequest.post(this, url, dto).loading(true).execute(new AbstractResponse<RSBase<Object>>() {
            @Override
            public void onSuccess(RSBase<Object> data) {
                // Only a failed result is acted on here. A successful result is not stored.
                if (!data.isSuccess())
                    mStateLayoutManager.showEmpty();
            }
        });
    }

    private void doLoadData(final int loading) {
        String url = "url";
        String dto = "dto";
        IRequest.post(this, url, dto).loading(isLoading(loading))
            .execute(new AbstractResponse<RSBase<Object>>() {
                @Override
                public void onSuccess(RSBase<Object> data) {
                    // There are three outcomes. Success with data stores it. Success with null
                    // data shows the empty state. Failure shows the server's message as a toast
                    // and then the empty state.
                    if (data.isSuccess()) {
                        if (data.getData() != null) {
                            mDatas = data.getData();
                        } else
                            mStateLayoutManager.showEmpty();
                    } else {

                        IShowToast(data.getMsg());
                        mStateLayoutManager.showEmpty();
                    }
                }

                @Override
                public void onResponseState(ResponseModel state) {
                    super.onResponseState(state);
                    // Only a load made while nothing is stored changes the full-screen state. Mode
                    // 3 refreshes leave it as it is.
                    if (1 == loading) {
                        setStateLayout(state);
                    }
                }

            });

    }

    @Override
    public void onReload() {
        super.onReload();
        setPullAction();
        // For example, the first reload sends mode 1. After a payload has been stored, later
        // reloads send mode 3.
        doLoadData(mDatas == null ? 1 : 3);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.goods_activity_sample;
    }
}
