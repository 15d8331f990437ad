/*
 * Shows a bottom sheet with two options and a cancel entry. Tapping either option sends that
 * option's displayed text to the callback and closes the sheet, so the caller tells the two apart
 * by their text; cancel only closes.
 */
package com.garvetra.app_brand.popup;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.garvetra.app_brand.R;

import function.callback.ICallback1;

/**
 * 选择品牌
 * */
public class SelectBrandPop extends BottomPopupView {

    private TextView txtSellGoods,txtJoin,txtCancel;

    private ICallback1<String> callback;

    public SelectBrandPop(@NonNull Context context, ICallback1<String> callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView(){

        txtSellGoods = findViewById(R.id.txt_sell_goods);
        txtJoin = findViewById(R.id.txt_join);
        // The cancel id comes from the foundation module's R, not this app's.
        txtCancel = findViewById(com.selmevia.foundation.R.id.txt_cancel);

        txtCancel.setOnClickListener(v -> dismiss());
        txtSellGoods.setOnClickListener(v -> {
            // With a null callback the option taps neither report nor close the sheet.
            if(null != callback){
                String content = ((TextView)v).getText().toString();
                callback.callback(content);
                dismiss();
            }
        });

        txtJoin.setOnClickListener(v -> {
            if(null != callback){
                String content = ((TextView)v).getText().toString();
                callback.callback(content);
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_select_brand;
    }
}
