/*
 * Confirmation dialog showing a return amount and a return waybill number set through setShow.
 * Submit calls the callback's ok and cancel calls its cancel, each with an empty string, and both
 * then dismiss the dialog.
 */
package com.garvetra.app_brand.ui.shop.order.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.shop.order.vh.SureOrderVH;
import com.yuanshenbin.basic.base.BaseDialog;

/**
 * 退货确认弹窗
 */
public class SureOrderDialog extends BaseDialog<SureOrderVH, Object> {


    public SureOrderDialog(Context mActivity) {
        super(mActivity);

    }

    @Override
    protected void initEvents() {
        mVH.bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.ok("");
                }
                dismiss();
            }
        });
        mVH.bt_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.cancel("");
                }
                dismiss();
            }
        });
    }

    /**
     * Both values are shown as given after their labels, with no formatting or check; money
     * "20.00" and no "W1" display as the amount label followed by 20.00 and the waybill label
     * followed by W1.
     */
    public void setShow(String money,String no) {
        mVH.tv_hint_message.setText("退货金额："+money);
        mVH.tv_no.setText("退货物流单号："+no);
    }


    @Override
    protected void initDatas() {

    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_sure_order;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getAnimations() {
        return R.style.BaseHintDialog;
    }

}
