/*
 * Shows promotion order details as a tabbed pager built on BaseTabPagerActivity. getTitles and
 * fragmentClasses supply lists that match by position. Each tab holds an OrderItemFragment created
 * with a PageType code, so each tab lists one group of orders.
 */
package com.garvetra.app_brand.ui.brand.mine.wallet;

import androidx.fragment.app.Fragment;

import com.garvetra.app_brand.ui.brand.order.fragment.OrderItemFragment;
import com.wb.base.enums.PageType;

import function.base.activity.BaseTabPagerActivity;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

/**
 * description ：带货订单 activity
 *
 */
public class PromotionOrderActivity extends BaseTabPagerActivity {

	/**
	 * The list is filled by fragmentClasses and handed to the base class as is.
	 */
	private final ArrayList<Fragment> arrayList = new ArrayList<>();


	@Override
	protected String[] getTitles() {
		// The order matters: the title at index i labels the fragment at index i in
		// fragmentClasses.
		return new String[]{"全部", "待结算", "已结算", "已失效"};
	}

	@Override
	protected ArrayList<Fragment> fragmentClasses() {
		// Each fragment receives only a PageType code, and that code alone tells it which group of
		// orders to load.
		arrayList.add(OrderItemFragment.newInstance(PageType.带货订单明细_全部.getCode()));
		arrayList.add(OrderItemFragment.newInstance(PageType.带货订单明细_待结算.getCode()));
		arrayList.add(OrderItemFragment.newInstance(PageType.带货订单明细_已结算.getCode()));
		arrayList.add(OrderItemFragment.newInstance(PageType.带货订单明细_已失效.getCode()));
		return arrayList;
	}

	@Override
	protected void setTitleBar() {
		NavigationBar.getInstance(this).setTitle("带货订单明细")
				.builder();
	}
}
