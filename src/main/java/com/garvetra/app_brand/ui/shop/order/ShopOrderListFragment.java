/*
 * Lists shop orders of one status as a paged, pull-to-refresh list. The order type arrives through
 * the fragment arguments set by getOrderListFragment and fixes the status on mDto in initDatas;
 * each request then posts mDto with the current page and search name. Whenever the fragment
 * becomes visible it registers itself with the host ShopOrderManageActivity via setCallback1 and
 * reloads, and callback(String) later sets the search name and reloads again. Rows in the 待发货
 * status open a dialog on their status text that calls OrderApi and reloads on success, and
 * tapping a row opens ShopOrderDetailActivity.
 */
package com.garvetra.app_brand.ui.shop.order;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.model.OrderItemModel;
import com.garvetra.app_brand.ui.client.mine.vh.OrderListVH;
import com.garvetra.app_brand.ui.shop.order.api.OrderApi;
import com.garvetra.app_brand.ui.shop.order.bean.param.ShopOrderListDTO;
import com.garvetra.app_brand.ui.shop.order.dialog.OrderDialog;
import com.garvetra.app_brand.ui.shop.order.item.ShopOrderListItem;
import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.delegate.BaseFragmentDelegateImpl;
import com.wb.base.manager.BaseEnumManager;
import com.yuanshenbin.basic.adapter.CommonAdapter;
import com.yuanshenbin.basic.base.BaseListFragment;
import com.yuanshenbin.basic.call.Callback;
import com.yuanshenbin.basic.delegate.BaseFragmentDelegate;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.model.ResponseModel;
import com.yuanshenbin.network.request.IRequest;

import function.callback.ICallback1;

/**
 * 订单列表
 *
 */

public class ShopOrderListFragment extends BaseListFragment<OrderListVH, OrderItemModel> implements ICallback1<String> {
    private BaseEnumManager.OrderType orderType;
    /**
     * Request body shared by every list request: status is set once from orderType, searchName by
     * callback, and page by doLoadList before each post.
     */
    private ShopOrderListDTO mDto;

    public static ShopOrderListFragment getOrderListFragment(BaseEnumManager.OrderType orderType) {
        ShopOrderListFragment fragment = new ShopOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderType", orderType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initIntentExtras(Bundle extras) {
        super.initIntentExtras(extras);

        // Read back under the same "orderType" key the factory uses; initDatas reads
        // orderType.type, so this argument needs to be present.
        orderType = (BaseEnumManager.OrderType) extras.getSerializable("orderType");
    }

    @Override
    public void callback(String s) {
        // The new search term is stored on mDto and takes effect on the request that onReload
        // issues straight away.
        mDto.setSearchName(s);
        onReload();
    }

    @Override
    protected BaseFragmentDelegate initDelegate() {
        return new BaseFragmentDelegateImpl();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void initDatas() {
        swipe_to_load_layout = mVH.swipe_to_load_layout;

        mDto = new ShopOrderListDTO();
        mDto.setStatus(orderType.type);
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new CommonAdapter<OrderItemModel>(R.layout.item_order_list_layout, mData) {
            @Override
            protected void convert(BaseViewHolder helper, final OrderItemModel item) {
                new ShopOrderListItem(helper).setShow(item);
                helper.getView(R.id.txt_status).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only orders whose status code equals the 待发货 type react to a tap on the
                        // status text; other rows do nothing.
                        if (item.getStatusCode().equals(BaseEnumManager.OrderStatusCode.待发货.type)) {
                            OrderDialog orderDialog = new OrderDialog(getActivity());
                            orderDialog.setTitle("确认发货", "物流单号", true);
                            orderDialog.setCallback(new Callback<String>() {
                                @Override
                                public void ok(String s) {
                                    // The text entered in the dialog is sent with this row's order
                                    // number; the list reloads only when ApiHelper.filterError
                                    // accepts the result.
                                    new OrderApi(getActivity(), result -> {
                                        if (ApiHelper.filterError(result)) {
                                            ToastUtil.toastShortMessage("确认发货成功");
                                            onReload();
                                        }
                                    }).doSureGoods(item.getOrderNo(), s);
                                }
                            });
                            orderDialog.show();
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
                // Load-more requests use mode 2, so their response state is never passed to
                // setStateLayout.
                setPushAction();
                doLoadList(2);
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes mData, the same list the adapter was built on.
                ShopOrderDetailActivity.showOrderDetailActivity(getActivity(), mData.get(position).getOrderNo());
            }
        });
    }

    private void doLoadList(int loading) {
        // mPage is copied into mDto before every post, so the page sent is whatever value the base
        // class holds at call time.
        mDto.setPage(mPage);
        IRequest.post(getActivity(), ApiConstants.店铺订单列表.getUrl(), new BaseDTO(mDto))
                .loading(isLoading(loading))
                .execute(new AbstractResponse<RSBaseList<OrderItemModel>>() {
                    @Override
                    public void onSuccess(RSBaseList<OrderItemModel> response) {
                        // Filling the list and paging are left to setFill, which gets the reply,
                        // this request's loading mode and 10.
                        setFill(response, loading, 10);
                    }

                    @Override
                    public void onFailed(Exception e) {
                        super.onFailed(e);
                        // Failed requests reach setListLoadFail after the base failure handling.
                        setListLoadFail();
                    }

                    @Override
                    public void onResponseState(ResponseModel model) {
                        super.onResponseState(model);
                        // Only mode 1 passes the response state to setStateLayout; refreshes and
                        // load-more skip it.
                        if (1 == loading) {
                            setStateLayout(model);
                        }
                    }
                });
    }

    @Override
    public void onReload() {
        super.onReload();
        setPullAction();
        // Mode 1 when no rows are shown yet, such as on the first visit or after an empty result;
        // mode 2 when rows exist, so a refresh over existing rows skips setStateLayout.
        doLoadList(mData.size() == 0 ? 1 : 2);
    }

    @Override
    protected void onSupportVisible() {
        super.onSupportVisible();
        ((ShopOrderManageActivity) getActivity()).setCallback1(this);
        onReload();
    }
}
