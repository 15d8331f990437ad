/*
 * Shows a paged, pull-to-refresh list of business-district gift packages and keeps a live location
 * so each row can show its distance from the user. initDatas starts location, fixes the status
 * filter in mDto, then calls onReload. onReload and the load-more listener both go through
 * doLoadList, which copies the current page into mDto and hands the response to setFill. Location
 * fixes are stored in AppContext, where the row binder reads them. The client is kept in a field
 * so onDestroy can stop it, and tapping a row opens the detail screen with the row's gift id and
 * status.
 */
package com.garvetra.app_brand.ui.shop.goodsDiscountCoupon.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.location.BMapRxHelper;
import com.garvetra.app_brand.ui.shop.goodsDiscountCoupon.bean.param.BusinessDistrictDTO;
import com.garvetra.app_brand.ui.shop.goodsDiscountCoupon.bean.vo.BusinessDistrictVO;
import com.garvetra.app_brand.ui.shop.goodsDiscountCoupon.vh.BusinessCircleGiftPackageListVH;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.wb.base.manager.BaseEnumManager;
import com.yuanshenbin.basic.adapter.CommonAdapter;
import com.yuanshenbin.basic.base.BaseListActivity;
import com.yuanshenbin.basic.delegate.BaseActivityDelegate;
import com.yuanshenbin.basic.util.Utils;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.model.ResponseModel;
import com.yuanshenbin.network.request.IRequest;

import function.utils.StringUtil;
import function.utils.ToastUtils;

/**
 * @describe：商圈大礼包（列表）
 */
public class BusinessCircleGiftPackageListActivity extends BaseListActivity<BusinessCircleGiftPackageListVH, BusinessDistrictVO> {

    /**
     * Request body shared by every page load: the status is set once in initDatas, and the page
     * number is overwritten before each post.
     */
    private BusinessDistrictDTO mDto = new BusinessDistrictDTO();
    /**
     * Set inside the location setup callback; it stays null if that callback never runs, which
     * onDestroy checks for.
     */
    private LocationClient mLocationClient;

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl(true);
    }

    @Override
    protected void initDatas() {
        swipe_to_load_layout = mVH.swipe_to_load_layout;
        // Location arrives asynchronously, so rows bound before the first fix show "--" until the
        // location callback rebinds them.
        startLocation();
        // The status filter must be in mDto before onReload posts the first request, because
        // doLoadList only updates the page.
        mDto.setStatus(BaseEnumManager.BusinessCircleingState.全部.state);
        onReload();
    }

    @Override
    protected void initAdapter() {
        // super.initAdapter runs first, then mAdapter is replaced by this adapter bound to mData,
        // the same list that setFill fills and the click handler indexes by position.
        super.initAdapter();
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CommonAdapter<BusinessDistrictVO>(R.layout.activity_business_circle_gift_package_list_item, mData) {
            @Override
            protected void convert(BaseViewHolder helper, BusinessDistrictVO item) {
                helper.setText(R.id.tv_shop, Utils.noNull(item.getDistrictName()));
                helper.setText(R.id.tv_name, Utils.noNull(item.getGiftName()));
                helper.setText(R.id.tv_msg, Utils.noNull(item.getRange()));
                //======计算距离
                BDLocation bdLocation = AppContext.getInstance().getBdLocation();
                // Both coordinates must be strictly positive, so a missing fix, or one at latitude
                // 0 or with a negative longitude, shows "--" instead of a distance.
                if (bdLocation != null && bdLocation.getLatitude() > 0 && bdLocation.getLongitude() > 0) {
                    // StringUtil.algorithm takes the user's longitude and latitude followed by the
                    // item's, and its result is shown with an "m" suffix.
                    helper.setText(R.id.tv_distance, StringUtil.algorithm(bdLocation.getLongitude(), bdLocation.getLatitude(), item.getLon(), item.getLat()) + "m");
                } else {
                    helper.setText(R.id.tv_distance, "--");
                }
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
        //加载更多
        mAdapter.setOnMoreLoadListener(new CommonAdapter.OnMoreLoadListener() {
            @Override
            public void onLoadMore() {
                // Load-more always requests with state 2, so its response never drives the state
                // layout in onResponseState.
                setPushAction();
                doLoadList(2);
            }
        });
        mVH.tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IStartActivity(BusinessCircleGiftPackageOutDateListActivity.class);
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, BusinessCircleingActivity.class);
                // BusinessCircleingActivity reads these extras as the string "id" and the int
                // "state", and uses 招商中 as the default when "state" is absent.
                intent.putExtra("id", mData.get(position).getGiftId());
                intent.putExtra("state", mData.get(position).getStatus());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * 加载列表
     */
    private void doLoadList(final int state) {
        mDto.setPage(mPage);
        IRequest.post(mContext, ApiConstants.获取所有商圈信息.getUrl(), new BaseDTO<>(mDto))
                .loading(true)
                .execute(new AbstractResponse<RSBaseList<BusinessDistrictVO>>() {
                    @Override
                    public void onSuccess(RSBaseList<BusinessDistrictVO> response) {
                        // The state value (1 for a first load into an empty list, 2 otherwise) and
                        // the literal 10 are handed straight to setFill.
                        setFill(response, state, 10);
                    }

                    @Override
                    public void onFailed(Exception e) {
                        super.onFailed(e);
                        setListLoadFail();
                    }

                    @Override
                    public void onResponseState(ResponseModel responseModel) {
                        super.onResponseState(responseModel);
                        // Only a load that started from an empty list passes its response state to
                        // setStateLayout; refreshes over existing rows and load-more skip it.
                        if (1 == state) {
                            setStateLayout(responseModel);
                        }
                    }
                });
    }

    @Override
    public void onReload() {
        super.onReload();
        setPullAction();
        // Example: on first open mData is empty, so state 1 is sent; a pull-to-refresh after rows
        // have loaded sends state 2.
        doLoadList(mData.size() == 0 ? 1 : 2);
    }

    /**
     * 获取定位
     */
    private void startLocation() {
        BMapRxHelper.createAMapLocation(aMapLocationClient -> {
            // Kept so onDestroy can stop the client; the options are applied before start, so the
            // first fix already uses them.
            mLocationClient = aMapLocationClient;
            LocationClientOption option = new LocationClientOption();
            //可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            //可选，设置定位结果的坐标系，确保数据安全，建议设置之
            option.setCoorType("bd09ll");
            //可选，设置发起定位请求的间隔，int类型，单位ms，如果设置为0，则代表单次定位，即仅定位一次，默认为0
            option.setScanSpan(3000);
            //可选，设置是否提供街道号
            option.setIsNeedAddress(true);
            aMapLocationClient.setLocOption(option);
            //启动定位
            aMapLocationClient.start();
        }).subscribe(bdLocation -> {
            // Every delivered fix replaces the shared location and rebinds all rows, so distances
            // follow the user while the 3000 ms scan keeps reporting.
            AppContext.getInstance().setBdLocation(bdLocation);
            mAdapter.notifyDataSetChanged();
            // The header shows the fix's district and a fixed "附近10km" text; the 10 is a literal,
            // not taken from mDto.
            mVH.tv_local.setText(bdLocation.getDistrict() + "|" + "附近" + 10 + "km");
        }, throwable -> ToastUtils.show("位置信息获取失败"));
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_business_circle_gift_package_list;
    }

    @Override
    protected void onDestroy() {
        if (mLocationClient != null) {
            // Stops the repeating location scan before the activity is torn down.
            mLocationClient.stop();
        }
        super.onDestroy();
    }
}
