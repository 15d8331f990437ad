/*
 * Shows one coupon's details and a preview of its reviews. The coupon id from the launching intent
 * goes into two request objects. The review request is sent at once. The detail request waits for
 * the first location fix and carries its coordinates. A failed fix shows only a toast and sends no
 * detail request. The loaded detail is kept in mRs, which the phone and pay handlers check before
 * acting. Reviews are copied into mList, the list the adapter reads. The location subscription is
 * disposed in onDestroy.
 */
package com.garvetra.app_brand.ui.client.life;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.location.LocationClientOption;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.location.BMapRxHelper;
import com.garvetra.app_brand.ui.client.life.bean.param.CouponDetailsDTO;
import com.garvetra.app_brand.ui.client.life.bean.param.StoreCouponDTO;
import com.garvetra.app_brand.ui.client.life.bean.vo.HomeLifeCouponVO;
import com.garvetra.app_brand.ui.client.life.bean.vo.StoreCouponVO;
import com.garvetra.app_brand.ui.client.life.vh.CouponDetailsVH;
import com.garvetra.app_brand.ui.shop.goodsDiscountCoupon.activity.SuitShopListActivity;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBase;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.yuanshenbin.basic.adapter.CommonAdapter;
import com.yuanshenbin.basic.base.BaseActivity;
import com.yuanshenbin.basic.delegate.BaseActivityDelegate;
import com.yuanshenbin.basic.util.Utils;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.request.IRequest;

import function.utils.ToastUtils;
import function.utils.imageloader.ImageLoader;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券详情
 */

public class CouponDetailsActivity extends BaseActivity<CouponDetailsVH> {
    /**
     * Request body for the detail call: the coupon id comes from the intent, and latitude and
     * longitude are added only when the first location fix arrives.
     */
    private CouponDetailsDTO mDto = new CouponDetailsDTO();
    /**
     * Last successful detail result. It stays null until doLoad succeeds, so handlers that use it
     * must check it first.
     */
    private HomeLifeCouponVO mRs;
    protected CommonAdapter<StoreCouponVO> mAdapter;
    /**
     * Request body for the review call: the coupon id plus the page and row count set in
     * doLoadMsg.
     */
    private StoreCouponDTO mStoreCouponDTO = new StoreCouponDTO();
    /**
     * The same list instance is handed to mAdapter, so it is cleared and refilled in place and
     * then followed by notifyDataSetChanged.
     */
    private List<StoreCouponVO> mList = new ArrayList<>();
    /**
     * Handle to the location stream, kept so onDestroy can dispose it.
     */
    private Disposable mLocation;

    /**
     * 跳转到当前页面
     *
     * @param context 上下文
     * @param id      优惠券编号
     */
    public static void start(Context context, String id) {
        // The extra key "couponId" must match the key read back in initIntentExtras.
        final Intent intent = new Intent(context, CouponDetailsActivity.class);
        intent.putExtra("couponId", id);
        context.startActivity(intent);
    }

    @Override
    protected void initIntentExtras(Bundle bundle) {
        super.initIntentExtras(bundle);
        // The same id is put in both request objects, and the shop-list and review-list screens
        // later read it back from mDto.
        mDto.setCouponId(bundle.getString("couponId"));
        mStoreCouponDTO.setId(bundle.getString("couponId"));
    }

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl(true);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_coupon_details;
    }

    @Override
    protected void initDatas() {
        // Reviews need no position, so doLoadMsg runs now, while doLoad is only called from the
        // location callback.
        startLocation();
        doLoadMsg();
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mVH.rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        // Each review row shows avatar, name, text, time and score; Utils.noNull is applied to
        // every text before it is set.
        mAdapter = new CommonAdapter<StoreCouponVO>(R.layout.activity_coupon_details_msg_item, mList) {
            @Override
            protected void convert(BaseViewHolder holder, StoreCouponVO item) {
                ImageLoader.loadImage(CouponDetailsActivity.this.mContext, (ImageView) holder.getView(R.id.iv_comment_avatar), item.getImg());
                holder.setText(R.id.tv_comment_name, Utils.noNull(item.getName()));
                holder.setText(R.id.tv_comment_text, Utils.noNull(item.getContent()));
                holder.setText(R.id.tv_comment_time, Utils.noNull(item.getTime()));
                AppCompatRatingBar ratingBar = holder.getView(R.id.rb_bar);
                ratingBar.setRating(item.getScore());
                // The rating bar is disabled so it shows the score but does not take touch input.
                ratingBar.setEnabled(false);
            }
        };
        mVH.rv_list.setAdapter(mAdapter);
    }

    @Override
    protected void initEvents() {
        mVH.iv_back.setOnClickListener(v -> finish());
        mVH.iv_share.setOnClickListener(v -> {
        });

        mVH.iv_shop_phone.setOnClickListener(v -> {
            // A call starts only when details have loaded, a nearest store exists and its phone
            // number is not empty.
            if (mRs != null && mRs.getNearestStore() != null) {
                if (!Utils.isEmpty(mRs.getNearestStore().getPhone()))
                    Utils.callPhone(mContext, mRs.getNearestStore().getPhone());

            }
        });
        mVH.ll_shop_num.setOnClickListener(v -> {
            SuitShopListActivity.start(mContext, mDto.getCouponId());
        });
        mVH.tv_pay.setOnClickListener(v -> {
            // The order screen is given the loaded detail object, so a tap before doLoad succeeds
            // does nothing.
            if (mRs == null)
                return;
            OrderCouponActivity.showOrderActivity(mContext, mRs);
        });
        mVH.tv_evaluate_more.setOnClickListener(v -> AppraiseListActivity.start(mContext, mDto.getCouponId()));
    }

    private void doLoad() {
        // On success with data the content state is shown and the detail is handed to the view
        // holder to fill the page. A failure or null data shows the empty state and toasts the
        // server message.
        IRequest.post(mContext, ApiConstants.优惠卷详情.getUrl(), new BaseDTO<>(mDto)).loading(true).execute(new AbstractResponse<RSBase<HomeLifeCouponVO>>() {
            @Override
            public void onSuccess(RSBase<HomeLifeCouponVO> result) {
                if (result.isSuccess() && result.getData() != null) {
                    mStateLayoutManager.showContent();
                    mRs = result.getData();
                    mVH.setShow(mRs);
                } else {
                    mStateLayoutManager.showEmpty();
                    IShowToast(result.getMsg());
                }
            }
        });
    }

    private void doLoadMsg() {
        // Page 1 with 2 rows fetches only the first two reviews as a preview; the full list opens
        // through tv_evaluate_more.
        mStoreCouponDTO.setRows(2);
        mStoreCouponDTO.setPage(1);
        IRequest.post(mContext, ApiConstants.优惠卷评论.getUrl(), new BaseDTO<>(mStoreCouponDTO)).loading(true).execute(new AbstractResponse<RSBaseList<StoreCouponVO>>() {
            @Override
            public void onSuccess(RSBaseList<StoreCouponVO> result) {
                if (result.isSuccess() && result.getData() != null && result.getData().size() > 0) {
                    mList.clear();
                    mList.addAll(result.getData());
                    mAdapter.notifyDataSetChanged();
                } else {
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 定位
     */
    private void startLocation() {
        // The lambda configures and starts the Baidu location client, asking for high-accuracy
        // fixes in bd09ll coordinates with an address.
        mLocation = BMapRxHelper.createAMapLocation(client -> {
            final LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setCoorType("bd09ll");
            // A span of 3000 ms asks the Baidu client for repeated fixes every 3 seconds; only
            // the first is taken.
            option.setScanSpan(3000);
            option.setIsNeedAddress(true);
            client.setLocOption(option);
            client.start();
        }).take(1).subscribe(aMapLocation -> {
            // The first fix is stored app-wide and reissues the detail request with its
            // coordinates; taking it stops the client.
            AppContext.getInstance().setBdLocation(aMapLocation);
            mDto.setLatitude(aMapLocation.getLatitude());
            mDto.setLongitude(aMapLocation.getLongitude());
            doLoad();
        }, throwable -> ToastUtils.show("位置信息获取失败"));
    }

    @Override
    protected void onDestroy() {
        // Closing the screen before the first fix stops the client, so no late fix loads into it.
        if (mLocation != null) {
            mLocation.dispose();
        }
        super.onDestroy();
    }

}
