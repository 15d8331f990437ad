/*
 * Shows the videos of one goods item in a two-column vertical staggered grid. showAllVideoActivity
 * puts the id into the intent under "goodsId", and initView reads it before the base setup runs.
 * loadListData requests the current kPage through ShopApi, parses the response's "data" array into
 * GoodsVideoListModel items and passes them to setListData. Each cell is bound by
 * GoodsVideotListViewHolder.
 */
package com.garvetra.app_brand.ui.brand.goods;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.ui.brand.goods.api.ShopApi;
import com.garvetra.app_brand.ui.brand.goods.model.GoodsVideoListModel;
import com.garvetra.app_brand.ui.brand.goods.viewholder.GoodsVideotListViewHolder;

import function.base.activity.RefreshActivity;
import function.utils.JSONUtils;
import function.utils.navigationbar.NavigationBar;
import function.widget.decortion.SpacesItemDecoration;

/**
 * 全部视频
 */
public class GoodsAllVideoListActivity extends RefreshActivity<GoodsVideoListModel> {

    private String goodsId;

    public static void showAllVideoActivity(Context context, String goodsId) {
        Intent intent = new Intent(context, GoodsAllVideoListActivity.class);
        intent.putExtra("goodsId", goodsId);
        context.startActivity(intent);
    }

    @Override
    public void loadListData() {
        getCommentList(goodsId);
    }


    /**
     * The request asks goodsVideoList for this goods id and the current kPage. setListData runs
     * only when filterError accepts the response and the activity is still alive.
     */
    private void getCommentList(String goodsId) {
        new ShopApi(this, api -> {
            if (ApiHelper.filterError(api)) {
                // This skips the update when the activity was destroyed while the request was
                // still running.
                if (isDestroy) return;
                // null is given as the fallback when the response has no "data" array.
                setListData(JSONUtils.getObjectList(JSONUtils.getJSONArray(api.responseData, "data", null),
                        GoodsVideoListModel.class));
            }


        }).goodsVideoList(goodsId, kPage);
    }


    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new GoodsVideotListViewHolder(inflateContentView(R.layout.goods_all_video_list_item));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType, Object itemBean) {
        // The cast matches the holder type created in getViewHolder.
        GoodsVideotListViewHolder viewHolder = (GoodsVideotListViewHolder) holder;
        viewHolder.updateUI(this, (GoodsVideoListModel) itemBean);
    }


    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("全部视频")
                .builder();
    }


    @Override
    protected void initView() {
        // goodsId is assigned before super.initView, so it is already set for anything the base
        // setup triggers. loadListData sends whatever value it holds, which is null if the extra
        // was missing.
        goodsId = getIntent().getStringExtra("goodsId");
        super.initView();
        // Two spans laid out vertically give two columns of cells that can differ in height.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(10,2));

    }

    @Override
    protected void initData() {

    }
}
