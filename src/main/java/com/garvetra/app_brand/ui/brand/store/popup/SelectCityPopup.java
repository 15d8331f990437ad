/*
 * Part-shadow popup that, when created, builds a two-level province and city picker from a fixed
 * in-code list and shows it inside the popup's own wheel container. City lists are matched to
 * provinces by position: the first list added belongs to the first province, and so on. On
 * confirm, the picker's listener passes a province name and a city name to the callback if one is
 * set.
 */
package com.garvetra.app_brand.ui.brand.store.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.brand.store.model.ProvinceBean;

import function.widget.pickerview.builder.OptionsPickerBuilder;
import function.widget.pickerview.listener.CustomListener;
import function.widget.pickerview.listener.OnOptionsSelectListener;
import function.widget.pickerview.view.OptionsPickerView;

import java.util.ArrayList;

public class SelectCityPopup extends PartShadowPopupView {

    private SelectCityResultCallback selectCityResultCallback;
    private LinearLayout mWheelContainer;
    /**
     * options2Items.get(i) must be the city list for options1Items.get(i). A province added
     * without a matching city list breaks that pairing.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();

    public SelectCityPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_select_city;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // This container must exist in popup_select_city, because the picker is attached to it
        // through setDecorView below.
        mWheelContainer = findViewById(R.id.wheel_container);

        options1Items.add(new ProvinceBean(0, "广东"));
        options1Items.add(new ProvinceBean(1, "湖南"));
        options1Items.add(new ProvinceBean(2, "广西"));

        ArrayList<String> options2Items_01 = new ArrayList<>();
        options2Items_01.add("广州");
        options2Items_01.add("佛山");
        options2Items_01.add("东莞");
        options2Items_01.add("珠海");

        ArrayList<String> options2Items_02 = new ArrayList<>();
        options2Items_02.add("长沙");
        options2Items_02.add("岳阳");
        options2Items_02.add("株洲");
        options2Items_02.add("衡阳");

        ArrayList<String> options2Items_03 = new ArrayList<>();
        options2Items_03.add("桂林");
        options2Items_03.add("玉林");

        options2Items.add(options2Items_01);
        options2Items.add(options2Items_02);
        options2Items.add(options2Items_03);


        // A new picker is built and shown each time onCreate runs, and it is held only in this
        // local variable.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // 返回的分别是三个级别的选中位置
                if(selectCityResultCallback != null){
                    selectCityResultCallback.cityResult("湖北省","武汉市");
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                    }
                })
                .setTitleText("城市选择")
                .setContentTextSize(20) //设置滚轮文字大小
                .setDividerColor(Color.parseColor("#E9E9E9"))
                .setSelectOptions(0, 1)  //设置默认选中项
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLabels("省", "市", "区")
                .setOutSideColor(0)
                .setDecorView(mWheelContainer)
                .build();

        // setPicker pairs the two lists by index. The default selection (0, 1) set above therefore
        // picks the first province and its second city: 广东 and 佛山.
        pvOptions.setPicker(options1Items, options2Items);
        pvOptions.show();
    }


    /**
     * Must be set before the user confirms, or the selection is dropped.
     */
    public void setSelectCityResultCallback(SelectCityResultCallback selectCityResultCallback) {
        this.selectCityResultCallback = selectCityResultCallback;
    }


    /**
     * Receives names only, not ids or wheel positions.
     */
    public interface SelectCityResultCallback {
        public void cityResult(String provinceName, String cityName);
    }
}
