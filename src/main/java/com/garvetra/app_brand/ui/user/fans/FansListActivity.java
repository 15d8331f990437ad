/*
 * Hosts follow-list tabs for one user and page type in a ViewPager. showFansListActivity passes
 * userId and pageType as intent extras, and initData reads them. If the page type's title contains
 * "粉丝", only the "用户" tab is shown, backed by PersonListFragment, and the tab bar is hidden.
 * Otherwise there are three tabs, backed by PersonListFragment, BrandFansFragment and
 * ShopFansFragment. getTitles and fragmentClasses branch on the same isShowFans flag, so they give
 * the same count, with one title per fragment in the same order.
 */
package com.garvetra.app_brand.ui.user.fans;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.garvetra.app_brand.R;
import com.wb.base.enums.PageType;

import function.adapter.BaseFragmentPagerAdapter;
import function.base.activity.BaseActivity;
import function.utils.ArrayUtils;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

/**
 * 粉丝页面
 *
 */
public class FansListActivity extends BaseActivity {


    private String userId;
    private PageType pageType;
    private boolean isShowFans;

    public static void showFansListActivity(Context context, String userId, PageType pageType) {
        Intent intent = new Intent(context, FansListActivity.class);
        intent.putExtra("userId", userId);
        // PageType goes in as a Serializable extra. initData and setTitleBar cast it back with
        // getSerializableExtra.
        intent.putExtra("pageType", pageType);
        context.startActivity(intent);
    }

    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;//导航类布局
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    protected BaseFragmentPagerAdapter pageAdapter;
    /**
     * Example: with isShowFans false this gives three titles, matching the three fragments that
     * fragmentClasses adds.
     */
    protected String[] getTitles() {
        if (isShowFans){
            return new String[]{"用户"};
        }else {
            return new String[]{"用户", "品牌商", "店铺"};
        }
    }

    private ArrayList<Fragment> fragments=new ArrayList<>();
    /**
     * Appends to the fragments field rather than to a new list, so each call adds more entries.
     * initData calls it once.
     */
    protected ArrayList<Fragment> fragmentClasses() {
        if (isShowFans){
            fragments.add(PersonListFragment.newInstance(userId,pageType));
        }else {
            fragments.add(PersonListFragment.newInstance(userId,pageType));
            fragments.add(BrandFansFragment.newInstance(userId,pageType));
            fragments.add(ShopFansFragment.newInstance(userId,pageType));
        }
        return fragments;
    }

    @Override
    protected void setTitleBar() {
        // Reads the extra here in case initData has not yet set pageType. If the extra is missing,
        // pageType.getTitle() throws.
        if (pageType==null)
            pageType = (PageType) getIntent().getSerializableExtra("pageType");
        NavigationBar.getInstance(this)
                .setTitle(pageType.getTitle())
                .builder();
    }

     @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        userId = getIntent().getStringExtra("userId");
        pageType = (PageType) getIntent().getSerializableExtra("pageType");

        // isShowFans must be set before getTitles and fragmentClasses run below, because both
        // branch on it.
        if (pageType.getTitle().indexOf("粉丝")!=-1){
            isShowFans=true;
        }

        pageAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), ArrayUtils.getStringList(getTitles()), fragmentClasses());
        viewPager.setAdapter(pageAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);//默认显示第1页
        //是否显示tabbar
        if (isShowFans){
            tabLayout.setVisibility(View.GONE);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fanslist;
    }
}
