/*
 * Bottom sheet with a single wheel of three fixed transaction-type labels. Confirming passes the
 * label at the wheel's current index to the callback, and both buttons close the sheet. The cancel
 * button id comes from the foundation module's R while the other views come from the app's R, so
 * popup_select_deal_type must define txt_cancel under that id alongside txt_sure and wheel_view.
 */
package com.garvetra.app_brand.popup;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.selmevia.foundation.R;
import com.garvetra.app_brand.ui.brand.model.FunctionModel;

import function.callback.ICallback1;
import function.widget.pickerview.adapter.ArrayWheelAdapter;
import function.widget.pickerview.view.WheelView;

import java.util.ArrayList;

/**********************************
 * 选择交易类型
 **********************************/

public class SelectDealTypePop extends BottomPopupView {

    private TextView txtCancel;
    private ICallback1<String> callback;
    private TextView txtSure;
    private WheelView wheelView;

    public SelectDealTypePop(Context context, ICallback1<String> callback) {
        super(context);
        this.callback=callback;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        txtCancel=findViewById(R.id.txt_cancel);
        txtSure=findViewById(com.garvetra.app_brand.R.id.txt_sure);
        wheelView=findViewById(com.garvetra.app_brand.R.id.wheel_view);
        // List order is wheel order: wheel index i maps to functionModels.get(i). Only the name
        // reaches the callback, never the numeric code.
        ArrayList<FunctionModel> functionModels=new ArrayList<>();
        functionModels.add(new FunctionModel("购买商品",0));
        functionModels.add(new FunctionModel("充值",1));
        functionModels.add(new FunctionModel("购买利物币",2));

        ArrayWheelAdapter wheelAdapter=new ArrayWheelAdapter(functionModels);
        wheelView.setAdapter(wheelAdapter);
        txtCancel.setOnClickListener(v -> dismiss());
        // Only the label string is reported; with a null callback the sheet still dismisses
        // without reporting anything.
        txtSure.setOnClickListener(v -> {

            if (callback!=null){
                String result= functionModels.get(wheelView.getCurrentItem()).getName();
                callback.callback(result);
            }
            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return com.garvetra.app_brand.R.layout.popup_select_deal_type;
    }
}
