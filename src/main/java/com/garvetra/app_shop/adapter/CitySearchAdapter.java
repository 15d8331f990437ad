/*
 * Shows the city name of each search result in a single text view.
 */
package com.garvetra.app_shop.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_shop.bean.CityListBean;

import java.util.List;

public class CitySearchAdapter extends BaseQuickAdapter<CityListBean.ListBean, BaseViewHolder> {

    public CitySearchAdapter(int layoutResId, List<CityListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityListBean.ListBean item) {

        if (item!=null){
            // An empty name writes an empty string instead of skipping the row, so a reused row
            // does not keep the previous city. A null item leaves the row untouched.
            if (!TextUtils.isEmpty(item.cityName)){
                helper.setText(R.id.tv_city_name,item.cityName);
            }else {
                helper.setText(R.id.tv_city_name,"");
            }
        }
    }
}
