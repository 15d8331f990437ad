/*
 * Shows the paged list of gift packages whose status is 已失效, opened from the main list's
 * right-hand button. It shares the main list's request flow: onReload and load-more both call
 * doLoadList, which writes the current page into mDto and passes the response to setFill. It
 * starts no location of its own, so the distance column uses whatever fix AppContext last stored.
 * Rows open the same detail screen with their gift id and status.
 */
package com.garvetra.app_brand.ui.shop.goodsDiscountCoupon.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.ui.shop.goodsDiscountCoupon.bean.param.BusinessDistrictDTO;
import com.garvetra.app_brand.ui.shop.goodsDiscountCoupon.bean.vo.BusinessDistrictVO;
import com.garvetra.app_brand.ui.shop.goodsDiscountCoupon.vh.BusinessCircleGiftPackageOutDateListVH;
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

/**
 * @describe：商圈大礼包（列表）
 */
public class BusinessCircleGiftPackageOutDateListActivity extends BaseListActivity<BusinessCircleGiftPackageOutDateListVH, BusinessDistrictVO> {

    /**
     * Request body for every page load; only the status differs from the main list's, and the page
     * is rewritten before each post.
     */
    private BusinessDistrictDTO mDto = new BusinessDistrictDTO();

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected void initDatas() {
        setTitle("已失效大礼包");
        swipe_to_load_layout = mVH.swipe_to_load_layout;
        // Fixes the filter to expired packages; initDatas here neither starts location nor calls
        // onReload.
        mDto.setStatus(BaseEnumManager.BusinessCircleingState.已失效.state);
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(mContext));
        // Row binding matches the main list apart from the item layout.
        mAdapter = new CommonAdapter<BusinessDistrictVO>(R.layout.activity_business_circle_gift_package_out_date_list_item, mData) {
            @Override
            protected void convert(BaseViewHolder helper, BusinessDistrictVO item) {
                helper.setText(R.id.tv_shop, Utils.noNull(item.getDistrictName()));
                helper.setText(R.id.tv_name, Utils.noNull(item.getGiftName()));
                helper.setText(R.id.tv_msg, Utils.noNull(item.getRange()));
                //======计算距离
                BDLocation bdLocation = AppContext.getInstance().getBdLocation();
                // The location comes only from AppContext, so with no earlier fix, or a zero or
                // negative coordinate, every row shows "--". Nothing here rebinds rows when a new
                // fix arrives.
                if (bdLocation != null && bdLocation.getLatitude() > 0 && bdLocation.getLongitude() > 0) {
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
                setPushAction();
                // Load-more always passes state 2, so its response never reaches setStateLayout.
                doLoadList(2);
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, BusinessCircleingActivity.class);
                // Same extras as the main list: the detail screen reads "id" as a string and
                // "state" as an int.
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
                        // setFill receives the state passed in and the literal 10, exactly as in
                        // the main list.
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
                        // Only state 1, sent when onReload finds mData empty, forwards the
                        // response state to setStateLayout.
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
        // Example: an empty list requests with state 1; refreshing after rows have loaded requests
        // with state 2.
        doLoadList(mData.size() == 0 ? 1 : 2);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_business_circle_gift_package_out_date_list;
    }
}
