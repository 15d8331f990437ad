/*
 * Shows three activity types (live-goods flash sale, goods coupons, local-life coupons) as
 * swipeable pages with a tab strip under a titled bar. initView finds the tab strip and pager,
 * builds a pager adapter from getTitles and fragmentClasses, then links the tabs to the pager. The
 * two lists are paired by index, so title i labels fragment i.
 */
package com.garvetra.app_brand.ui.brand.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.brand.activity.fragment.GoodsCounponsFragment;
import com.garvetra.app_brand.ui.brand.activity.fragment.LiveGoodsFragment;
import com.garvetra.app_brand.ui.brand.activity.fragment.LocalLifeFragment;

import function.adapter.BaseFragmentPagerAdapter;
import function.base.activity.BaseTabPagerActivity;
import function.utils.ArrayUtils;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

/**
 * 活动管理
 */
public class EventManagementActivity extends BaseTabPagerActivity {


    /**
     * fragmentClasses appends to this field rather than building a fresh list.
     */
    private ArrayList<Fragment> arrayList = new ArrayList<>();

    /**
     * 各活动类型的标签标题
     */
    @Override
    protected String[] getTitles() {
        return new String[]{"直播商品秒杀", "商品优惠券", "本地生活券"};
    }


    @Override
    protected ArrayList<Fragment> fragmentClasses() {

        arrayList.add(LiveGoodsFragment.newInstance());
        arrayList.add(new GoodsCounponsFragment());
        arrayList.add(LocalLifeFragment.newInstance());

        return arrayList;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("活动管理").builder();
    }

    @Override
    protected void initView() {
        tabPageIndicator = (XTabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);

        String[] strTitle = getTitles();
        pageAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), ArrayUtils.getStringList(strTitle), fragmentClasses());
        viewPager.setAdapter(pageAdapter);
        // With the limit equal to the title count (3), every page stays alive when the user swipes
        // away from it.
        viewPager.setOffscreenPageLimit(getTitles().length);

        tabPageIndicator.setupWithViewPager(viewPager);
        // Runs after the tabs are linked, so the selected tab follows the chosen starting page.
        viewPager.setCurrentItem(setCurrentPosition());

    }
}
