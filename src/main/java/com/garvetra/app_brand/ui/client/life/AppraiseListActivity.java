/*
 * Paged list of reviews for one coupon. The coupon id arrives as the "couponId" intent extra and
 * is stored in a single StoreCouponDTO that every request reuses. doLoadList posts that DTO with
 * the current page to the coupon-review endpoint and hands results to the base class's setFill.
 * Pull-to-refresh goes through onReload, while load-more sets the push action and loads in mode 2.
 * The loading argument separates a first load (1), which also updates the state layout, from later
 * loads (2).
 */
package com.garvetra.app_brand.ui.client.life;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.ui.client.life.bean.param.StoreCouponDTO;
import com.garvetra.app_brand.ui.client.life.bean.vo.NearestStoreVO;
import com.garvetra.app_brand.ui.client.life.bean.vo.StoreCouponVO;
import com.garvetra.app_brand.ui.client.life.vh.AppraiseListVH;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.yuanshenbin.basic.adapter.CommonAdapter;
import com.yuanshenbin.basic.base.BaseListActivity;
import com.yuanshenbin.basic.delegate.BaseActivityDelegate;
import com.yuanshenbin.basic.util.Utils;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.model.ResponseModel;
import com.yuanshenbin.network.request.IRequest;

import function.utils.imageloader.ImageLoader;

public class AppraiseListActivity extends BaseListActivity<AppraiseListVH, StoreCouponVO> {
    /**
     * Request body shared by all calls: the id is set once from the intent, and the page is
     * rewritten before each post.
     */
    private StoreCouponDTO mStoreCouponDTO = new StoreCouponDTO();


    @Override
    protected void initIntentExtras(Bundle bundle) {
        super.initIntentExtras(bundle);
        // Reads the same key that start() writes; if the activity is opened without that extra,
        // getString yields null and the id stays null.
        mStoreCouponDTO.setId(bundle.getString("couponId"));
    }

    public static void start(Context context, String couponId) {
        Intent intent = new Intent(context, AppraiseListActivity.class);
        intent.putExtra("couponId", couponId);
        context.startActivity(intent);
    }


    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }


    @Override
    protected int initLayoutId() {
        return R.layout.activity_appraise_list;
    }

    @Override
    protected void initDatas() {
        setTitle("全部评价");
    }


    @Override
    protected void initAdapter() {
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(mContext));
        // Rows are drawn from the base class's mData list; each shows avatar, name, text and time,
        // with every string passed through Utils.noNull.
        mAdapter = new CommonAdapter<StoreCouponVO>(R.layout.activity_suit_shop_list_item, mData) {
            @Override
            protected void convert(BaseViewHolder helper, StoreCouponVO item) {
                ImageLoader.loadImage(AppraiseListActivity.this.mContext, (ImageView) helper.getView(R.id.iv_comment_avatar), item.getImg());
                helper.setText(R.id.tv_comment_name, Utils.noNull(item.getName()));
                helper.setText(R.id.tv_comment_text, Utils.noNull(item.getContent()));
                helper.setText(R.id.tv_comment_time, Utils.noNull(item.getTime()));
                AppCompatRatingBar ratingBar = helper.getView(R.id.rb_bar);
                ratingBar.setRating(item.getScore());
                // The rating bar only displays the score; disabling it stops the user from
                // dragging it.
                ratingBar.setEnabled(false);
            }
        };
        mVH.swipe_target.setAdapter(mAdapter);
    }

    @Override
    protected void initEvents() {
        mVH.swipe_to_load_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                onReload();
            }
        });
        mAdapter.setOnMoreLoadListener(new CommonAdapter.OnMoreLoadListener() {
            @Override
            public void onLoadMore() {
                // Load-more marks the push action, the counterpart of setPullAction in onReload,
                // and always uses mode 2 because rows are already on screen.
                setPushAction();
                doLoadList(2);
            }
        });
    }

    private void doLoadList(final int loading) {
        // The page is written into the DTO right before each post, so the request carries whatever
        // mPage holds at that moment.
        mStoreCouponDTO.setPage(mPage);
        IRequest.post(this, ApiConstants.优惠卷评论.getUrl(), new BaseDTO(mStoreCouponDTO)).loading(isLoading(loading)).execute(new AbstractResponse<RSBaseList<StoreCouponVO>>() {
            @Override
            public void onSuccess(RSBaseList<StoreCouponVO> result) {
                setFill(result, loading, 10);
            }

            @Override
            public void onFailed(Exception e) {
                super.onFailed(e);
                // The base failure handling from super.onFailed runs first, then the list load is
                // marked as failed.
                setListLoadFail();
            }

            @Override
            public void onResponseState(ResponseModel responseModel) {
                super.onResponseState(responseModel);
                // Only a first load (mode 1) passes the response to setStateLayout; later loads
                // leave the state layout untouched.
                if (1 == loading) {
                    setStateLayout(responseModel);
                }
            }
        });
    }

    @Override
    public void onReload() {
        super.onReload();
        setPullAction();
        // The mode follows whether rows exist: with mData empty, as on first open, this calls
        // doLoadList(1); with 12 rows already shown it calls doLoadList(2).
        doLoadList(mData.size() == 0 ? 1 : 2);
    }
}
