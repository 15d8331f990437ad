/*
 * Single-field input dialog. setTitle sets the title, the field label and whether input is
 * required; submit validates and passes the typed text to the callback, and cancel passes an empty
 * string.
 */
package com.garvetra.app_brand.ui.shop.order.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.shop.order.vh.OrderVH;
import com.yuanshenbin.basic.base.BaseDialog;
import com.yuanshenbin.basic.util.ToastUtils;
import com.yuanshenbin.basic.util.Utils;

/**
 * 订单信息输入弹窗
 */
public class OrderDialog extends BaseDialog<OrderVH, String> {


    /**
     * Defaults to true, so the field is required unless setTitle is called with false.
     */
    private boolean isMust=true;//设置是否必填

    public OrderDialog(Context mActivity) {
        super(mActivity);
    }

    @Override
    protected void initEvents() {
        mVH.bt_submit.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                // Read when the button is clicked, so the latest setTitle call decides. When input
                // is required and empty, a toast names the field label and the return keeps the
                // dialog open.
                if (isMust){
                    if (Utils.isEmpty(mVH.et_first.getText().toString())) {
                        ToastUtils.shortToast(mActivity, "请输入" + mVH.tv_first.getText().toString());
                        return;
                    }
                }
                if (callback != null) {
                    callback.ok(mVH.et_first.getText().toString());
                }
                dismiss();
            }
        });
        mVH.bt_cancle.setOnClickListener(new View.OnClickListener() {
           @Override
            public void onClick(View v) {
                if (callback != null) {
                    // Cancel sends an empty string, the same value as an empty optional submit, so
                    // the callback must tell them apart by whether ok or cancel was called.
                    callback.cancel("");
                }
                dismiss();
            }
        });

    }

    /**
     *
     * @param title 弹窗标题
     * @param title2 输入项名称
     * @param isMust 是否必填
     */
    public void setTitle(String title,String title2,boolean isMust) {
        mVH.txt_hint_title.setText(Utils.noNull(title));
        mVH.tv_first.setText(Utils.noNull(title2));
        this.isMust=isMust;
    }


    @Override
    protected void initDatas() {

    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_order;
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
