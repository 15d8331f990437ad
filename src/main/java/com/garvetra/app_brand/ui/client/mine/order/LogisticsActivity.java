/*
 * Displays a refreshable list of item_logistics rows under the title 查看物流. loadListData supplies
 * five null items, so five rows appear. onResume runs it again each time the screen returns.
 */
package com.garvetra.app_brand.ui.client.mine.order;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;

import function.adapter.viewholder.BaseViewHolder;
import function.base.activity.RefreshActivity;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

/**
 * 物流 activity
 */
public class LogisticsActivity extends RefreshActivity {
    @Override
    public void loadListData() {
        // Five null entries give five rows; BindViewHolder never reads item, so no null is
        // dereferenced.
        ArrayList list = new ArrayList();
        for (int i = 0; i < 5; i++) {
            list.add(null);
        }
        setListData(list);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume replaces the list through setListData instead of adding to it.
        loadListData();
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new BaseViewHolder(inflateContentView(R.layout.item_logistics));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType, Object item) {
        BaseViewHolder viewHolder= (BaseViewHolder) holder;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("查看物流").builder();
    }

    /**
     * Takes no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LogisticsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {

    }
}
