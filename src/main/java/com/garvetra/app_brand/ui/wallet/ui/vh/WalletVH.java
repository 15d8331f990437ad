/*
 * Holds the wallet screen's SlidingTabLayout and ViewPager, looked up by id in activity_wallet.
 * This class only finds them and does not link the tabs to the pager.
 */
package com.garvetra.app_brand.ui.wallet.ui.vh;

import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.garvetra.app_brand.R;
import com.yuanshenbin.basic.base.BasicViewHolder;

/**
 * 钱包
 */
public class WalletVH extends BasicViewHolder {

    public SlidingTabLayout layout_tab;
    public ViewPager vp_content;

    public WalletVH(ViewGroup view) {
        super(view);
        layout_tab = view.findViewById(R.id.layout_tab);
        vp_content = view.findViewById(R.id.vp_content);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_wallet;
    }
}
