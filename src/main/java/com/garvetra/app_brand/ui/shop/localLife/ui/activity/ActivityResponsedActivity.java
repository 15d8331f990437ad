/*
 * Shows a screen of three tabbed pages through hooks of its base class: getTitles gives the tab
 * labels and fragmentClasses gives the matching pages, while setTitleBar sets the navigation bar
 * heading and isTransparentStatusBar asks for a transparent status bar.
 */
package com.garvetra.app_brand.ui.shop.localLife.ui.activity;

import androidx.fragment.app.Fragment;

import com.garvetra.app_brand.ui.shop.localLife.ui.activity.fragment.GoodsDiscountFragment;
import com.garvetra.app_brand.ui.shop.localLife.ui.activity.fragment.LiveSaleFragment;
import com.garvetra.app_brand.ui.shop.localLife.ui.activity.fragment.LocalLifeCouponFragment;

import function.base.activity.BaseTabPagerActivity;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

public class ActivityResponsedActivity extends BaseTabPagerActivity {

    private ArrayList<Fragment> arrayList = new ArrayList<>();

    @Override
    protected String[] getTitles() {
        return new String[]{"直播商品秒杀", "商品优惠券", "本地生活券"};
    }

    @Override
    protected ArrayList<Fragment> fragmentClasses() {

        // The order here pairs each fragment with the title at the same index in getTitles, so the
        // two lists must be changed together.
        arrayList.add(LiveSaleFragment.newInstance());
        arrayList.add(GoodsDiscountFragment.newInstance());
        arrayList.add(LocalLifeCouponFragment.newInstance());
        return arrayList;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("活动应答")
                .builder();
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }
}
