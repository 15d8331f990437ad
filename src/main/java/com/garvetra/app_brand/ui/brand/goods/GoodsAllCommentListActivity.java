/*
 * Shows a paged list of comments for one goods item, whose id comes from the launch bundle under
 * RESULT_GOODS_ID. initDatas starts the first load through onReload, pull-to-refresh calls
 * onReload again, and reaching the end of the list calls doLoadList(2) after setPushAction.
 * doLoadList posts the goods id with the current mPage and hands each result to setFill with a
 * page size of 10. Only mode 1, the load made while no rows are shown, updates the full-screen
 * state layout. Each row shows the comment time, nickname, content, star rating and avatar.
 */
package com.garvetra.app_brand.ui.brand.goods;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.ui.brand.bean.param.CommentListDTO;
import com.garvetra.app_brand.ui.brand.goods.viewholder.GoodsAllCommentListVH;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.bean.result.RSCommentListModel;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.wb.base.util.RecyclerViewUtils;
import com.yuanshenbin.basic.adapter.CommonAdapter;
import com.yuanshenbin.basic.base.BaseListActivity;
import com.yuanshenbin.basic.delegate.BaseActivityDelegate;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.model.ResponseModel;
import com.yuanshenbin.network.request.IRequest;

import function.utils.imageloader.ImageLoader;
import function.widget.imageview.CircleImageView;

/**
 * 全部评论页
 */

public class GoodsAllCommentListActivity extends BaseListActivity<GoodsAllCommentListVH, RSCommentListModel> {
    /* 商品id */
    public static final String RESULT_GOODS_ID = "goods_id";
    /**
     * Bundle.getString returns null when the extra is absent. The value is then sent to the server
     * as null.
     */
    private String query_goods_id;

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected void initIntentExtras(Bundle bundle) {
        super.initIntentExtras(bundle);
        query_goods_id = bundle.getString(RESULT_GOODS_ID);
    }

    @Override
    protected void initDatas() {
        setTitle("全部评论");

        // The holder's refresh layout is copied into the inherited field before the first load
        // starts.
        swipe_to_load_layout = mVH.swipe_to_load_layout;

        // While no rows are loaded, onReload asks for mode 1.
        onReload();
    }

    @Override
    protected void initEvents() {
        mAdapter.setOnMoreLoadListener(new CommonAdapter.OnMoreLoadListener() {
            @Override
            public void onLoadMore() {
                // Mode 2 marks a load-more request. onResponseState ignores it, so paging never
                // changes the state layout.
                setPushAction();
                doLoadList(2);
            }
        });

        mVH.swipe_to_load_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                onReload();
            }
        });
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();

        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(this));
        mVH.swipe_target.addItemDecoration(RecyclerViewUtils.getDivider1px(mContext));
        // The adapter built by super.initAdapter() is replaced here. The load-more listener set in
        // initEvents reaches this instance only if it is attached after this assignment. mData is
        // shared with the adapter, so rows added through setFill appear in it.
        mAdapter = new CommonAdapter<RSCommentListModel>(R.layout.goods_activty_goods_all_comment_item, mData) {
            @Override
            protected void convert(BaseViewHolder holder, RSCommentListModel data) {

                holder.setText(R.id.tv_comment_time, data.getGmtCreate());
                holder.setText(R.id.tv_comment_name, data.getNickName());
                holder.setText(R.id.tv_comment_desc, data.getContent());
                AppCompatRatingBar ratingbar = holder.getView(R.id.ratingbar);
                // The comment's score is used directly as the star rating value.
                ratingbar.setRating(data.getScore());
                CircleImageView iv_comment_avatar = holder.getView(R.id.iv_comment_avatar);
                ImageLoader.loadImage(GoodsAllCommentListActivity.this.mContext, iv_comment_avatar, data.getPhoto());

            }

        };
        mVH.swipe_target.setAdapter(mAdapter);
    }

    private void doLoadList(final int loading) {
        CommentListDTO dto = new CommentListDTO();
        dto.setGoodsId(query_goods_id);
        dto.setPage(mPage);
        IRequest.post(this, ApiConstants.单个商品评论列表.getUrl(), new BaseDTO(dto))
            .loading(isLoading(loading))
            .execute(new AbstractResponse<RSBaseList<RSCommentListModel>>() {
                @Override
                public void onSuccess(RSBaseList<RSCommentListModel> data) {
                    // The loading mode and a page size of 10 are passed with the result, so
                    // setFill can tell a first load, a refresh and a load-more apart.
                    setFill(data, loading, 10);
                }

                @Override
                public void onFailed(Exception e) {
                    super.onFailed(e);
                    // The base failure handling runs first, then the list is marked as failed to
                    // load.
                    setListLoadFail();
                }

                @Override
                public void onResponseState(ResponseModel state) {
                    super.onResponseState(state);
                    // Only mode 1 drives the full-screen loading, empty and error states. Refresh
                    // (3) and load-more (2) leave the state layout unchanged.
                    if (1 == loading) {
                        setStateLayout(state);
                    }
                }

            });

    }

    @Override
    public void onReload() {
        super.onReload();
        setPullAction();
        // Mode 1 is used when no rows are loaded and mode 3 when refreshing an existing list. For
        // example, with 15 comments shown, a pull-to-refresh sends 3.
        doLoadList(mData.size() == 0 ? 1 : 3);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.goods_activty_goods_all_comment;
    }
}
