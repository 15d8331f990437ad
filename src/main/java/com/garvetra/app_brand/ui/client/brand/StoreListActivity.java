/*
 * Shows two fragment pages in a ViewPager with a SlidingTabLayout above it. mFragments and mTitles
 * are matched by index.
 */
package com.garvetra.app_brand.ui.client.brand;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.client.brand.fragment.JMDFragment;
import com.garvetra.app_brand.ui.client.brand.fragment.ZYDFragment;

import function.base.activity.BaseActivity;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

public class StoreListActivity extends BaseActivity {
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;
    /**
     * The order must match mFragments, because the adapter and the tab layout both index this
     * array by page position.
     */
    private final String[] mTitles = {
            "直营店", "加盟店"
    };

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("直营加盟店")
                .builder();
    }

    @Override
    protected void initView() {
        // Each fragment gets the title at its own index. The add order here fixes the page order.
        mFragments.add(ZYDFragment.getInstance(mTitles[0]));
        mFragments.add(JMDFragment.getInstance(mTitles[1]));

        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        // The adapter is set before the tab layout is attached, because the tab layout reads the
        // pager's adapter and its page count.
        viewpager.setAdapter(mAdapter);
        tablayout.setViewPager(viewpager, mTitles);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attention_layout;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, StoreListActivity.class));
    }

    /**
     * An inner class, so it reads the activity's mFragments and mTitles directly.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The page count comes from the fragment list, not the titles. A page added without a
            // title would make getPageTitle index past the end of mTitles.
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances already built in initView rather than creating new ones.
            return mFragments.get(position);
        }

    }

}
