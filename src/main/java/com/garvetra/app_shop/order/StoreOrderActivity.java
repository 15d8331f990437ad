/*
 * Shows the shop's orders as four tabs under one title bar. The tab-pager base class gets the tab
 * titles from getTitles and the pages from fragmentClasses. The search icon in the title bar opens
 * StoreOrderSearchActivity.
 */
package com.garvetra.app_shop.order;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.wb.base.R;

import function.base.activity.BaseTabPagerActivity;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

public class StoreOrderActivity extends BaseTabPagerActivity {

    private ArrayList<Fragment> mFragmentList =new ArrayList<>();
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, StoreOrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected String[] getTitles() {
        return new String[]{"全部","待支付","已完成","已取消"};
    }

    @Override
    protected ArrayList<Fragment> fragmentClasses() {
        // Each page is a StoreOrderFragment given an int argument. The four are added in the same
        // order as the titles, so the 1, 0, 3, 2 sequence here must stay in step with that array.
        mFragmentList.add(StoreOrderFragment.newInstance(1));
        mFragmentList.add(StoreOrderFragment.newInstance(0));
        mFragmentList.add(StoreOrderFragment.newInstance(3));
        mFragmentList.add(StoreOrderFragment.newInstance(2));
        return mFragmentList;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("订单")
                .setRightIcon(R.drawable.ic_product_search)
                .setRightClickListener(v -> StoreOrderSearchActivity.startActivity(mContext,0))
                .builder();
    }
}
