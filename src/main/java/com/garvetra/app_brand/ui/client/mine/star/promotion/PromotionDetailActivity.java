/*
 * Shows the promotion order details screen as tabs titled 全部, 待结算, 已结算 and 已失效, one
 * PromotionListFragment per tab, each filtered by the matching PromotionOrderStatus, under the
 * navigation bar title 推广订单明细.
 */
package com.garvetra.app_brand.ui.client.mine.star.promotion;

import androidx.fragment.app.Fragment;

import com.wb.base.manager.BaseEnumManager;

import function.base.activity.BaseTabPagerActivity;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

/**
 * @类 描 述: 我的——推广——- 推广订单明细
 */
public class PromotionDetailActivity extends BaseTabPagerActivity {
    @Override
    protected String[] getTitles() {
        return new String[]{"全部","待结算","已结算","已失效"};
    }

    @Override
    protected ArrayList<Fragment> fragmentClasses() {
        // Fragments are added in the same order as getTitles, so the title and fragment at each
        // index share one status; reordering one list means reordering the other.
        ArrayList<Fragment> fragments =new ArrayList<>();
        fragments.add(PromotionListFragment.getPromotionListFragment(BaseEnumManager.PromotionOrderStatus.全部));
        fragments.add(PromotionListFragment.getPromotionListFragment(BaseEnumManager.PromotionOrderStatus.待结算));
        fragments.add(PromotionListFragment.getPromotionListFragment(BaseEnumManager.PromotionOrderStatus.已结算));
        fragments.add(PromotionListFragment.getPromotionListFragment(BaseEnumManager.PromotionOrderStatus.已失效));
        return fragments;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("推广订单明细").builder();
    }
}
