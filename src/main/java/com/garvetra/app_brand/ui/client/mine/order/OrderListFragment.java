/*
 * Lists orders for one status tab inside OrderManageActivity, loading pages from the order-list
 * endpoint with a filter held in mDto. The status comes from the fragment arguments set by
 * getOrderListFragment. The search text comes from the host activity, which calls callback after
 * this fragment registers itself on becoming visible. Pull-to-refresh, becoming visible and a
 * search all go through onReload, while load-more fetches the next page in mode 2. Each row opens
 * the order detail, and its status button starts an action chosen by status, such as confirming
 * receipt.
 */
package com.garvetra.app_brand.ui.client.mine.order;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.helper.IntentHelper;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.model.OrderItemModel;
import com.garvetra.app_brand.ui.brand.activity.PublishVideoActiviy;
import com.garvetra.app_brand.ui.client.mine.order.bean.param.OrderListDTO;
import com.garvetra.app_brand.ui.client.mine.order.item.OrderListItem;
import com.garvetra.app_brand.ui.client.mine.vh.OrderListVH;
import com.garvetra.app_brand.ui.client.shop.ShopCarActivity;
import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.wb.base.bean.result.RSBase;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.delegate.BaseFragmentDelegateImpl;
import com.wb.base.dialog.HintTwoBtnDialog;
import com.wb.base.manager.BaseEnumManager;
import com.yuanshenbin.basic.adapter.CommonAdapter;
import com.yuanshenbin.basic.base.BaseListFragment;
import com.yuanshenbin.basic.call.Callback;
import com.yuanshenbin.basic.delegate.BaseFragmentDelegate;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.model.ResponseModel;
import com.yuanshenbin.network.request.IRequest;

import function.callback.ICallback1;

public class OrderListFragment extends BaseListFragment<OrderListVH, OrderItemModel> implements ICallback1<String> {

    /**
     * Shared query filter. Status is set once in initDatas, the search name by callback, and the
     * page number by doLoadList before every request.
     */
    private OrderListDTO mDto;
    private BaseEnumManager.OrderType orderType;

    /**
     * Stores the tab's order type as a serializable argument under "orderType", the key
     * initIntentExtras reads back.
     */
    public static OrderListFragment getOrderListFragment(BaseEnumManager.OrderType orderType) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderType", orderType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initIntentExtras(Bundle savedInstanceState) {
        super.initIntentExtras(savedInstanceState);
        orderType = (BaseEnumManager.OrderType) savedInstanceState.getSerializable("orderType");
    }


    @Override
    public void callback(String searchName) {
        mDto.setSearchName(searchName);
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
        // Assigns the base class's swipe view field from the view holder.
        swipe_to_load_layout = mVH.swipe_to_load_layout;
        mDto = new OrderListDTO();
        // orderType.type becomes the status filter; OrderManageActivity uses the same value as a
        // tab index.
        mDto.setStatus(this.orderType.type);
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new CommonAdapter<OrderItemModel>(R.layout.item_order_list_layout, mData) {
            @Override
            protected void convert(BaseViewHolder helper, OrderItemModel item) {
                OrderListItem orderListItem = new OrderListItem(helper);
                orderListItem.setShow(item);

                helper.getView(R.id.txt_status).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The row's status code picks the action. A code that matches none of the
                        // four branches makes the button do nothing.
                        String statusDesc = item.getStatusCode();

                        if (statusDesc.equals(BaseEnumManager.OrderStatusCode.待发货.type)) {
                            IntentHelper.startActivity(v.getContext(), ShopCarActivity.class);
                        } else if (statusDesc.equals(BaseEnumManager.OrderStatusCode.已发货.type)) {
                            // For shipped orders, a two-button dialog asks for confirmation, and
                            // only the ok callback sends the confirm-receipt request.
                            HintTwoBtnDialog hintTwoBtnDialog = new HintTwoBtnDialog.Builder(getActivity())
                                    .setTitle("提示")
                                    .content("是否确认收货").okContent("是").callback(new Callback() {
                                        @Override
                                        public void ok(Object obj) {

                                            // The order number goes in as an orderNo query
                                            // parameter. A successful reply toasts and reloads the
                                            // list; otherwise the server message is toasted.
                                            IRequest.post(getActivity(), ApiConstants.确认收货.getUrl() + "?orderNo=" + item.getOrderNo())
                                                    .loading(true)
                                                    .execute(new AbstractResponse<RSBase>() {
                                                        @Override
                                                        public void onSuccess(RSBase RS) {
                                                            if (RS.isSuccess()) {
                                                                ToastUtil.toastShortMessage("确认收货成功");
                                                                onReload();
                                                            } else {
                                                                ToastUtil.toastShortMessage(RS.getMsg());
                                                            }
                                                        }
                                                    });
                                        }
                                    }).cancleContent("否").build();
                            hintTwoBtnDialog.show();
                        } else if (statusDesc.equals(BaseEnumManager.OrderStatusCode.待评价.type)) {
                            // Without goods info there is no image path to pass, so the button
                            // does nothing.
                            if (item.getOrderGoodsBasicInfo() == null) return;
                            AddAppraiseActivity.showAddAppraiseActivity(getActivity(), item.getOrderGoodsBasicInfo().getGoodsImagePath(), item.getId());
                        } else if (statusDesc.equals(BaseEnumManager.OrderStatusCode.已完成.type)) {
                            IntentHelper.startActivity(getActivity(), PublishVideoActiviy.class);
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
                // Load-more always uses mode 2, so it never changes the page state layout.
                setPushAction();
                doLoadList(2);
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // mData backs mAdapter, so position maps straight to the tapped order, whose order
                // number opens its detail page.
                OrderDetailActivity.showOrderDetailActivity(getActivity(), mData.get(position).getOrderNo());
            }
        });
    }

    private void doLoadList(int loading) {

        // The page number is copied into mDto right before the request, so mDto.getParam() carries
        // page, status and search name together.
        mDto.setPage(mPage);
        IRequest.post(getActivity(), ApiConstants.订单列表.getUrl() + mDto.getParam())
                .loading(isLoading(loading))
                .execute(new AbstractResponse<RSBaseList<OrderItemModel>>() {
                    @Override
                    public void onSuccess(RSBaseList<OrderItemModel> RS) {
                        // The response and the loading mode are handed to setFill from the base
                        // list class.
                        setFill(RS, loading, 10);
                    }

                    @Override
                    public void onFailed(Exception e) {
                        super.onFailed(e);
                        // After the default failure handling, the base class is told through
                        // setListLoadFail.
                        setListLoadFail();
                    }

                    @Override
                    public void onResponseState(ResponseModel responseModel) {
                        super.onResponseState(responseModel);
                        // Only a mode-1 load may switch the state layout from the response;
                        // refreshes and load-more of a non-empty list leave it alone.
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
        // An empty list loads in mode 1, so the response drives the state layout; a list with rows
        // reloads in mode 2.
        doLoadList(mData.size() == 0 ? 1 : 2);
    }

    @Override
    protected void onSupportVisible() {
        super.onSupportVisible();
        // The host is cast to OrderManageActivity, so this fragment must be hosted there.
        // Registering here makes the most recently shown tab the receiver of searches.
        OrderManageActivity orderManageActivity = (OrderManageActivity) getActivity();
        orderManageActivity.setCallback1(this);
        // Reloads every time the tab becomes visible, using mode 2 if rows are already present.
        onReload();
    }
}
