/*
 * A refresh-list screen that sets its navigation bar title to the brand evaluation heading; it
 * returns no view holder, binds nothing and loads no data.
 */
package com.garvetra.app_brand.ui.shop.brandevaluate;

import androidx.recyclerview.widget.RecyclerView;

import function.base.activity.RefreshActivity;
import function.utils.navigationbar.NavigationBar;

/**
 * 描述：品牌商评价
 */
public class BrandEvaluateActivity  extends RefreshActivity {


    @Override
    protected void setTitleBar() {
        // The bar is taken from NavigationBar for this activity and configured by chaining, with
        // builder() closing the chain after the title is set.
        NavigationBar.getInstance(this).setTitle("品牌商评价").builder();
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return null;
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType, Object data) {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void loadListData() {

    }
}
