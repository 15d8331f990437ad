/*
 * Shows a grid of video covers in two staggered columns, plus a back button that closes the
 * screen. initView builds the grid through initAdapter. The list holds twelve empty strings, so
 * the adapter shows twelve cells that each load the same fixed cover image and never read the item
 * string.
 */
package com.garvetra.app_brand.ui.goods.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeRelativeLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import function.base.activity.BaseActivity;
import function.utils.imageloader.ImageLoader;
import function.widget.decortion.StaggeredDividerItemDecoration2;

import java.util.ArrayList;
import java.util.List;

public class GoodAllVideoActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smallLabel)
    SmartRefreshLayout smallLabel;
    private BaseQuickAdapter<String, BaseViewHolder> mAdapter;
    private List<String> mList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_good_all_video;
    }

    @Override
    protected void initView() {
        initAdapter();
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.img_back)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            finish();
        }
    }

    private void initAdapter() {
        // Two vertical columns; GAP_HANDLING_NONE stops the manager from moving items between
        // columns to close gaps, so cells stay where they were first placed while scrolling.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, OrientationHelper.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.addItemDecoration(new StaggeredDividerItemDecoration2(this, 5, 2));

        // Twelve entries give twelve cells; their string values are never read by convert.
        mList.add("");
        mList.add("");
        mList.add("");
        mList.add("");
        mList.add("");
        mList.add("");
        mList.add("");
        mList.add("");
        mList.add("");
        mList.add("");
        mList.add("");
        mList.add("");

        mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_good_all_video, mList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ShapeRelativeLayout all_ll = helper.getView(R.id.all_ll);
                // alternate item heights for the staggered layout
                if (helper.getAdapterPosition() % 2 == 0) {
                    // Heights are in pixels: position 0 gets 500 and position 1 gets 650,
                    // alternating from there, which makes the two columns uneven.
                    all_ll.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 500));
                } else {
                    all_ll.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 650));
                }
                ImageView mShopImage = helper.getView(R.id.iv_bg_image);
                // Every cell loads the same fixed cover image through ImageLoader, with a corner
                // radius of 8.
                ImageLoader.loadRoundImage(GoodAllVideoActivity.this, mShopImage, "http://vod.example/video/cover.jpg", 8);
            }
        };
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

            }
        });

        recyclerView.setAdapter(mAdapter);
    }

}
