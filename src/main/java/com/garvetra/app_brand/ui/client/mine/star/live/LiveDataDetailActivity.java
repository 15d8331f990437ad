/*
 * Shows the live data overview screen with the activity_live_data_detail layout; its data and view
 * setup methods are empty, so only the title and layout are set.
 */
package com.garvetra.app_brand.ui.client.mine.star.live;

import com.garvetra.app_brand.R;

import function.base.activity.BaseActivity;
import function.utils.navigationbar.NavigationBar;

public class LiveDataDetailActivity extends BaseActivity {
    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("直播数据总揽").builder();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_data_detail;
    }
}
