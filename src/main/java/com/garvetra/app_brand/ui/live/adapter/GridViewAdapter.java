/*
 * Shows one page of a shared gift list in a GridView, pageSize items at a time, starting at list
 * index curIndex * pageSize. getCount, getItem and getItemId all turn a grid position into a list
 * index with that same offset. getView fills a recycled or newly inflated item_gridview cell with
 * the gift's coin amount, name, image and selection background.
 */
package com.garvetra.app_brand.ui.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.live.common.msg.GiftListEntity;

import function.utils.imageloader.ImageLoader;

import java.util.List;

/**
 * 功能：GridView 适配器
 */
public class GridViewAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<GiftListEntity> mDatas; // 礼物数据源
    private int pageSize = 8; // 每页显示的个数
    /**
     * Zero-based page number, fixed when the adapter is built.
     */
    private int curIndex; // 当前显示的是第几页
    private Context mContext;

    public GridViewAdapter(Context context, List<GiftListEntity> mDatas, int curIndex) {
        inflater = LayoutInflater.from(context);
        this.mDatas = mDatas;
        this.curIndex = curIndex;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // A full page unless this is the last one, which gets the remainder. With 20 gifts, pages
        // 0 and 1 hold 8 each, since 20 > 8 and 20 > 16. Page 2 holds 20 - 16 = 4, because 20 > 24
        // is false.
        return mDatas.size() > (curIndex + 1) * pageSize ? pageSize : (mDatas.size() - curIndex * pageSize);
    }

    @Override
    public GiftListEntity getItem(int position) {
        // Adds the page offset. On page 2, grid position 3 reads list index 3 + 16 = 19.
        return mDatas.get(position + curIndex * pageSize);
    }

    @Override
    public long getItemId(int position) {
        return position + curIndex * pageSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        ViewHolder holder;
        // A new cell is inflated only when there is no view to reuse, and its holder is kept in
        // the tag so reused cells skip findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_gridview, arg2, false);
            holder = new ViewHolder();
            holder.tv = (TextView) convertView.findViewById(R.id.textView);
            holder.gif_name = (TextView) convertView.findViewById(R.id.gif_name);
            holder.iv = (ImageView) convertView.findViewById(R.id.imageView);
            holder.item_layout = (RelativeLayout) convertView.findViewById(R.id.item_layout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // 更新布局
        GiftListEntity item = getItem(position);
        holder.tv.setText(item.getCoinAmount() + "币");
        holder.gif_name.setText(item.getGiftName());
        ImageLoader.loadImage(mContext, holder.iv, item.getImage());//获取图片
        // The background follows each gift's isSelect flag. Setting null in the else branch clears
        // a highlight that a reused cell may still carry from another gift.
        if (item.isSelect()){
            holder.item_layout.setBackgroundDrawable( mContext.getResources().getDrawable(R.drawable.gifts_yes));
        }else {
            holder.item_layout.setBackgroundDrawable( null);

        }
        return convertView;
    }

    class ViewHolder {
        public TextView tv;
        public TextView gif_name;
        public  ImageView iv;
        public RelativeLayout item_layout;
    }
}
