/*
 * Lists past live sessions using RefreshActivity. Every onResume calls loadListData, which hands
 * models to setListData; each row is then built by getViewHolder and filled by BindViewHolder. A
 * row's view-data button opens LiveDataReviewActivity.
 */
package com.garvetra.app_brand.ui.live;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.helper.IntentHelper;
import com.garvetra.app_brand.ui.live.model.LiveHistoryModel;
import com.garvetra.app_brand.ui.live.viewholder.LiveHistoryHolder;

import function.base.activity.RefreshActivity;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

public class LiveHistoryActivity extends RefreshActivity {

    /**
     * Kept as a field and refilled in place, so setListData gets the same list instance on every
     * reload.
     */
    private ArrayList<LiveHistoryModel> mLiveHistoryModelList = new ArrayList<>();

    @Override
    protected void initData() {

    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("历史直播数据")
                .builder();
    }

    @Override
    protected int getSpacingInPixels() {
        // Rows are drawn with no spacing between them.
        return 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen comes back to the front, not only when it is first
        // created.
        loadListData();
    }

    @Override
    public void loadListData() {
        // Replaces the retained list's contents with ten empty models on each call, so the list
        // stays at ten rows per call.
        mLiveHistoryModelList.clear();
        for (int i = 0; i < 10; i++) {
            mLiveHistoryModelList.add(new LiveHistoryModel());
        }
        setListData(mLiveHistoryModelList);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int  viewType) {
        // viewType is ignored, so every row inflates item_live_history.
        return new LiveHistoryHolder(inflateContentView(R.layout.item_live_history));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType, Object item) {
        // The cast holds because getViewHolder only creates LiveHistoryHolder.
        LiveHistoryHolder liveHistoryHolder = (LiveHistoryHolder) holder;
        liveHistoryHolder.updateUI(this, (LiveHistoryModel) item);
        // The listener is set again on each bind, so a recycled holder always gets a fresh one;
        // the click does not depend on position or item.
        liveHistoryHolder.mViewDataBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentHelper.startActivity(LiveHistoryActivity.this, LiveDataReviewActivity.class);
            }
        });
    }
}
