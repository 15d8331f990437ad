/*
 * Shows a tab pager of local-life coupon orders with five tabs. Each tab is a
 * LocalLifeOrderFragment created for one LocalLifeOrderStatus. The title at each index names the
 * fragment at the same index.
 */
package com.garvetra.app_brand.ui.shop.localLife.ui.activity;

import androidx.fragment.app.Fragment;

import com.garvetra.app_brand.ui.shop.localLife.ui.activity.fragment.LocalLifeOrderFragment;
import com.wb.base.manager.BaseEnumManager;

import function.base.activity.BaseTabPagerActivity;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

/**
 * 本地生活券订单
 */
public class LocalLifeOrderActivity extends BaseTabPagerActivity {

    /**
     * This holds the fragments built by fragmentClasses and returns them to the pager base class.
     */
    private ArrayList<Fragment> arrayList = new ArrayList<>();

    @Override
    protected String[] getTitles() {
        // Tab order here must match the order in which fragmentClasses adds fragments. For
        // example, index 1 "待使用" pairs with the 待使用 status fragment.
        return new String[]{"全部", "待使用", "待评价", "已完成", "已过期"};
    }

    @Override
    protected ArrayList<Fragment> fragmentClasses() {
        arrayList.add(LocalLifeOrderFragment.newInstance(BaseEnumManager.LocalLifeOrderStatus.全部));
        arrayList.add(LocalLifeOrderFragment.newInstance(BaseEnumManager.LocalLifeOrderStatus.待使用));
        arrayList.add(LocalLifeOrderFragment.newInstance(BaseEnumManager.LocalLifeOrderStatus.待评价));
        arrayList.add(LocalLifeOrderFragment.newInstance(BaseEnumManager.LocalLifeOrderStatus.已完成));
        arrayList.add(LocalLifeOrderFragment.newInstance(BaseEnumManager.LocalLifeOrderStatus.已过期));
        return arrayList;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("本地生活券订单").builder();
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }
}
