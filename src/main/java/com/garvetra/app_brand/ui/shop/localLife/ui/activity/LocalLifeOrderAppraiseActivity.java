/*
 * Shows the evaluation of a single local-life order. The order id comes from the "keyword" intent
 * extra and is appended to the evaluation endpoint URL. It reuses the coupon-list layout and
 * LocalLifeVH, with the right-hand button hidden. The response carries one record, which becomes
 * the only row of the list, and load-more is turned off. The row shows the evaluation text, the
 * goods, a star rating with a text verdict and a nested three-column grid of photos.
 */
package com.garvetra.app_brand.ui.shop.localLife.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.ui.shop.localLife.ui.vh.LocalLifeVH;
import com.garvetra.app_brand.ui.shop.model.LocalLifeOrderAppraiseModel;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBase;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.yuanshenbin.basic.adapter.CommonAdapter;
import com.yuanshenbin.basic.base.BaseListActivity;
import com.yuanshenbin.basic.delegate.BaseActivityDelegate;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.model.ResponseModel;
import com.yuanshenbin.network.request.IRequest;

import function.utils.DimensUtils;
import function.utils.imageloader.ImageLoader;
import function.widget.decortion.GridSpaceItemDecoration;
import function.widget.imageview.RoundedImageView;

/**
 * 本地生活券评价
 */
public class LocalLifeOrderAppraiseActivity extends BaseListActivity<LocalLifeVH, LocalLifeOrderAppraiseModel> {

    /**
     * This is appended to the URL by string concatenation, so a missing extra becomes the text
     * "null" in the path.
     */
    private String tOrderId;

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_local_life;
    }

    @Override
    protected void initDatas() {
        setTitle("查看评价");
        swipe_to_load_layout = mVH.swipe_to_load_layout;
        // The shared layout includes the add button used by the coupon list, which has no role on
        // this screen.
        mVH.tv_right.setVisibility(View.GONE);
        tOrderId = getIntent().getStringExtra("keyword");
        onReload();
    }

    @Override
    protected void initEvents() {
        mAdapter.setOnMoreLoadListener(new CommonAdapter.OnMoreLoadListener() {
            @Override
            public void onLoadMore() {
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
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CommonAdapter<LocalLifeOrderAppraiseModel>(R.layout.item_local_live_life_order_appraise, mData) {
            @Override
            protected void convert(BaseViewHolder holder, LocalLifeOrderAppraiseModel s) {

                TextView appraise_content_tv = (TextView) holder.getView(R.id.appraise_content_tv);
                RoundedImageView goods_img = (RoundedImageView) holder.getView(R.id.goods_img);
                TextView goods_name_tv = (TextView) holder.getView(R.id.goods_name_tv);
                TextView appraise_result_tv = (TextView) holder.getView(R.id.appraise_result_tv);
                AppCompatRatingBar rating_bar = (AppCompatRatingBar) holder.getView(R.id.rating_bar);

                RecyclerView album_recyleView = holder.getView(R.id.album_recyleView);
                // A new three-column GridLayoutManager is set on every bind of the nested photo
                // list.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(LocalLifeOrderAppraiseActivity.this, 3);
                album_recyleView.setLayoutManager(gridLayoutManager);
                // Item decorations accumulate on a recycled RecyclerView, so the spacing
                // decoration is added only when none is present. Without this check, the gaps
                // between photos would grow on each rebind.
                if (album_recyleView.getItemDecorationCount() == 0) {
                    album_recyleView.addItemDecoration(new GridSpaceItemDecoration(3, DimensUtils.dip2px(LocalLifeOrderAppraiseActivity.this, 5.0F), false));
                }
                appraise_content_tv.setText(s.getContent());
                goods_name_tv.setText(s.getName());
                ImageLoader.loadImage(mContext, goods_img, s.getImg());
                rating_bar.setRating(s.getScore());
                // A score of 5 or more shows "好评", 1 or less shows "差评", and anything between
                // shows "中评". For example, a score of 3 gives "中评" and 1 gives "差评".
                if (s.getScore() >=5) {
                    appraise_result_tv.setText("好评");
                } else if (s.getScore() <=1 ) {
                    appraise_result_tv.setText("差评");
                } else {
                    appraise_result_tv.setText("中评");
                }
                // With no photos the nested grid is hidden. Otherwise it is made visible again,
                // because a recycled row may have hidden it earlier.
                if (s.getImage().size() <=0) {
                    album_recyleView.setVisibility(View.GONE);
                } else {
                    album_recyleView.setVisibility(View.VISIBLE);
                    // A fresh adapter over this record's image URLs is built on each bind. It
                    // shadows the outer mAdapter only inside this block.
                    CommonAdapter<String> mAdapter = new CommonAdapter<String>(R.layout.item_appraise_img, s.getImage()) {
                        @Override
                        protected void convert(BaseViewHolder holder, String s) {
                            RoundedImageView iv_user_head = ((RoundedImageView) holder.getView(R.id.iv_user_head));
                            ImageLoader.loadImage(mContext, iv_user_head, s);
                        }
                    };
                    // Paging is switched off on the photo grid so that it never asks for more
                    // items.
                    mAdapter.getLoadMoreModule().setAutoLoadMore(false);
                    mAdapter.getLoadMoreModule().setEnableLoadMore(false);
                    album_recyleView.setAdapter(mAdapter);
                }
            }
        };
        // The endpoint returns one record with no pages, so the outer list also has load-more
        // disabled.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mVH.swipe_target.setAdapter(mAdapter);
    }

    private void doLoadList(int loading) {
        // The request posts an empty BaseDTO with a form-urlencoded content type, and the order id
        // travels only in the URL path.
        IRequest.post(mContext, ApiConstants.本地生活券订单评价列表.getUrl() + tOrderId,
                new BaseDTO(null))
                .contentType("application/x-www-form-urlencoded").loading(isLoading(loading))
                .execute(new AbstractResponse<RSBase<LocalLifeOrderAppraiseModel>>() {
                    @Override
                    public void onSuccess(RSBase<LocalLifeOrderAppraiseModel> data) {
                        // The refresh spinner is stopped before either branch, so it ends whether
                        // or not the call reports success.
                        mVH.swipe_to_load_layout.setRefreshing(false);
                        if (data.isSuccess()) {
                            // A successful response replaces the list contents with the single
                            // returned record instead of appending to them.
                            mData.clear();
                            mData.add(data.getData());
                            mAdapter.notifyDataSetChanged();
                            if (mData.size() == 0) {
                                mStateLayoutManager.showEmpty();
                            }
                        } else {
                            // When the call fails, the server message is shown as a toast and the
                            // empty state replaces the list.
                            IShowToast(data.getMsg());
                            mStateLayoutManager.showEmpty();
                        }
                    }

                    @Override
                    public void onFailed(Exception e) {
                        super.onFailed(e);
                        mVH.swipe_to_load_layout.setRefreshing(false);
                        // On a network or parse failure the spinner is stopped and the base
                        // class's failure handling runs.
                        setListLoadFail();
                    }

                    @Override
                    public void onResponseState(ResponseModel data) {
                        // Unlike the coupon list, no state layout update happens here. The empty
                        // and failure displays come only from onSuccess and onFailed.
                        super.onResponseState(data);
                    }
                });
    }

    @Override
    public void onReload() {
        super.onReload();
        setPullAction();
        // The first open uses mode 1 with an empty list, and a pull after a record is shown uses
        // mode 3.
        doLoadList(mData.size() == 0 ? 1 : 3);
    }
}
