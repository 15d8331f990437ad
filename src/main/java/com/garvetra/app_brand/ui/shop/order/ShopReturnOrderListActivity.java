/*
 * Lists the shop's return orders in a paged, pull-to-refresh list with a search box. Every load
 * goes through doLoadList, which posts mDto with the current page to the return order list
 * endpoint and passes the reply to the inherited setFill. The first start, searching and pulling
 * down all go through onReload, while reaching the end of the list loads the next page. Tapping a
 * row opens ShopReturnOrderDetailActivity, keyed by that row's order number.
 */
package com.garvetra.app_brand.ui.shop.order;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.ui.shop.order.bean.param.ShopReturnOrderListDTO;
import com.garvetra.app_brand.ui.shop.order.bean.vo.ShopReturnOrderVO;
import com.garvetra.app_brand.ui.shop.order.item.ShopReturnOrderListItem;
import com.garvetra.app_brand.ui.shop.order.vh.ShopReturnOrderListVH;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.yuanshenbin.basic.adapter.CommonAdapter;
import com.yuanshenbin.basic.base.BaseListActivity;
import com.yuanshenbin.basic.delegate.BaseActivityDelegate;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.model.ResponseModel;
import com.yuanshenbin.network.request.IRequest;

/**
 * 退货单列表
 */
public class ShopReturnOrderListActivity extends BaseListActivity<ShopReturnOrderListVH, ShopReturnOrderVO> {

    /**
     * Request parameters kept across loads, so a search name stays applied to later refreshes and
     * pages until the search box is submitted again.
     */
    private ShopReturnOrderListDTO mDto;

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected void initDatas() {
        setTitle("退款/售后");
        // The inherited refresh layout is set and mDto is created before onReload runs, because
        // doLoadList reads mDto.
        swipe_to_load_layout = mVH.swipe_to_load_layout;
        mDto = new ShopReturnOrderListDTO();
        onReload();
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CommonAdapter<ShopReturnOrderVO>(R.layout.activity_return_order_list_item, mData) {
            @Override
            protected void convert(BaseViewHolder helper, ShopReturnOrderVO item) {
                new ShopReturnOrderListItem(helper).setShow(item);
            }
        };
        mVH.swipe_target.setAdapter(mAdapter);
    }

    @Override
    protected void initEvents() {

        mVH.et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
//              如果是搜索按钮
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mDto.setSearchName(mVH.et_search.getText().toString());
                    onReload();
                }
                return false;
            }
        });

        mVH.swipe_to_load_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                onReload();
            }
        });

        mAdapter.setOnMoreLoadListener(new CommonAdapter.OnMoreLoadListener() {
            @Override
            public void onLoadMore() {
                // The push action is set before the request. Loading 2 keeps a failed page from
                // going to setStateLayout.
                setPushAction();
                doLoadList(2);
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // 2: open the detail by order number
                ShopReturnOrderDetailActivity.showOrderDetailActivity(mContext, 2, mData.get(position).getOrderNo());
            }
        });
    }


    private void doLoadList(final int loading) {
        // The page is copied from the inherited mPage on each call rather than kept in mDto
        // between loads.
        mDto.setPage(mPage);
        IRequest.post(mContext, ApiConstants.店铺退货订单列表.getUrl(), new BaseDTO(mDto)).loading(isLoading(loading))
                .execute(new AbstractResponse<RSBaseList<ShopReturnOrderVO>>() {
                    @Override
                    public void onSuccess(RSBaseList<ShopReturnOrderVO> list) {
                        // setFill receives the same loading value the request was made with, so it
                        // can tell a first load from a later one.
                        setFill(list, loading, 10);
                    }

                    @Override
                    public void onFailed(Exception e) {
                        super.onFailed(e);
                        // A request that throws goes to setListLoadFail instead of setFill.
                        setListLoadFail();
                    }

                    @Override
                    public void onResponseState(ResponseModel responseModel) {
                        super.onResponseState(responseModel);
                        // As on the detail screen, only a first load (loading 1) passes the
                        // response state to setStateLayout.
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
        // 1: first load, 2: pull refresh
        int loading = mData.size() == 0 ? 1 : 2;
        doLoadList(loading);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_return_order_list;
    }
}
