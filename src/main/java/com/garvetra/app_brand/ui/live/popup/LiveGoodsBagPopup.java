/*
 * Bottom sheet with two swipeable tabs, built from the vertical and horizontal goods layouts, plus
 * a close icon. onCreate inflates both pages, gives them and their titles to a
 * LiveGoodsBagAdapter, sets it on the ViewPager and ties the XTabLayout to the pager. The close
 * icon dismisses the sheet.
 */
package com.garvetra.app_brand.ui.live.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.lxj.xpopup.core.BottomPopupView;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.live.adapter.LiveGoodsBagAdapter;

import function.utils.ArrayUtils;

import java.util.ArrayList;

public class LiveGoodsBagPopup extends BottomPopupView implements View.OnClickListener {
    private ImageView mCloseImg;
    /**
     * Pager pages, added only in onCreate in tab order: vertical layout first, horizontal layout
     * second.
     */
    private ArrayList<View> mViews = new ArrayList<>();

    private XTabLayout mTabPageIndicator;
    private ViewPager mViewPager;
    private LiveGoodsBagAdapter mPageAdapter;


    public LiveGoodsBagPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mCloseImg = findViewById(R.id.img_close);
        // Each page is a separate inflation with no parent, since the pager attaches it itself
        // when the page is shown.
        mViews.add(LayoutInflater.from(getContext()).inflate(R.layout.live_vertical_goods_layout, null));
        mViews.add(LayoutInflater.from(getContext()).inflate(R.layout.live_horizontal_goods_layout, null));
        mTabPageIndicator = findViewById(R.id.tabLayout);
        mViewPager = findViewById(R.id.viewPager);

        // The first title labels the vertical page and the second the horizontal page; the order
        // must match mViews.
        String[] titles = {"竖版", "横版"};
        mPageAdapter = new LiveGoodsBagAdapter(ArrayUtils.getStringList(titles), mViews);//页面适配
        mViewPager.setAdapter(mPageAdapter);
        // Linked after setAdapter so the tabs come from the adapter that is already on the pager.
        mTabPageIndicator.setupWithViewPager(mViewPager);

        mCloseImg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.img_close){
            dismiss();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.live_goods_bag_popup;
    }
}
