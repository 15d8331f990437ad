/*
 * Shows brand-merchant and store lists as two tabs on one screen. BaseActivity supplies the layout
 * and title-bar hooks. initView builds the two list fragments, gives them to a
 * FragmentPagerAdapter set on the ViewPager, and links the SlidingTabLayout to that pager with the
 * same title array. start opens the screen from any Context.
 */
package com.garvetra.app_brand.ui.user.guanzhu;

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

public class GuanzhuActivity extends BaseActivity {
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Kept index-aligned with mTitles, because the adapter takes its page count from this list and
     * each title from mTitles by the same position.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
    private final String[] mTitles = {"品牌商", "店铺"};
    private MyPagerAdapter mAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_attention_layout;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("Ta关注")
                .builder();
    }

    @Override
    protected void initView() {
        // Add order fixes page order: page 0 is brand merchants, page 1 is stores, one title each.
        mFragments.add(GZBusinessFragment.getInstance(mTitles[0]));
        mFragments.add(GZStoreFragment.getInstance(mTitles[1]));
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mAdapter);
        // The tab labels come from the same mTitles array that getPageTitle returns, so tab i
        // always names page i.
        tablayout.setViewPager(viewpager, mTitles);

    }

    @Override
    protected void initData() {

    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Returns 2 after initView has run, because exactly two fragments are added there.
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same instance built in initView each time, instead of creating a new
            // fragment.
            return mFragments.get(position);
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, GuanzhuActivity.class));
    }
}
