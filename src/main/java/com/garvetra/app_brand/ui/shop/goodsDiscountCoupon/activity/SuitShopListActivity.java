/*
 * Lists the stores that apply to one coupon. Each row shows the store name, the address followed
 * by a distance, and a call button. The coupon id arrives as an intent extra from the start helper
 * and goes into mDto, which also carries the page and the device coordinates. initDatas begins
 * with startLocation; once a location fix fills the coordinates, every load goes through
 * doLoadList, which posts mDto and passes the rows to setFill. If the location cannot be obtained,
 * a toast is shown and that path sends no list request.
 */
package com.garvetra.app_brand.ui.shop.goodsDiscountCoupon.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.baidu.location.LocationClientOption;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.location.BMapRxHelper;
import com.garvetra.app_brand.ui.client.life.bean.vo.NearestStoreVO;
import com.garvetra.app_brand.ui.shop.goodsDiscountCoupon.bean.param.SuitShopListDTO;
import com.garvetra.app_brand.ui.shop.goodsDiscountCoupon.vh.SuitShopListVH;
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

import function.utils.ToastUtils;

/**
 * 适合门店
 */
public class SuitShopListActivity extends BaseListActivity<SuitShopListVH, NearestStoreVO> {

    /**
     * Holds the coupon id, the page and the coordinates for every request. The coordinates are set
     * from the first fix and reused by later refreshes and load-more.
     */
    private SuitShopListDTO mDto = new SuitShopListDTO();

    /**
     * Stores the id under the couponId key that initIntentExtras reads back.
     */
    public static void start(Context context,String couponId){
        Intent intent = new Intent(context, SuitShopListActivity.class);
        intent.putExtra("couponId", couponId);
        context.startActivity(intent);

    }





    @Override
    protected void initIntentExtras(Bundle bundle) {
        super.initIntentExtras(bundle);
        // The id is read only here and never changed, so every page is fetched for the same
        // coupon.
        mDto.setCouponId(bundle.getString("couponId"));
    }

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected void initDatas() {
        setTitle("适合门店");
        this.swipe_to_load_layout = mVH.swipe_to_load_layout;
        startLocation();
    }

    @Override
    protected void initAdapter() {
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CommonAdapter<NearestStoreVO>(R.layout.activity_suit_shop_list_item, mData) {
            @Override
            protected void convert(BaseViewHolder holder, NearestStoreVO data) {
                holder.setText(R.id.tv_name, Utils.noNull(data.getStoreName()));
                // The distance is appended directly after the address with an m suffix. For
                // example, a distance of 350 makes the text end in 350m. Unlike the other fields,
                // the distance does not pass through Utils.noNull.
                holder.setText(R.id.tv_address, Utils.noNull(data.getFullAddress()) + data.getDistance() + "m");
                // The click listener is set again on each bind, so a recycled row dials the phone
                // of the item it currently shows. An empty phone makes the tap do nothing.
                holder.getView(R.id.iv_phone).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!Utils.isEmpty(data.getPhone())){
                            Utils.callPhone(mContext, data.getPhone());
                        }
                    }
                });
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
                setPushAction();
                doLoadList(2);
            }
        });
    }


    private void doLoadList(final int loading) {
        mDto.setPage(mPage);
        // Unlike the redemption list, the request's loading indicator here depends on the loading
        // argument instead of always being on.
        IRequest.post(this, ApiConstants.适合门店.getUrl(), new BaseDTO(mDto))
                .loading(isLoading(loading))
                .execute(new AbstractResponse<RSBaseList<NearestStoreVO>>() {
                    @Override
                    public void onSuccess(RSBaseList<NearestStoreVO> response) {
                        // The response is already a list wrapper, so it goes to setFill unchanged.
                        setFill(response, loading, 10);
                    }

                    @Override
                    public void onFailed(Exception e) {
                        super.onFailed(e);
                        setListLoadFail();
                    }

                    @Override
                    public void onResponseState(ResponseModel responseModel) {
                        super.onResponseState(responseModel);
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
        doLoadList(mData.size() == 0 ? 1 : 2);
    }

    private void startLocation() {
        // Both coordinates must be greater than zero to count as known, in which case the list
        // loads at once. A zero or negative value in either one triggers a fresh fix.
        if (mDto.getLatitude() > 0 && mDto.getLongitude() > 0) {
            onReload();
        } else {
            BMapRxHelper.createAMapLocation(client -> {
                LocationClientOption option = new LocationClientOption();
                option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
                // bd09ll requests Baidu-format coordinates; these are the latitude and longitude
                // later copied into mDto.
                option.setCoorType("bd09ll");
                // A 3000 ms scan span asks the client for periodic fixes; only the first is taken.
                option.setScanSpan(3000);
                option.setIsNeedAddress(true);
                client.setLocOption(option);
                client.start();
            }).take(1).subscribe(bdLocation -> {
                // The first fix is also stored on the app context before it fills the request and
                // reloads the list; taking it stops the client.
                AppContext.getInstance().setBdLocation(bdLocation);
                mDto.setLatitude(bdLocation.getLatitude());
                mDto.setLongitude(bdLocation.getLongitude());
                onReload();
            }, throwable -> ToastUtils.show("位置信息获取失败"));
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_suit_shop_list;
    }


}
