/*
 * Paged list of the shop's goods coupons. initDatas starts the first load, pull-to-refresh
 * reloads, and the adapter's load-more callback fetches further pages; every path goes through
 * doLoadList, which posts the current page to the coupon-list API and hands the result to the base
 * class through setFill. A mode number tells the paths apart: 1 for a first load into an empty
 * list, 3 for a refresh of existing data, 2 for load-more. Only mode 1 updates the state layout
 * from the response.
 */
package com.garvetra.app_brand.ui.shop.goods.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.ui.shop.goods.model.GoodsCouponModel;
import com.garvetra.app_brand.ui.shop.goods.vh.GoodsCounponsVH;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.param.BaseListDTO;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.wb.base.util.RecyclerViewUtils;
import com.yuanshenbin.basic.adapter.CommonAdapter;
import com.yuanshenbin.basic.base.BaseListActivity;
import com.yuanshenbin.basic.delegate.BaseActivityDelegate;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.model.ResponseModel;
import com.yuanshenbin.network.request.IRequest;

/**
 * description: 商品优惠券
 */
public class GoodsCounponsActivity extends BaseListActivity<GoodsCounponsVH, GoodsCouponModel> {
    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_goods_counpons;
    }

    @Override
    protected void initDatas() {

        // The base class's refresh layout field is taken from the view holder before onReload
        // starts the first request.
        swipe_to_load_layout = mVH.swipe_to_load_layout;
        setTitle("商品优惠券");
        onReload();
    }

    @Override
    protected void initEvents() {
        mAdapter.setOnMoreLoadListener(new CommonAdapter.OnMoreLoadListener() {
            @Override
            public void onLoadMore() {
                // The request is marked as a push (load-more) action before fetching with mode 2,
                // matching setPullAction in onReload.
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
        mVH.swipe_target.addItemDecoration(RecyclerViewUtils.getDivider10px(mContext));
        // Rows are drawn from mData, the same list that onReload checks for emptiness.
        mAdapter = new CommonAdapter<GoodsCouponModel>(R.layout.activity_goods_counpons_item,mData) {
            @Override
            protected void convert(BaseViewHolder helper, GoodsCouponModel item) {
                TextView txtTitle, txtGoodsPrice, txtType, txtValidityTime, txtLiveTime;
                txtTitle = (TextView) helper.getView(R.id.txt_title);
                txtGoodsPrice = (TextView) helper.getView(R.id.txt_goods_price);
                txtType = (TextView) helper.getView(R.id.txt_type);
                txtValidityTime = (TextView) helper.getView(R.id.txt_validity_time);
                txtLiveTime = (TextView) helper.getView(R.id.txt_live_time);

                //标题
                txtTitle.setText(item.getTitle());
                //金额
                txtGoodsPrice.setText(item.getAmount() + "");
                //使用说明
                txtLiveTime.setText("使用说明:" + item.getUseDesc());
                //有效日期
                txtValidityTime.setText(String.format("有效日期:%s-%s", item.getValidityStartTime(), item.getValidityEndTime()));
                //优惠券类型 1无门槛券 2满减券 其他为指定商品券
                if (item.getCategory() == 1) {
                    txtType.setText("无门槛券");
                } else if (item.getCategory() == 2) {
                    txtType.setText("满减券");
                } else {
                    txtType.setText("指定商品券");
                }

            }
        };
        mVH.swipe_target.setAdapter(mAdapter);
    }

    /**
     * description: 优惠券列表
     **/
    private void doLoadList(int loading) {
        BaseListDTO dto = new BaseListDTO();
        // The page number comes from the base class's mPage, so paging state lives there and not
        // in this method.
        dto.setPage(mPage);
        IRequest.post(mContext, ApiConstants.店铺端_商品优惠券列表.getUrl(), new BaseDTO(dto))
                .loading(isLoading(loading))
                .execute(new AbstractResponse<RSBaseList<GoodsCouponModel>>() {
                    @Override
                    public void onSuccess(RSBaseList<GoodsCouponModel> model) {
                        setFill(model, loading, 10);
                    }

                    @Override
                    public void onFailed(Exception e) {
                        super.onFailed(e);
                        setListLoadFail();
                    }

                    @Override
                    public void onResponseState(ResponseModel response) {
                        super.onResponseState(response);
                        // Only the first load into an empty list updates the state layout;
                        // refreshes and load-more leave it untouched.
                        if (1 == loading) {
                            setStateLayout(response);
                        }
                    }
                });
    }

    @Override
    public void onReload() {
        super.onReload();
        setPullAction();
        // An empty list gets mode 1 and a list that already holds 5 coupons gets mode 3, so only
        // the first load shows the state layout.
        doLoadList(mData.size() == 0 ? 1 : 3);
    }
}
