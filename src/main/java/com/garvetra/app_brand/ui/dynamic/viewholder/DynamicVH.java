/*
 * Holds three views of the layout returned by initLayoutId: a right-side text, an XTabLayout and a
 * ViewPager. The constructor looks them up on the passed parent after the base constructor has
 * run, and the fields are public so other code can reach them.
 */
package com.garvetra.app_brand.ui.dynamic.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.garvetra.app_brand.R;
import com.yuanshenbin.basic.base.BasicViewHolder;

public class DynamicVH extends BasicViewHolder {

    public TextView tv_right;
    public XTabLayout tabLayout;
    public ViewPager viewPager;

    public DynamicVH(ViewGroup parent) {
        super(parent);
        tv_right = parent.findViewById(R.id.tv_right);
        tabLayout = parent.findViewById(R.id.tabLayout);
        viewPager = parent.findViewById(R.id.viewPager);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.actiivty_dynamic;
    }

}
