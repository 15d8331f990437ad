/*
 * Builds the wallet screen as a two-tab pager from BaseTabPagerActivity, pairing titles from
 * getTitles with fragments from fragmentClasses by index. The title bar's right text opens
 * TradingRecordListActivity.
 */
package com.garvetra.app_brand.ui.wallet.ui.activity;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.garvetra.app_brand.helper.IntentHelper;
import com.garvetra.app_brand.ui.wallet.ui.fragment.BalanceFragment;
import com.garvetra.app_brand.ui.wallet.ui.fragment.JSJEFragment;

import function.base.activity.BaseTabPagerActivity;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

public class WalletActivity extends BaseTabPagerActivity {
    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("我的钱包")
                .setRightText("交易记录")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentHelper.startActivity(WalletActivity.this, TradingRecordListActivity.class);
                    }
                })
                .builder();
    }

    @Override
    protected String[] getTitles() {
        // The order must match fragmentClasses: balance first, then pending settlement amount.
        return new String[]{"当前余额", "待结算金额"};
    }

    @Override
    protected ArrayList<Fragment> fragmentClasses() {
        // Fragments come from each class's getInstance, in the same order as the titles.
        ArrayList<Fragment> mFragments = new ArrayList<>();
        mFragments.add(BalanceFragment.getInstance());
        mFragments.add(JSJEFragment.getInstance());
        return mFragments;
    }

}
