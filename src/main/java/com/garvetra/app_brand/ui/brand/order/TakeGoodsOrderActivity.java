/*
 * Tabbed order-detail page: BaseTabPagerActivity pairs the four titles from getTitles with the
 * four OrderItemFragment pages from fragmentClasses by position, each page getting its status code
 * from PageType.
 */
package com.garvetra.app_brand.ui.brand.order;

import androidx.fragment.app.Fragment;

import com.garvetra.app_brand.ui.brand.order.fragment.OrderItemFragment;
import com.wb.base.enums.PageType;

import function.base.activity.BaseTabPagerActivity;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

/**
 * 带货订单明细
 */
public class TakeGoodsOrderActivity extends BaseTabPagerActivity {

    private ArrayList<Fragment> arrayList = new ArrayList<>();

    @Override
    protected String[] getTitles() {
        // Order must match fragmentClasses: the title at index 2 labels the page built from
        // 带货订单明细_已结算.
        String[] strings = {"全部", "待结算", "已结算", "已失效"};
        return strings;
    }

    @Override
    protected ArrayList<Fragment> fragmentClasses() {
        // Fragments are appended to a field list, so a second call would add four more pages after
        // these.
        arrayList.add(OrderItemFragment.newInstance(PageType.带货订单明细_全部.getCode()));
        arrayList.add(OrderItemFragment.newInstance(PageType.带货订单明细_待结算.getCode()));
        arrayList.add(OrderItemFragment.newInstance(PageType.带货订单明细_已结算.getCode()));
        arrayList.add(OrderItemFragment.newInstance(PageType.带货订单明细_已失效.getCode()));
        return arrayList;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("带货订单明细")
                .builder();
    }
}
