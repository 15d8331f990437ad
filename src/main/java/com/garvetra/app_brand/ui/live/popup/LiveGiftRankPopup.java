/*
 * Bottom sheet with two swipeable tabs and a close icon. In onCreate it builds one page view per
 * tab, gives the page list and a matching title list to a LiveGoodsBagAdapter, attaches that
 * adapter to the ViewPager, then links the XTabLayout to the pager. Tapping the close icon
 * dismisses the sheet.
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

public class LiveGiftRankPopup extends BottomPopupView implements View.OnClickListener{

    private ImageView mCloseImg;
    /**
     * Pager pages, filled only in onCreate; index i here must line up with title i below.
     */
    private ArrayList<View> mViews = new ArrayList<>();

    private XTabLayout mTabPageIndicator;
    private ViewPager mViewPager;
    private LiveGoodsBagAdapter mPageAdapter;

    public LiveGiftRankPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mCloseImg = findViewById(R.id.img_close);
        // The same layout is inflated twice because an Android View can have only one parent, so
        // each page needs its own instance.
        mViews.add(LayoutInflater.from(getContext()).inflate(R.layout.live_gift_rank_layout, null));
        mViews.add(LayoutInflater.from(getContext()).inflate(R.layout.live_gift_rank_layout, null));

        mTabPageIndicator = findViewById(R.id.tabLayout);
        mViewPager = findViewById(R.id.viewPager);

        // Two titles for two pages: the first title labels mViews.get(0), the second labels
        // mViews.get(1); adding a tab means adding to both lists.
        String[] titles = {"本场礼物榜", "粉丝榜"};
        mPageAdapter = new LiveGoodsBagAdapter(ArrayUtils.getStringList(titles), mViews);//页面适配
        mViewPager.setAdapter(mPageAdapter);
        // Runs after setAdapter so the tab layout builds its tabs from the adapter that is already
        // attached to the pager.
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
        return R.layout.live_gift_rank_popup;
    }
}
