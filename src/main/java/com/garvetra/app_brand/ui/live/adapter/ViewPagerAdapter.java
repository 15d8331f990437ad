/*
 * Pager that uses a supplied list of views directly as its pages. instantiateItem adds the view
 * for a position to the container and returns that same view, isViewFromObject matches a page by
 * identity, and destroyItem removes the view at that position again.
 */
package com.garvetra.app_brand.ui.live.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 以 View 列表为页面的 ViewPager 适配器
 */

public class ViewPagerAdapter extends PagerAdapter {
    private List<View> mViewList;
    private Context mContext; // 上下文
    public ViewPagerAdapter(List<View> mViewList, Context mContext) {
        this.mViewList = mViewList;
        this.mContext = mContext;
    }

    @Override
    public int getItemPosition(Object object)  {
        // The PagerAdapter default returns POSITION_UNCHANGED, so notifyDataSetChanged does not
        // rebuild pages that are already created.
        return super.getItemPosition(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(mViewList.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view =  mViewList.get(position);
        container.addView(view);
        return view;
    }


    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager shows nothing instead of throwing.
        return mViewList == null ? 0 : mViewList.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }
}
