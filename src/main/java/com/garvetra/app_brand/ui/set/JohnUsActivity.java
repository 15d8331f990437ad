/*
 * Shows a static screen from activity_john_us_layout with a fixed title; initData and initView do
 * nothing, so everything shown comes from the layout.
 */
package com.garvetra.app_brand.ui.set;

import com.garvetra.app_brand.R;

import function.base.activity.BaseActivity;
import function.utils.navigationbar.NavigationBar;

public class JohnUsActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_john_us_layout;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("创业加盟").builder();
    }
}
