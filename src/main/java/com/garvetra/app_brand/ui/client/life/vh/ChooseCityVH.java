/*
 * Holds the views of the activity_choosecity screen: a back button, the current city label and its
 * container, a search box with a clear control, and three lists. The views are looked up from the
 * parent given to the constructor, and the screen's own code fills them.
 */
package com.garvetra.app_brand.ui.client.life.vh;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.yuanshenbin.basic.base.BasicViewHolder;

import function.utils.customtext.ClearEditText;

public class ChooseCityVH extends BasicViewHolder {
    public ImageView iv_back;
    public TextView city_name;
    public LinearLayout city_layout;
    public ClearEditText et_search;
    /**
     * Province, city and area each get a separate RecyclerView, so the three levels can be filled
     * and refreshed separately.
     */
    public RecyclerView province_recyclerview;
    public RecyclerView city_recyclerview;
    public RecyclerView area_recyclerview;

    public ChooseCityVH(ViewGroup parent) {
        super(parent);
        iv_back = parent.findViewById(R.id.iv_back);
        city_name = parent.findViewById(R.id.city_name);
        city_layout = parent.findViewById(R.id.city_layout);
        et_search = parent.findViewById(R.id.et_search);
        province_recyclerview = parent.findViewById(R.id.province_recyclerview);
        city_recyclerview = parent.findViewById(R.id.city_recyclerview);
        area_recyclerview = parent.findViewById(R.id.area_recyclerview);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_choosecity;
    }
}
