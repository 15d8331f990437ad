/*
 * Supplies hot-city tags to a flow-tag layout, and each tag is a freshly inflated item that shows
 * one city's name. Cities only accumulate through onlyAddAll, and no position is reported as
 * selected.
 */
package com.garvetra.app_shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.garvetra.app_shop.bean.CityListBean;
import com.wb.base.view.flowtag.OnInitSelectedPosition;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 热门城市adapter
 */


public class HotCityTagAdapter extends BaseAdapter implements OnInitSelectedPosition {

    private final List<CityListBean.ListBean> mDataList;
    private final Context mContext;


    public HotCityTagAdapter(Context context) {
        mContext = context;

        mDataList = new ArrayList<>();
    }


    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not follow a city when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View item = LayoutInflater.from(mContext).inflate(R.layout.item_hot_city, null);

        //刷新数据
        TextView textView = item.findViewById(R.id.labelName);

        CityListBean.ListBean bean = mDataList.get(position);
        // A null entry or an empty name leaves the label showing the layout's own text.
        if (bean!=null){
            if (!TextUtils.isEmpty(bean.cityName)){
                textView.setText(bean.cityName);
            }
        }

        return item;
    }

    /**
     * Appends without clearing, so calling it twice with the same list shows each city twice.
     */
    public void onlyAddAll(List<CityListBean.ListBean> list) {
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public boolean isSelectedPosition(int position) {
        return false;
    }
}
