/*
 * Shows a centered picker of business hours with four wheels: start hour, start minute, end hour,
 * end minute. Hour and minute labels come from string-array resources and feed both the wheel
 * adapters and the final text. Confirm builds two "hour:minute" strings from the wheels' current
 * indexes and passes them to the callback; cancel just closes.
 */
package com.garvetra.app_brand.popup;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.selmevia.foundation.R;

import function.callback.ICallback2;
import function.utils.ArrayUtils;
import function.widget.pickerview.adapter.ArrayWheelAdapter;
import function.widget.pickerview.view.WheelView;

/**
 * 选择营业时间
 * */
public class SelectBusinessTime extends CenterPopupView {

    private TextView txtCancel,txtSure;

    private WheelView wheelview1,wheelview2,wheelview3,wheelview4;

    private String []hours;
    private String []minutes;

    private ICallback2<String,String> callback;
    private String start_time,end_time;

    public SelectBusinessTime(@NonNull Context context, ICallback2<String,String> callback) {
        super(context);
        this.callback = callback;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        initView();

    }

    private void initView(){

        txtCancel = findViewById(R.id.txt_cancel);
        txtSure = findViewById(com.garvetra.app_brand.R.id.txt_sure);
        wheelview1 = findViewById(com.garvetra.app_brand.R.id.wheelview1);
        wheelview2 = findViewById(com.garvetra.app_brand.R.id.wheelview2);
        wheelview3 = findViewById(com.garvetra.app_brand.R.id.wheelview3);
        wheelview4 = findViewById(com.garvetra.app_brand.R.id.wheelview4);

        // Loaded before initTime builds the adapters from them; the same arrays are indexed again
        // on confirm, so wheel index i always maps to hours[i] or minutes[i].
        hours = getResources().getStringArray(com.garvetra.app_brand.R.array.select_hour_time);
        minutes = getResources().getStringArray(com.garvetra.app_brand.R.array.select_minute_time);
        initTime();
        txtCancel.setOnClickListener(v -> dismiss());
        txtSure.setOnClickListener(v -> {
            // Without a callback, confirm does nothing and the dialog stays open.
            if(null != callback){
                // Each string is the labels at the wheels' indexes joined by a colon; e.g. index 3
                // on wheel1 and 1 on wheel2 give hours[3] + ":" + minutes[1].
                start_time = hours[wheelview1.getCurrentItem()] + ":" + minutes[wheelview2.getCurrentItem()];
                end_time = hours[wheelview3.getCurrentItem()] + ":" + minutes[wheelview4.getCurrentItem()];
                callback.callback(start_time,end_time);
                dismiss();
            }

        });
    }

    private void initTime(){

        // Start and end wheels share the same hour and minute lists, so both ends offer identical
        // choices.
        wheelview1.setAdapter(new ArrayWheelAdapter<>(ArrayUtils.getList(hours)));
        wheelview2.setAdapter(new ArrayWheelAdapter<>(ArrayUtils.getList(minutes)));
        wheelview3.setAdapter(new ArrayWheelAdapter<>(ArrayUtils.getList(hours)));
        wheelview4.setAdapter(new ArrayWheelAdapter<>(ArrayUtils.getList(minutes)));

    }
    @Override
    protected int getImplLayoutId() {
        return com.garvetra.app_brand.R.layout.popup_select_business_time;
    }
}
