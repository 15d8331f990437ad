/*
 * Pager whose pages are the given views and whose titles come from a parallel list. The page count
 * comes from the titles, so views needs at least as many entries as titles. Titles can be replaced
 * one by one later, which notifies the adapter's observers.
 */
package com.garvetra.app_brand.ui.live.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间商品间适配器
 */
public class LiveGoodsBagAdapter extends PagerAdapter {
    private List<View> mViews = null;
    private List<String> mTitles = null;

    public LiveGoodsBagAdapter(ArrayList<String> titles, ArrayList<View> views) {
        this.mViews = views;
        // Null or empty titles throw NullPointerException. The views list is not checked here.
        if (titles ==null  || titles.size()==0) {
            throw new NullPointerException("title is not null");
        }
        this.mTitles = titles;
    }

    @Override
    public int getCount() {
        // The count depends only on titles. If there are more titles than views, mViews.get fails
        // when the pager asks for that page.
        return mTitles.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The page object is the view itself, which is what the identity check in isViewFromObject
        // depends on.
        container.addView(mViews.get(position));
        return mViews.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(mViews.get(position));
    }

    /**
     * 修改标题
     * @param title
     */
    public  void setPageTitle(int postion,String title){
        // Positions outside the title list are ignored. A valid change calls notifyDataSetChanged
        // so observers pick up the new title.
        if(postion>=0 && postion<mTitles.size()){
            mTitles.set(postion,title);
            notifyDataSetChanged();
        }
    }
    @Override
    public CharSequence getPageTitle(int position) {
        // Out-of-range positions fall back to the PagerAdapter default, which returns null.
        if(mTitles!=null && position< mTitles.size())
            return mTitles.get(position);

        return super.getPageTitle(position);
    }
}
