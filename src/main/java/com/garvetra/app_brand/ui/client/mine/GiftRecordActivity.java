/*
 * Lists gift usage records as rows of item_giftrecord in a RefreshActivity, and rebuilds the row
 * list through loadListData each time the screen resumes.
 */
package com.garvetra.app_brand.ui.client.mine;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;

import function.adapter.viewholder.BaseViewHolder;
import function.base.activity.RefreshActivity;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

public class GiftRecordActivity extends RefreshActivity {

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("使用记录")
                .builder();
    }

    @Override
    public void loadListData() {
        // Five null entries produce five rows that carry no data object.
        ArrayList list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            list.add(null);
        }
        setListData(list);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        // Every row is a BaseViewHolder, which is what makes the cast in BindViewHolder hold.
        return new BaseViewHolder(inflateContentView(R.layout.item_giftrecord));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder viewHolder, final int position, int viewType, Object data) {
        BaseViewHolder holder = (BaseViewHolder) viewHolder;
    }

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, GiftRecordActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        // Reloading here runs on first display and again on each return, replacing the list given
        // to setListData.
        super.onResume();
        loadListData();
    }
}
