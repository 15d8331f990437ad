/*
 * Shows one order's detail page. The order number passed to showOrderDetailActivity is stored,
 * wrapped into mDto and appended as parameters to the order-detail POST. Every onResume triggers
 * onReload, which fetches again. On success it stores the response in mRS, fills three lists (one
 * goods row, message rows and money rows) through helpers on the view holder, and refreshes their
 * adapters. mRS is shared with the click handlers, which open goods, store or bottom-button
 * actions from it. Only the first fetch, while mRS is still null, drives the page state layout.
 */
package com.garvetra.app_brand.ui.client.mine.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.model.OrderGoodsModel;
import com.garvetra.app_brand.ui.client.mine.order.bean.param.OrderDetailDTO;
import com.garvetra.app_brand.ui.client.mine.order.bean.param.OrderDetailTitleShowModel;
import com.garvetra.app_brand.ui.client.mine.order.bean.vo.OrderDetailVO;
import com.garvetra.app_brand.ui.client.mine.order.item.GoodsItem;
import com.garvetra.app_brand.ui.client.mine.order.listener.UserOrderBottomClick;
import com.garvetra.app_brand.ui.client.mine.vh.OrderDetailVH;
import com.garvetra.app_brand.ui.client.shop.store.StoreDetailActivity;
import com.garvetra.app_brand.ui.goods.ui.activity.GoodsDetailsActivity;
import com.wb.base.bean.result.RSBase;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.wb.base.util.MoneyUtils;
import com.yuanshenbin.basic.adapter.CommonAdapter;
import com.yuanshenbin.basic.base.BaseActivity;
import com.yuanshenbin.basic.delegate.BaseActivityDelegate;
import com.yuanshenbin.basic.util.Utils;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.model.ResponseModel;
import com.yuanshenbin.network.request.IRequest;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailActivity extends BaseActivity<OrderDetailVH> {

    /**
     * Order number read in initIntentExtras and copied into mDto by initDatas.
     */
    private String query_orderNo;

    private OrderDetailDTO mDto;
    /**
     * Last response that came back with data. It stays null until the first such load, and a later
     * failed request leaves the old value in place.
     */
    private OrderDetailVO mRS;

    /**
     * Holds at most one element, because onSuccess clears it and then adds only the order's basic
     * goods info.
     */
    protected List<OrderGoodsModel> mOrderGoodsModel = new ArrayList<>();
    protected CommonAdapter<OrderGoodsModel> mOrderGoodsModelAdapter;

    //消息数据
    protected List<OrderDetailTitleShowModel> mMessageData = new ArrayList<>();
    protected CommonAdapter<OrderDetailTitleShowModel> mMessageAdapter;
    //支付金额信息
    protected List<OrderDetailTitleShowModel> mMoneyData = new ArrayList<>();
    protected CommonAdapter<OrderDetailTitleShowModel> mMoneyAdapter;


    /**
     * The extra key "orderNo" must match the one read back in initIntentExtras.
     */
    public static void showOrderDetailActivity(Context context, String orderNo) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("orderNo", orderNo);
        context.startActivity(intent);
    }

    @Override
    protected void initIntentExtras(Bundle savedInstanceState) {
        super.initIntentExtras(savedInstanceState);
        // Reads the key written by showOrderDetailActivity. A missing value leaves query_orderNo
        // null, and that null is passed on to mDto.
        query_orderNo = savedInstanceState.getString("orderNo");
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mVH.rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        mOrderGoodsModelAdapter = new CommonAdapter<OrderGoodsModel>(R.layout.item_order_goods_layout, mOrderGoodsModel) {
            @Override
            protected void convert(BaseViewHolder helper, OrderGoodsModel item) {
                GoodsItem goodsItem = new GoodsItem(helper);
                goodsItem.setShow(item);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Returns early before the first successful load. The goods id comes from
                        // mRS rather than from the row item, since the list only ever holds the
                        // value taken from mRS.getOrderGoodsBasicInfo().
                        if (mRS == null || mRS.getOrderGoodsBasicInfo() == null) return;
                        GoodsDetailsActivity.start(v.getContext(), mRS.getOrderGoodsBasicInfo().getGoodsId() + "");
                    }
                });
            }
        };
        mVH.rv_list.setAdapter(mOrderGoodsModelAdapter);
        // Each of the three lists shows a fixed set of rows from one response, so paging is
        // switched off on every adapter.
        mOrderGoodsModelAdapter.getLoadMoreModule().setAutoLoadMore(false);
        mOrderGoodsModelAdapter.getLoadMoreModule().setEnableLoadMore(false);


        mVH.rv_money.setLayoutManager(new LinearLayoutManager(mContext));
        mMoneyAdapter = new CommonAdapter<OrderDetailTitleShowModel>(R.layout.activity_order_details_money_item, mMoneyData) {
            @Override
            protected void convert(BaseViewHolder helper, OrderDetailTitleShowModel item) {
                helper.setText(R.id.tv_name, Utils.noNull(item.getName()));
                TextView tv_money = helper.getView(R.id.tv_money);
                //大于等于0显示#222222 小于零显示#EE5D70
                if (Utils.strToDouble(item.getValue()) >= 0) {
                    tv_money.setText(MoneyUtils.getDoubleMoneyRoundDown(Utils.strToDouble(item.getValue())));

                    tv_money.setTextColor(Color.parseColor("#222222"));
                } else {
                    tv_money.setText(MoneyUtils.getDoubleMoneyRoundDown(Utils.strToDouble(item.getValue())));
                    tv_money.setTextColor(Color.parseColor("#EE5D70"));
                }
            }
        };
        mVH.rv_money.setAdapter(mMoneyAdapter);
        mMoneyAdapter.getLoadMoreModule().setAutoLoadMore(false);
        mMoneyAdapter.getLoadMoreModule().setEnableLoadMore(false);

        mVH.rv_msg.setLayoutManager(new LinearLayoutManager(mContext));
        mMessageAdapter = new CommonAdapter<OrderDetailTitleShowModel>(R.layout.activity_order_details_message_item, mMessageData) {
            @Override
            protected void convert(BaseViewHolder helper, OrderDetailTitleShowModel item) {
                helper.setText(R.id.tv_name, Utils.noNull(item.getName()));
                helper.setText(R.id.tv_value, Utils.noNull(item.getValue()));
            }
        };
        mVH.rv_msg.setAdapter(mMessageAdapter);
        mMessageAdapter.getLoadMoreModule().setAutoLoadMore(false);
        mMessageAdapter.getLoadMoreModule().setEnableLoadMore(false);
    }

    /**
     * 获取订单详情
     */
    private void getOrderDetail(int loading) {

        // loading is 1 for the first load and 2 otherwise (see onReload). The URL is the endpoint
        // plus mDto.getParam(), so mDto must already be built by initDatas.
        IRequest.post(mContext, ApiConstants.订单详情.getUrl() + mDto.getParam())
                .loading(isLoading(loading))
                .execute(new AbstractResponse<RSBase<OrderDetailVO>>() {
                    @Override
                    public void onSuccess(RSBase<OrderDetailVO> RS) {
                        // All three lists are cleared before the result is checked. An
                        // unsuccessful response, or one without data, therefore leaves them empty
                        // once the adapters are notified below.
                        mOrderGoodsModel.clear();
                        mMessageData.clear();
                        mMoneyData.clear();
                        if (RS.isSuccess()) {
                            if (RS.getData() != null) {
                                mStateLayoutManager.showContent();
                                mRS = RS.getData();
                                // The view holder fills the fixed views first, then derives the
                                // message and money rows from the same response.
                                mOrderGoodsModel.add(mRS.getOrderGoodsBasicInfo());
                                mVH.setShow(mRS);
                                mMessageData.addAll(mVH.getMessageData(mRS));
                                mMoneyData.addAll(mVH.getMoneyData(mRS));
                            } else {
                                mStateLayoutManager.showEmpty();
                            }
                        } else {
                            // A response whose success flag is false switches to the network-error
                            // state.
                            mStateLayoutManager.showNetwork();
                        }
                        // Adapters are notified on every path, including the empty and error ones,
                        // so rows from an earlier load disappear.
                        mOrderGoodsModelAdapter.notifyDataSetChanged();
                        mMoneyAdapter.notifyDataSetChanged();
                        mMessageAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onResponseState(ResponseModel responseModel) {
                        super.onResponseState(responseModel);
                        // Only the first load (loading == 1) lets setStateLayout change the page
                        // state from the response. Refreshes leave the state layout to onSuccess.
                        if (1 == loading) {
                            setStateLayout(responseModel);
                        }
                    }
                });
    }

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void initDatas() {
        setTitle("订单详情");
        // mDto is built here and read by every getOrderDetail call, so this must run before the
        // first reload.
        mDto = new OrderDetailDTO();
        mDto.setOrderNo(query_orderNo);
    }


    @Override
    protected void initEvents() {
        mVH.tv_store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRS == null) {
                    return;
                }
                // Opens the store page with the business id of the loaded order. Before the first
                // load it does nothing.
                StoreDetailActivity.showStoreDetailActivity(mContext, mRS.getBusinessId());
            }
        });
        mVH.ll_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mVH.order_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's current text is passed to UserOrderBottomClick together with mRS.
                // The three bottom buttons use the same call, so the label is the only thing that
                // differs between them.
                UserOrderBottomClick.doOrderBottomJump(mContext, mRS, mVH.order_center.getText().toString());
            }
        });

        mVH.order_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserOrderBottomClick.doOrderBottomJump(mContext, mRS, mVH.order_left.getText().toString());
            }
        });

        mVH.order_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserOrderBottomClick.doOrderBottomJump(mContext, mRS, mVH.order_right.getText().toString());
            }
        });
    }

    @Override
    public void onReload() {
        super.onReload();
        // setPullAction runs before each fetch. A null mRS selects first-load mode 1; otherwise
        // refresh mode 2 is used.
        setPullAction();
        getOrderDetail(mRS == null ? 1 : 2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The detail is fetched again each time the page comes to the foreground, including the
        // first time it is shown.
        onReload();
    }
}
