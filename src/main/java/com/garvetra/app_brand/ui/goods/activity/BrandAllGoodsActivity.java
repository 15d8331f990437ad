/*
 * A tab-pager screen that lists a brand's goods under three tabs: all, on shelf and off shelf. The
 * base class takes the tab titles from getTitles and the pages from fragmentClasses. The title
 * bar's search icon opens BrandSearchGoodActivity with search type 0.
 */
package com.garvetra.app_brand.ui.goods.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.goods.fragment.BrandAllGoodsFragment;
import com.garvetra.app_brand.ui.goods.fragment.BrandNowOnShelfFragment;
import com.garvetra.app_brand.ui.goods.fragment.BrandUnderShelfFragment;

import function.base.activity.BaseTabPagerActivity;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

public class BrandAllGoodsActivity extends BaseTabPagerActivity {

    public static void start(Context context){
        context.startActivity(new Intent(context, BrandAllGoodsActivity.class));
    }

    private ArrayList<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected String[] getTitles() {
        return new String[]{"全部","上架中","下架中"};
    }

    @Override
    protected ArrayList<Fragment> fragmentClasses() {
        // Fragments are appended in the same order as the titles in getTitles, so tab i shows
        // fragment i; reordering one list without the other mislabels the tabs.
        mFragmentList.add(new BrandAllGoodsFragment());
        mFragmentList.add(new BrandNowOnShelfFragment());
        mFragmentList.add(new BrandUnderShelfFragment());
        return mFragmentList;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(BrandAllGoodsActivity.this)
                .setTitle("全部商品")
                .setRightIcon(R.drawable.ic_product_search)
                .setRightClickListener((view) -> {
                    BrandSearchGoodActivity.startActivity(mContext,0);

                })
                .builder();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.actiivty_all_goods;
    }
}
