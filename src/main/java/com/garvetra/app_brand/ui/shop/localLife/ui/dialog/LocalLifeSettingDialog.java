/*
 * Shows a dialog where commission for one local-life item is switched on or off and, when on,
 * first- and second-level commissions are entered, then sends the choice to the server as URL
 * query parameters. LocalLifeSettingVH tracks the on/off choice through its radio group and
 * exposes it through isCheck(), which the submit handler uses both to decide whether to validate
 * and as the type parameter. A successful reply notifies the optional callback, closes the dialog
 * and posts EventRefreshLife; a refused reply only shows the server's message.
 */
package com.garvetra.app_brand.ui.shop.localLife.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.event.EventRefreshLife;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.ui.shop.localLife.ui.vh.LocalLifeSettingVH;
import com.wb.base.bean.result.RSBase;
import com.yuanshenbin.basic.base.BaseDialog;
import com.yuanshenbin.basic.util.ToastUtils;
import com.yuanshenbin.basic.util.Utils;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.request.IRequest;

import org.greenrobot.eventbus.EventBus;

public class LocalLifeSettingDialog extends BaseDialog<LocalLifeSettingVH, Object> {

    /**
     * Item id appended directly to the endpoint path in doSubmit; only the two-argument
     * constructor sets it.
     */
    private String liftId;

    public LocalLifeSettingDialog(@NonNull Context context, String liftId) {
        super(context);
        this.liftId = liftId;
    }

    public LocalLifeSettingDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_local_life;
    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void initEvents() {
        // mVH, mActivity and callback are inherited from BaseDialog and are used here without
        // further setup.
        mVH.bt_submit.setOnClickListener(v -> {
            // Both commission fields are required only while commission is switched on, and the
            // first missing one is reported without sending the request; when off, the holder has
            // already cleared both fields, so there is nothing to check.
            if (mVH.isCheck()) {
                if (Utils.isEmpty(mVH.et_first.getText().toString())) {
                    ToastUtils.shortToast(mActivity, "请输入一级佣金");
                    return;
                } else if (Utils.isEmpty(mVH.et_second.getText().toString())) {
                    ToastUtils.shortToast(mActivity, "请输入二级佣金");
                    return;
                }
            }
            doSubmit();
        });
        // Cancel reports to the callback, if one is set, and dismisses without any request.
        mVH.bt_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null)
                    callback.cancel("");
                LocalLifeSettingDialog.this.dismiss();
            }
        });
    }

    private void doSubmit(){
        // Example: liftId "12", switched on, entries 5 and 3 give the endpoint URL followed by
        // "12?type=true&oneCommission=5&twoCommission=3"; switched off gives type=false with both
        // commission values empty.
        IRequest.post(mActivity, ApiConstants.是否设置佣金商品.getUrl()+liftId +"?type="+mVH.isCheck()+"&oneCommission="+mVH.et_first.getText().toString()+"&twoCommission="+mVH.et_second.getText().toString()).loading(true)
                .execute(new AbstractResponse<RSBase>() {
                    @Override
                    public void onSuccess(RSBase data) {
                        // On a refused reply the dialog stays open so the entries can be
                        // corrected; only onSuccess is overridden in this response handler.
                        if (data.isSuccess()) {
                            ToastUtils.shortToast(mActivity, "设置成功");
                            if (callback != null)
                                callback.ok("");
                            LocalLifeSettingDialog.this.dismiss();
                            // Posted after dismissing so that subscribers to EventRefreshLife can
                            // reload their data.
                            EventBus.getDefault().post(new EventRefreshLife());
                        }else{
                            ToastUtils.shortToast(mActivity, data.getMsg());
                        }
                    }

                });
    }

    @Override
    protected int getAnimations() {
        return R.style.BaseHintDialog;
    }
}
