/*
 * Lists cities in a RecyclerView and reports taps by position through an optional listener. The
 * list is held by reference and can be swapped with setData. getData gives callers the city at a
 * tapped position.
 */
package com.garvetra.app_shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.garvetra.app_shop.bean.CityListBean;

import java.util.List;

public class MallLocationAdapter extends RecyclerView.Adapter<MallLocationAdapter.ViewHolder> {
    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<CityListBean.ListBean> mData;
    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public MallLocationAdapter(Context context, List<CityListBean.ListBean> data) {
        mContext=context;
        mData=data;
        mInflater=LayoutInflater.from(mContext);
    }

    /**
     * Only replaces the reference, so the caller must still notify the adapter for the screen to
     * change. It returns this for chaining.
     */
    public MallLocationAdapter setData(List<CityListBean.ListBean> data){
        mData=data;
        return this;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(mInflater.inflate(R.layout.item_mall_location,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (mData != null && mData.size() > 0){
            CityListBean.ListBean bean = mData.get(position);
            if (bean!=null){
                // An empty name clears the text, so a reused row does not show the previous city.
                if (!TextUtils.isEmpty(bean.cityName)){
                    holder.tvCity.setText(bean.cityName);
                }else {
                    holder.tvCity.setText("");
                }

                // The handler captures the bound position and reads the listener only at tap time,
                // so a listener set after binding still receives taps.
                holder.content.setOnClickListener(v -> {
                    if (itemClickListener != null) {

                        itemClickListener.onItemClick(position);
                    }
                });
            }
        }


    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    /**
     * The position must lie within the current list, as List.get requires.
     */
    public CityListBean.ListBean getData(int position) {
        return mData.get(position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCity;
        View content;

        public ViewHolder(View itemView) {
            super(itemView);

            tvCity = itemView.findViewById(R.id.tv_city_name);
            // The clickable container comes from a different resource package than the city label.
            content = itemView.findViewById(com.share.R.id.content);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
