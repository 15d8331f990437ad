/*
 * Holds the widgets of the store info screen, the name, address, phone, time and introduction
 * texts and a NestedScrollView, looked up once in the constructor and read afterwards through
 * public fields.
 */
package com.garvetra.app_brand.ui.client.shop.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.garvetra.app_brand.R;
import com.yuanshenbin.basic.base.BasicViewHolder;

public class StoreInfoVH extends BasicViewHolder {
    
    public TextView tv_storeinfo_name;
    public TextView storeinfo_address;
    public TextView tv_storeinfo_phone;
    public TextView tv_storeinfo_time;
    public TextView tv_introduce;
    public NestedScrollView storeinfo_scrollview;

    /**
     * Each lookup runs on the View passed in, so a missing id leaves its field null.
     */
    public StoreInfoVH(View v){
        super(v);
        tv_storeinfo_name = (TextView) v.findViewById(R.id.tv_storeinfo_name);
        storeinfo_address = (TextView) v.findViewById(R.id.storeinfo_address);
        tv_storeinfo_phone = (TextView) v.findViewById(R.id.tv_storeinfo_phone);
        tv_storeinfo_time = (TextView) v.findViewById(R.id.tv_storeinfo_time);
        tv_introduce = (TextView) v.findViewById(R.id.tv_introduce);
        storeinfo_scrollview = (NestedScrollView) v.findViewById(R.id.storeinfo_scrollview);

    }
    
    /**
     * Reports fragment_storeinfo as the layout resource.
     */
    @Override
    protected int initLayoutId() {
        return R.layout.fragment_storeinfo;
    }
}
