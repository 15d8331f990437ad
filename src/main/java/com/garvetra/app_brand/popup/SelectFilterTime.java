/*
 * Drop-down panel for picking a date range. Two sets of three wheels (year, month, day) share the
 * same string arrays from resources, and a tab strip shows one set at a time. initView loads the
 * arrays before initTime, since initTime builds the wheel adapters from them. On confirm, the
 * selected entries of each set are joined and reformatted into start and end timestamp strings
 * passed to the two-argument callback, while cancel passes two empty strings. Cancel always
 * dismisses; confirm dismisses only when a callback is set.
 */
package com.garvetra.app_brand.popup;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.selmevia.foundation.R;

import function.callback.ICallback2;
import function.utils.ArrayUtils;
import function.widget.pickerview.adapter.ArrayWheelAdapter;
import function.widget.pickerview.view.WheelView;

public class SelectFilterTime extends PartShadowPopupView {

    private TextView txtCancel;
    private TextView txtSure;
    /**
     * Receives the start time then the end time, or two empty strings on cancel.
     */
    private ICallback2<String,String> callback;
    private WheelView wheelview1;
    private WheelView wheelview2;
    private WheelView wheelview3;
    private WheelView wheelview4;
    private WheelView wheelview5;
    private WheelView wheelview6;
    /**
     * Year, month and day labels. Each wheel's current index is looked up in the same array its
     * adapter was built from, so the two must stay paired.
     */
    private String[] years;
    private String[] months;
    private String[] days;
    /**
     * Written only on confirm; they hold the last formatted range.
     */
    private String start_time;
    private String end_time;
    private LinearLayout layoutStartTime;
    private LinearLayout layoutEndTime;
    private XTabLayout xTabLayout;

    public SelectFilterTime(Context context, ICallback2<String,String> callback) {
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
        xTabLayout=findViewById(com.garvetra.app_brand.R.id.tab_layout);
        //开始时间
        layoutStartTime=findViewById(com.garvetra.app_brand.R.id.layout_start_time);
        // Visibility of these two layouts is switched by the tab listener; which one starts
        // visible is set by the layout file.
        layoutEndTime=findViewById(com.garvetra.app_brand.R.id.layout_end_time);
        wheelview1=findViewById(com.garvetra.app_brand.R.id.wheelview1);
        wheelview2=findViewById(com.garvetra.app_brand.R.id.wheelview2);
        wheelview3=findViewById(com.garvetra.app_brand.R.id.wheelview3);
        //结束时间
        wheelview4=findViewById(com.garvetra.app_brand.R.id.wheelview4);
        wheelview5=findViewById(com.garvetra.app_brand.R.id.wheelview5);
        wheelview6=findViewById(com.garvetra.app_brand.R.id.wheelview6);
        // Must be loaded before initTime, which builds every wheel adapter from these arrays.
        years=getResources().getStringArray(com.garvetra.app_brand.R.array.select_year);
        months=getResources().getStringArray(com.garvetra.app_brand.R.array.select_month);
        days=getResources().getStringArray(com.garvetra.app_brand.R.array.select_day);
        //初始化开始时间和结束时间
        initTime();
        // Cancel reports an empty range rather than nothing, and dismisses even without a
        // callback.
        txtCancel.setOnClickListener(v -> {
            if (callback!=null){
                callback.callback("","");
            }
            dismiss();
        });
        txtSure.setOnClickListener(v -> {
            if (callback!=null){
               // Concatenates the three selected labels, turns the 年 and 月 markers into hyphens,
               // drops 日 and appends midnight. For labels X年, Y月 and Z日 this yields "X-Y-Z
               // 00:00:00".
               start_time=years[wheelview1.getCurrentItem()]+months[wheelview2.getCurrentItem()]+days[wheelview3.getCurrentItem()];
               start_time=start_time.replace("年","-").replace("月","-").replace("日","")+" 00:00:00";
               end_time=years[wheelview4.getCurrentItem()]+months[wheelview5.getCurrentItem()]+days[wheelview6.getCurrentItem()];
               end_time=end_time.replace("年","-").replace("月","-").replace("日","")+" 00:00:00";
                callback.callback(start_time,end_time);
               dismiss();
            }
        });

        xTabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Tab 0 shows the start wheels; any other tab position shows the end wheels.
                if(tab.getPosition()==0){
                    layoutStartTime.setVisibility(View.VISIBLE);
                    layoutEndTime.setVisibility(View.GONE);
                }else{
                    layoutStartTime.setVisibility(View.GONE);
                    layoutEndTime.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });


    }

    /**
     * Gives both wheel sets separate adapters over the same label lists and resets each wheel to
     * the first entry. An untouched panel therefore reports the first year, month and day for both
     * ends.
     */
    private void initTime() {
        wheelview1.setAdapter(new ArrayWheelAdapter(ArrayUtils.getList(years)));
        wheelview2.setAdapter(new ArrayWheelAdapter(ArrayUtils.getList(months)));
        wheelview3.setAdapter(new ArrayWheelAdapter(ArrayUtils.getList(days)));
        wheelview1.setCurrentItem(0);
        wheelview2.setCurrentItem(0);
        wheelview3.setCurrentItem(0);
        wheelview4.setAdapter(new ArrayWheelAdapter(ArrayUtils.getList(years)));
        wheelview5.setAdapter(new ArrayWheelAdapter(ArrayUtils.getList(months)));
        wheelview6.setAdapter(new ArrayWheelAdapter(ArrayUtils.getList(days)));
        wheelview4.setCurrentItem(0);
        wheelview5.setCurrentItem(0);
        wheelview6.setCurrentItem(0);

    }

    /**
     * onShow and onDismiss only log lifecycle events under the "tag" tag.
     */
    @Override
    protected void onShow() {
        super.onShow();
        Log.e("tag", "CustomPartShadowPopupView onShow");
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        Log.e("tag", "CustomPartShadowPopupView onDismiss");
    }

    @Override
    protected int getImplLayoutId() {
        return com.garvetra.app_brand.R.layout.popup_select_filter_time;
    }
}
