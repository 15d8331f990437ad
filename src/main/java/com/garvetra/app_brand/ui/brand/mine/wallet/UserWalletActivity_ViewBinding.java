/*
 * Connects UserWalletActivity's tab strip, view pager and title bar fields to views found under a
 * root view. No click listeners are attached. unbind clears the three fields and may run only
 * once.
 */
package com.garvetra.app_brand.ui.brand.mine.wallet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.garvetra.app_brand.R;

public class UserWalletActivity_ViewBinding implements Unbinder {
	private UserWalletActivity target;

	@UiThread
	public UserWalletActivity_ViewBinding(UserWalletActivity target) {
		// The single-argument form searches the window's decor view, so the activity's content
		// view must already be set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public UserWalletActivity_ViewBinding(UserWalletActivity target, View source) {
		this.target = target;

		// Each lookup throws if the id is missing or the view has a different type.
		target.viewPagerTab = Utils.findRequiredViewAsType(source, R.id.layout_wallet_card, "field 'viewPagerTab'", SmartTabLayout.class);
		target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
		target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		UserWalletActivity target = this.target;
		// target is null after the first unbind, so a repeated call throws here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Clearing these fields means the activity no longer holds its views after unbinding.
		target.viewPagerTab = null;
		target.viewPager = null;
		target.titlebar = null;
	}
}
