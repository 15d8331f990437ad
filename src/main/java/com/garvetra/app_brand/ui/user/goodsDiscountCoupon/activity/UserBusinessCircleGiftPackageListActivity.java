/*
 * Shows a paged list of gift packages near the user. initDatas takes a cached location from
 * AppContext, or starts a Baidu location request if none is cached. It writes latitude and
 * longitude into mDto and then calls onReload. doLoadList posts mDto with the current page and
 * hands the result to setFill with a page size of 10. Pull-to-refresh goes through onReload, and
 * load-more calls doLoadList with mode 2. mLocationClient is kept so onDestroy can stop it.
 */
package com.garvetra.app_brand.ui.user.goodsDiscountCoupon.activity;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.location.BMapRxHelper;
import com.garvetra.app_brand.ui.user.goodsDiscountCoupon.bean.param.UserBusinessDistrictDTO;
import com.garvetra.app_brand.ui.user.goodsDiscountCoupon.bean.vo.UserBusinessDistrictVO;
import com.garvetra.app_brand.ui.user.goodsDiscountCoupon.vh.UserBusinessCircleGiftPackageListVH;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.wb.base.util.MoneyUtils;
import com.yuanshenbin.basic.adapter.CommonAdapter;
import com.yuanshenbin.basic.base.BaseListActivity;
import com.yuanshenbin.basic.delegate.BaseActivityDelegate;
import com.yuanshenbin.basic.util.Utils;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.model.ResponseModel;
import com.yuanshenbin.network.request.IRequest;

import function.utils.ToastUtils;
import function.utils.imageloader.ImageLoader;

/**
 * 描述：礼包列表
 */
public class UserBusinessCircleGiftPackageListActivity extends BaseListActivity<UserBusinessCircleGiftPackageListVH, UserBusinessDistrictVO> {
    /**
     * These are the request parameters shared by every load. The coordinates are set once, and the
     * page is rewritten before each request.
     */
    private UserBusinessDistrictDTO mDto = new UserBusinessDistrictDTO();

    /**
     * Only assigned when no location was cached. It stays null otherwise, which is why onDestroy
     * checks it.
     */
    private LocationClient mLocationClient;

    @Override
    protected void onDestroy() {
        // Stops the client that startLocation started, since it was set to scan every 3000 ms.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        super.onDestroy();
    }

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl(true);
    }

    @Override
    protected void initDatas() {
        // Hands the holder's refresh layout to the inherited field before any load can start.
        swipe_to_load_layout = mVH.swipe_to_load_layout;
        // No request is sent here. The first load comes from onReload once mDto holds coordinates.
        startLocation();
    }

    @Override
    protected void initAdapter() {
        // super runs first, and the adapter it may create is then replaced by the one built below.
        super.initAdapter();
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CommonAdapter<UserBusinessDistrictVO>(R.layout.activity_user_business_circle_gift_package_list_item, mData) {
            @Override
            protected void convert(BaseViewHolder holder, UserBusinessDistrictVO item) {
                ImageView iv = holder.getView(R.id.iv_shop);
                ImageLoader.loadImage(UserBusinessCircleGiftPackageListActivity.this.mContext, iv, item.getGiftCover());
                holder.setText(R.id.tv_shop, Utils.noNull(item.getTitle()));
                holder.setText(R.id.tv_msg, Utils.noNull(item.getBusinessName()));
                // For example, a distance formatted as "350" shows as "350m".
                holder.setText(R.id.tv_distance, MoneyUtils.getDoubleInt(item.getDistance()) + "m");
                holder.setText(R.id.tv_money, MoneyUtils.getDoubleInt(item.getPrice()));
                TextView tv_old_money = holder.getView(R.id.tv_old_money);
                // The original total is rounded down, while the current price uses getDoubleInt.
                holder.setText(R.id.tv_old_money, MoneyUtils.getDoubleToRoundDown(item.getTotalPrice()));
                // Adding the flag with OR keeps the paint's existing flags, and repeating it on a
                // recycled row changes nothing.
                tv_old_money.getPaint().setFlags(tv_old_money.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);   //加横线
                holder.setText(com.wb.base.R.id.tv_num, "销量：" + item.getSales());
            }
        };
        mVH.swipe_target.setAdapter(mAdapter);
    }

    @Override
    protected void initEvents() {
        //刷新
        mVH.swipe_to_load_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                onReload();
            }
        });
        mAdapter.setOnMoreLoadListener(new CommonAdapter.OnMoreLoadListener() {
            @Override
            public void onLoadMore() {
                // setPushAction runs before the request, mirroring setPullAction in onReload.
                setPushAction();
                doLoadList(2);
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            }
        });
    }

    /**
     * A loading value of 1 means a first load into an empty list, and only that value drives the
     * state layout. A value of 2 is used for refresh and load-more. mPage is copied into mDto on
     * each call.
     */
    private void doLoadList(final int loading) {
        mDto.setPage(mPage);
        IRequest.post(mContext, ApiConstants.所有大礼包列表.getUrl(), new BaseDTO(mDto))
                .loading(true)
                .execute(new AbstractResponse<RSBaseList<UserBusinessDistrictVO>>() {

                    @Override
                    public void onSuccess(RSBaseList<UserBusinessDistrictVO> data) {
                        // The 10 passed to setFill is the page size.
                        setFill(data, loading, 10); //数据填充
                    }

                    @Override
                    public void onFailed(Exception e) {
                        super.onFailed(e);
                        // Failures are handed to setListLoadFail for every loading mode.
                        setListLoadFail();
                    }

                    @Override
                    public void onResponseState(ResponseModel responseModel) {
                        super.onResponseState(responseModel);
                        // Only a first load replaces the screen with a state layout, so a failed
                        // refresh or load-more leaves the shown rows in place.
                        if (1 == loading) {
                            setStateLayout(responseModel);
                        }
                    }
                });
    }

    /**
     * 重新加载
     */
    @Override
    public void onReload() {
        super.onReload();
        setPullAction();
        // If the list is empty, mode 1 is used so the state layout shows. If rows are already
        // shown, mode 2 is used.
        doLoadList(mData.size() == 0 ? 1 : 2);
    }

    /**
     * 定位
     */
    private void startLocation() {
        // With a cached fix, the label tv_local is not updated and no location client is created.
        if (AppContext.getInstance().getBdLocation() != null) {
            mDto.setLatitude(AppContext.getInstance().getBdLocation().getLatitude());
            mDto.setLongitude(AppContext.getInstance().getBdLocation().getLongitude());
            onReload();
        } else {
            // The scan span is 3000 ms. Only the first location emitted caches the fix, resets the
            // label and triggers onReload.
            BMapRxHelper.createAMapLocation(aMapLocalClient -> {
                // The reference is kept so onDestroy can stop the client.
                mLocationClient = aMapLocalClient;
                // 配置定位
                LocationClientOption option = new LocationClientOption();
                // 可选，设置定位模式
                // LocationMode.Hight_Accuracy：高精度；
                // LocationMode. Battery_Saving：低功耗；
                // LocationMode. Device_Sensors：仅使用设备；
                option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
                // 可选，设置返回经纬度坐标类型
                // gcj02：国测局坐标；
                // bd09ll：百度经纬度坐标；
                // bd09：百度墨卡托坐标；
                option.setCoorType("bd09ll");
                // 可选，设置发起定位请求的间隔，int类型，单位ms
                option.setScanSpan(3000);
                // 可选，设置是否需要地址信息
                option.setIsNeedAddress(true);
                aMapLocalClient.setLocOption(option);  // 应用配置
                aMapLocalClient.start(); // 开启定位
            }).take(1).subscribe(aMapLocation -> {
                // Caching the fix in AppContext makes later opens of this screen take the cached
                // branch.
                AppContext.getInstance().setBdLocation(aMapLocation);
                // For a district "X", the label reads "X|附近10km". The 10km part is fixed text and
                // is not a value in mDto.
                mVH.tv_local.setText(aMapLocation.getDistrict() + "|附近" + "10km");
                mDto.setLatitude(aMapLocation.getLatitude());
                mDto.setLongitude(aMapLocation.getLongitude());
                onReload();
            }, throwable -> {
                // On error, only a toast is shown. onReload is not called, so no list request is
                // sent.
                ToastUtils.show("位置信息获取失败");
            });
        }
    }

    @Override
    protected int initLayoutId() {
        // This is the same layout that UserBusinessCircleGiftPackageListVH returns.
        return R.layout.activity_user_business_circle_gift_package_list;
    }
}
