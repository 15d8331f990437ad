/*
 * Shows the merchants where a gift can be used as four tabs, each a GiftStoreFragment, in a
 * ViewPager driven by a SlidingTabLayout. initView creates one fragment per entry of mTitles,
 * attaches the pager adapter, and then hands the pager and titles to the tab layout.
 */
package com.garvetra.app_brand.ui.client.mine;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.garvetra.app_brand.R;

import function.base.activity.BaseActivity;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

public class GiftStoreActivity extends BaseActivity {

    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private MyPagerAdapter mAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab labels. The pager adapter reads both this array and mFragments by position, so the two
     * must keep the same length and order.
     */
    private final String[] mTitles = {
            "全部", "美食"
            , "娱乐", "休闲"
    };

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("可使用商家(58)")
                .builder();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Fragments are added before the adapter is attached, so the pager sees all four pages
        // when it first reads getCount.
        mFragments.add(GiftStoreFragment.getInstance(mTitles[0]));
        mFragments.add(GiftStoreFragment.getInstance(mTitles[1]));
        mFragments.add(GiftStoreFragment.getInstance(mTitles[2]));
        mFragments.add(GiftStoreFragment.getInstance(mTitles[3]));
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mAdapter);
        // Called after setAdapter because the tab strip builds its tabs from the pager's adapter.
        tablayout.setViewPager(viewpager, mTitles);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_giftstore;
    }

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, GiftStoreActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Inner class that reads the activity's mFragments and mTitles. getCount comes from the
     * fragment list, while titles come from the array.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
