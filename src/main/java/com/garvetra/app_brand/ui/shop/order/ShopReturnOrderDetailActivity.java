/*
 * Shows one return order from the shop side. The order's key is read from the intent and sent to
 * the return order detail endpoint, and the response fills the view holder and a one-row goods
 * list. The key is either an order id or an order number, chosen by checkSource, and
 * showOrderDetailActivity, initIntentExtras and initDatas must agree on that choice. onResume
 * calls onReload, so the detail is fetched again each time the screen returns to the front. The
 * three bottom buttons pass the loaded detail and their own label to ShopOrderBottomClick.
 */
package com.garvetra.app_brand.ui.shop.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.model.OrderGoodsModel;
import com.garvetra.app_brand.ui.goods.ui.activity.GoodsDetailsActivity;
import com.garvetra.app_brand.ui.shop.order.bean.param.ShopReturnOrderDetailDTO;
import com.garvetra.app_brand.ui.shop.order.bean.vo.ShopReturnOrderDetailVO;
import com.garvetra.app_brand.ui.shop.order.item.GoodsItem;
import com.garvetra.app_brand.ui.shop.order.listener.ShopOrderBottomClick;
import com.garvetra.app_brand.ui.shop.order.vh.ShopReturnOrderDetailVH;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBase;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.yuanshenbin.basic.adapter.CommonAdapter;
import com.yuanshenbin.basic.base.BaseActivity;
import com.yuanshenbin.basic.delegate.BaseActivityDelegate;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.model.ResponseModel;
import com.yuanshenbin.network.request.IRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺端 -- 退货单详情
 */
public class ShopReturnOrderDetailActivity extends BaseActivity<ShopReturnOrderDetailVH> {

    private String query_orderNo;
    private String query_orderId;
    /**
     * A value of 1 means the lookup uses orderId. Any other value, such as the 2 sent by the
     * return order list, means the lookup uses orderNo.
     */
    private int query_checkSource;

    /**
     * Holds the last detail that came back with data. It stays null until then, and while it is
     * null the next reload counts as a first load.
     */
    private ShopReturnOrderDetailVO mRS;
    private ShopReturnOrderDetailDTO mDto;

    protected CommonAdapter<OrderGoodsModel> mOrderGoodsModelAdapter;
    protected List<OrderGoodsModel> mOrderGoodsModel = new ArrayList<>();

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected void initIntentExtras(Bundle extras) {
        super.initIntentExtras(extras);
        // The launcher puts only one of orderNo and orderId into the intent, so the other one is
        // null here.
        query_orderNo = extras.getString("orderNo");
        query_orderId = extras.getString("orderId");
        query_checkSource = extras.getInt("checkSource");
    }

    @Override
    protected void initDatas() {
        setTitle("详情");
        mDto = new ShopReturnOrderDetailDTO();
        // Only the key that matches checkSource is set on the request, following the same rule the
        // launcher used to fill the intent.
        if (query_checkSource == 1) {
            mDto.setOrderId(query_orderId);
        } else {
            mDto.setOrderNo(query_orderNo);
        }
    }

    //页面跳转
    public static void showOrderDetailActivity(Context context, int checkSource, String strValue) {
        Intent intent = new Intent(context, ShopReturnOrderDetailActivity.class);
        intent.putExtra("checkSource", checkSource);
        if (checkSource == 1) {
            intent.putExtra("orderId", strValue);
        } else {
            intent.putExtra("orderNo", strValue);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        ((ShopReturnOrderDetailVH) mVH).rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        mOrderGoodsModelAdapter = new CommonAdapter<OrderGoodsModel>(R.layout.item_order_goods_layout, mOrderGoodsModel) {
            @Override
            protected void convert(final BaseViewHolder helper, final OrderGoodsModel model) {
                new GoodsItem(helper).setShow(model);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The check is needed because a row could be tapped before mRS is set. The
                        // goods id is turned into a String by concatenation.
                        if (mRS != null && mRS.getOrderGoodsBasicInfo() != null) {
                            GoodsDetailsActivity.start(view.getContext(), mRS.getOrderGoodsBasicInfo().getGoodsId() + "");
                        }
                    }
                });
            }
        };
        ((ShopReturnOrderDetailVH) mVH).rv_list.setAdapter(mOrderGoodsModelAdapter);
        // Each response leaves at most one goods row in the list, so paging is turned off.
        mOrderGoodsModelAdapter.getLoadMoreModule().setAutoLoadMore(false);
        mOrderGoodsModelAdapter.getLoadMoreModule().setEnableLoadMore(false);
    }

    private void getOrderDetail(int loading) {
        IRequest.post(mContext, ApiConstants.店铺退货单详情.getUrl(), new BaseDTO(mDto)).loading(isLoading(loading))
                .execute(new AbstractResponse<RSBase<ShopReturnOrderDetailVO>>() {
                    @Override
                    public void onSuccess(RSBase<ShopReturnOrderDetailVO> rSBase) {
                        // The list is cleared first so that a failed or empty reply leaves no old
                        // row on screen, since notifyDataSetChanged runs on every branch.
                        mOrderGoodsModel.clear();
                        // There are three outcomes. Success with data shows the content, success
                        // without data shows the empty state, and a failed reply shows the network
                        // state.
                        if (rSBase.isSuccess()) {
                            if (rSBase.getData() != null) {
                                mStateLayoutManager.showContent();
                                mRS = rSBase.getData();
                                mOrderGoodsModel.add(mRS.getOrderGoodsBasicInfo());
                                ((ShopReturnOrderDetailVH) mVH).setShow(mRS);
                            } else {
                                mStateLayoutManager.showEmpty();
                            }
                        } else {
                            mStateLayoutManager.showNetwork();
                        }
                        mOrderGoodsModelAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onResponseState(ResponseModel responseModel) {
                        super.onResponseState(responseModel);
                        // Only a first load (loading 1) passes the response state to
                        // setStateLayout. Later loads rely on the states set in onSuccess.
                        if (1 == loading) {
                            setStateLayout(responseModel);
                        }
                    }
                });
    }

    @Override
    protected void initEvents() {
        //右侧按钮事件
        ((ShopReturnOrderDetailVH) mVH).order_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes mRS, which is still null if no detail has loaded yet, together with the
                // button's current text as set by the view holder.
                ShopOrderBottomClick.doReturnOrderBottomJump(mContext, mRS, ((ShopReturnOrderDetailVH) mVH).order_right.getText().toString());
            }
        });
        //左侧按钮事件
        ((ShopReturnOrderDetailVH) mVH).order_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopOrderBottomClick.doReturnOrderBottomJump(mContext, mRS, ((ShopReturnOrderDetailVH) mVH).order_left.getText().toString());
            }
        });
        //中间按钮事件
        ((ShopReturnOrderDetailVH) mVH).order_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopOrderBottomClick.doReturnOrderBottomJump(mContext, mRS, ((ShopReturnOrderDetailVH) mVH).order_center.getText().toString());
            }
        });
    }

    @Override
    public void onReload() {
        super.onReload();
        setPullAction();
        // 1: first load, 2: pull refresh
        int loading = mRS == null ? 1 : 2;
        getOrderDetail(loading);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, including the first, and is the only place the detail gets
        // requested, since initDatas does not fetch it.
        onReload();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_shop_return_order_detail;
    }
}
