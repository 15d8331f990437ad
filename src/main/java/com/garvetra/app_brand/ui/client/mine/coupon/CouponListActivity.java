/*
 * Shows three coupon tabs, pairing each title in getTitles with the fragment at the same index in
 * fragmentClasses, so both must keep the same order and length. Each fragment is created with its
 * coupon type, which picks the list it loads.
 */
package com.garvetra.app_brand.ui.client.mine.coupon;

import androidx.fragment.app.Fragment;

import com.wb.base.manager.BaseEnumManager;

import function.base.activity.BaseTabPagerActivity;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

public class CouponListActivity extends BaseTabPagerActivity {

    @Override
    protected String[] getTitles() {
        return new String[]{"品牌商优惠券", "店铺优惠券", "全品类券"};
    }

    @Override
    protected ArrayList<Fragment> fragmentClasses() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(CouponListFragment.getCouponListFragment(BaseEnumManager.CouponType.品牌商优惠券));
        fragments.add(CouponListFragment.getCouponListFragment(BaseEnumManager.CouponType.店铺优惠券));
        fragments.add(CouponListFragment.getCouponListFragment(BaseEnumManager.CouponType.全品类券));
        return fragments;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("优惠券").builder();
    }
}
