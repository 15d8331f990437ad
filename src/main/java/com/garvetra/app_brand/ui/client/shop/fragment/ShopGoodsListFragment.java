/*
 * Shows two tabs of goods lists, recommended and hot, each a GoodsListFragment built for its
 * PageType.
 */
package com.garvetra.app_brand.ui.client.shop.fragment;

import androidx.fragment.app.Fragment;

import com.wb.base.enums.PageType;

import function.base.fragment.BaseTabPagerFragment;

import java.util.ArrayList;

public class ShopGoodsListFragment extends BaseTabPagerFragment {

    @Override
    protected String[] getTitles() {
        // Titles pair with fragmentClasses by position, so index 0 is 推荐商品 and index 1 is 热销商品;
        // reordering one list requires reordering the other.
        return new String[]{"推荐商品", "热销商品"};
    }

    @Override
    protected ArrayList<Fragment> fragmentClasses() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(GoodsListFragment.getGoodsListFragment(PageType.推荐商品));
        fragments.add(GoodsListFragment.getGoodsListFragment(PageType.热销商品));
        return fragments;
    }

    public static ShopGoodsListFragment getShopGoodsListFragment() {
        return new ShopGoodsListFragment();
    }
}
