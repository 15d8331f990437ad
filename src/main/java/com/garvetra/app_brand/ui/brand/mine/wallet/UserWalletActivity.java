/*
 * Shows the user's wallet as two swipeable tabs: a current balance page and a pending settlement
 * amount page. The view fields are bound from activity_user_wallet by
 * UserWalletActivity_ViewBinding. initView sets a title bar listener, styles the system bars with
 * ImmersionBar and then builds the pager. SmartTabLayout draws the tab strip from the same adapter
 * the ViewPager uses.
 */
package com.garvetra.app_brand.ui.brand.mine.wallet;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.brand.mine.wallet.fragment.FutureBalanceFragment;
import com.garvetra.app_brand.ui.wallet.ui.fragment.BalanceFragment;

import function.base.activity.BaseActivity;

/**
 * description ：用户 余额 activity
 *
 */
public class UserWalletActivity extends BaseActivity {

	/**
	 * These fields are set by UserWalletActivity_ViewBinding. They must be bound before initView
	 * runs, because initView uses all of them.
	 */
	@BindView(R.id.layout_wallet_card)
	SmartTabLayout viewPagerTab;
	@BindView(R.id.viewpager)
	ViewPager viewPager;
	@BindView(R.id.titlebar)
	TitleBar titlebar;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_user_wallet;
	}

	@Override
	protected void setTitleBar() {

	}

	@Override
	protected void initView() {
		// All three handlers are empty, so taps on the title bar trigger no action in this class.
		titlebar.setOnTitleBarListener(new OnTitleBarListener() {
			@Override
			public void onLeftClick(View v) {

			}

			@Override
			public void onTitleClick(View v) {

			}

			@Override
			public void onRightClick(View v) {

			}
		});

		// Makes the navigation bar white and the status bar text dark, with 0.2f passed as the
		// second argument of statusBarDarkFont.
		ImmersionBar.with(this).navigationBarColor("#FFFFFF").statusBarDarkFont(true, 0.2f).init();

		//初始化tabLayout
		initTabLayout();
	}

	/**
	 * 初始化 TabLayout
	 */
	private void initTabLayout() {
		// The pages are created from their classes, in tab order, and each tab title comes from
		// the string given with its class.
		FragmentPagerItemAdapter pagerItemAdapter = new FragmentPagerItemAdapter(getSupportFragmentManager(),
				FragmentPagerItems.with(this)
						.add("当前余额", BalanceFragment.class)
						.add("待结算金额", FutureBalanceFragment.class)
						.create());

		// The adapter must be set before setViewPager, because SmartTabLayout reads the pager's
		// adapter to build its tabs.
		viewPager.setAdapter(pagerItemAdapter);
		viewPagerTab.setViewPager(viewPager);
	}

	@Override
	protected void initData() {

	}
}
