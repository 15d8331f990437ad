/*
 * Two-tab screen of shop goods activities, each tab a LiveSaleByGAFragment for one
 * ShopGoodsActivityType: live flash sale first, limited-time purchase second. The tab titles are
 * given in that same order so each title lines up with its fragment.
 */
package com.garvetra.app_brand.ui.shop.goods.activity;

import androidx.fragment.app.Fragment;

import com.garvetra.app_brand.ui.shop.goods.fragment.LiveSaleByGAFragment;
import com.wb.base.manager.BaseEnumManager;

import function.base.activity.BaseTabPagerActivity;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

public class ShopGoodsActivityActivity extends BaseTabPagerActivity {

    /**
     * fragmentClasses appends to this field instead of a new list, so it holds two fragments for
     * each call made.
     */
    private ArrayList<Fragment> arrayList = new ArrayList<>();

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    protected String[] getTitles() {
        return new String[]{"直播商品秒杀", "商品限时抢购"};
    }

    @Override
    protected ArrayList<Fragment> fragmentClasses() {
        arrayList.add(LiveSaleByGAFragment.newInstance(BaseEnumManager.ShopGoodsActivityType.直播秒杀));
        arrayList.add(LiveSaleByGAFragment.newInstance(BaseEnumManager.ShopGoodsActivityType.限时抢购));
        return arrayList;
    }

    @Override
    protected void setTitleBar() {
        // The navigation bar title is 商品活动 (goods activities).
        NavigationBar.getInstance(this).setTitle("商品活动")
                .builder();
    }
}
