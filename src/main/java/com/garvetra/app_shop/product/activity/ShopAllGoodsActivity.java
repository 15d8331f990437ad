/*
 * Goods-management screen with four tabs: all, on shelf, off shelf and sold out. Each tab is its
 * own fragment supplied by fragmentClasses in the same order as getTitles. The title bar carries a
 * search icon that opens ShopSearchGoodActivity.
 */
package com.garvetra.app_shop.product.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garvetra.app_shop.product.fragment.ShopAllGoodsFragment;
import com.garvetra.app_shop.product.fragment.ShopNowOnShelfFragment;
import com.garvetra.app_shop.product.fragment.ShopSoldOutFragment;
import com.garvetra.app_shop.product.fragment.ShopUnderShelfFragment;
import com.wb.base.R;

import function.base.activity.BaseTabPagerActivity;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

/**
 * 商家商品管理
 */
public class ShopAllGoodsActivity extends BaseTabPagerActivity {

    /**
     * Each call to fragmentClasses appends four more fragments to this same list.
     */
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();

    public static void start(Context context) {
        context.startActivity(new Intent(context, ShopAllGoodsActivity.class));
    }

    @Override
    protected String[] getTitles() {
        return new String[]{"全部", "上架中", "下架中", "售罄"};
    }

    @Override
    protected ArrayList<Fragment> fragmentClasses() {
        // The fragment order matches the title order: all, on shelf, off shelf, sold out.
        mFragmentList.add(new ShopAllGoodsFragment());
        mFragmentList.add(new ShopNowOnShelfFragment());
        mFragmentList.add(new ShopUnderShelfFragment());
        mFragmentList.add(new ShopSoldOutFragment());
        return mFragmentList;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("全部商品")
                .setRightIcon(R.drawable.ic_product_search)
                .setRightClickListener(view -> {
                    // Opens the search screen with argument 0, the same value the modify screen
                    // passes.
                    ShopSearchGoodActivity.startActivity(mContext,0);
                })
                .builder();
    }

    @Override
    protected int getLayoutId() {
        return com.garvetra.app_brand.R.layout.actiivty_all_goods;
    }
}
