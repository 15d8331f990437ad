/*
 * Shows one shop order's detail. The order number passed in by showOrderDetailActivity is read in
 * initIntentExtras, placed into the request object in initDatas, and posted by getOrderDetail each
 * time onResume triggers onReload. A successful reply is kept in mRS and split across three
 * vertical lists, one for the order's goods, one for money rows and one for message rows, while
 * the view holder fills the fixed fields. Each success callback clears all three backing lists
 * before refilling them and redraws every adapter, so rows are replaced rather than appended. The
 * bottom buttons hand mRS and their own label to ShopOrderBottomClick.
 */
package com.garvetra.app_brand.ui.shop.order;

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
import com.garvetra.app_brand.ui.goods.ui.activity.GoodsDetailsActivity;
import com.garvetra.app_brand.ui.shop.order.bean.param.OrderDetailTitleShowModel;
import com.garvetra.app_brand.ui.shop.order.bean.param.ShopOrderDetailDTO;
import com.garvetra.app_brand.ui.shop.order.bean.vo.ShopOrderDetailVO;
import com.garvetra.app_brand.ui.shop.order.item.GoodsItem;
import com.garvetra.app_brand.ui.shop.order.listener.ShopOrderBottomClick;
import com.garvetra.app_brand.ui.shop.order.vh.ShopOrderDetailVH;
import com.wb.base.bean.param.BaseDTO;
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

/**
 * 订单详情
 */

public class ShopOrderDetailActivity extends BaseActivity<ShopOrderDetailVH> {
    /**
     * Request body for the detail call; initDatas builds it once from query_orderNo, so it carries
     * the order number only if initIntentExtras has run before it.
     */
    private ShopOrderDetailDTO mDto;
    private String query_orderNo;
    /**
     * Data from the last reply that succeeded with a body; null until then, which is why the goods
     * click checks it and onReload uses it to choose the loading mode.
     */
    private ShopOrderDetailVO mRS;


    protected CommonAdapter<OrderGoodsModel> mOrderGoodsModelAdapter;
    /**
     * Backing list for rv_list; after clearing it, getOrderDetail adds one entry per successful
     * load, the order's basic goods info.
     */
    protected List<OrderGoodsModel> mOrderGoodsModel = new ArrayList<>();

    protected CommonAdapter<OrderDetailTitleShowModel> mMoneyAdapter;
    /**
     * Money rows for rv_money, rebuilt from the view holder's getMoneyData on each successful
     * load.
     */
    protected List<OrderDetailTitleShowModel> mMoneyData = new ArrayList<>();

    protected CommonAdapter<OrderDetailTitleShowModel> mMessageAdapter;
    /**
     * Message rows for rv_msg, rebuilt from the view holder's getMessageData on each successful
     * load.
     */
    protected List<OrderDetailTitleShowModel> mMessageData = new ArrayList<>();

    /**
     * The order number travels as the "orderNo" extra, which initIntentExtras reads back under the
     * same key.
     */
    public static void showOrderDetailActivity(Context context, String orderNo) {
        Intent intent = new Intent(context, ShopOrderDetailActivity.class);
        intent.putExtra("orderNo", orderNo);
        context.startActivity(intent);
    }

    @Override
    protected void initIntentExtras(Bundle bundle) {
        super.initIntentExtras(bundle);
        query_orderNo = bundle.getString("orderNo");
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mVH.rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        mOrderGoodsModelAdapter = new CommonAdapter<OrderGoodsModel>(R.layout.item_order_goods_layout, mOrderGoodsModel) {
            @Override
            protected void convert(BaseViewHolder helper, final OrderGoodsModel item) {
                new GoodsItem(helper).setShow(item);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The goods id comes from mRS rather than from item; the list only ever
                        // holds mRS's basic-info entry, so they match, and the null checks skip
                        // the jump before any detail has loaded.
                        if (mRS != null && mRS.getOrderGoodsBasicInfo() != null) {
                            GoodsDetailsActivity.start(v.getContext(), mRS.getOrderGoodsBasicInfo().getGoodsId() + "");
                        }
                    }
                });
            }
        };
        mVH.rv_list.setAdapter(mOrderGoodsModelAdapter);
        // Load-more is turned off on all three adapters because getOrderDetail refills each list
        // in full and nothing here fetches further pages.
        mOrderGoodsModelAdapter.getLoadMoreModule().setAutoLoadMore(false);
        mOrderGoodsModelAdapter.getLoadMoreModule().setEnableLoadMore(false);

        mVH.rv_money.setLayoutManager(new LinearLayoutManager(mContext));
        mMoneyAdapter = new CommonAdapter<OrderDetailTitleShowModel>(R.layout.activity_order_details_money_item, mMoneyData) {
            @Override
            protected void convert(BaseViewHolder helper, final OrderDetailTitleShowModel item) {
                helper.setText(R.id.tv_name, Utils.noNull(item.getName()));
                TextView textView = helper.getView(R.id.tv_money);
                // Rows are colored by sign: a value parsing to 12.5 takes the first branch, one
                // parsing to -3 the second; both branches set the same formatted text and differ
                // only in color.
                if (Utils.strToDouble(item.getValue()) >= 0) {
                    textView.setText(MoneyUtils.getDoubleMoneyRoundDown(Utils.strToDouble(item.getValue())));
                    textView.setTextColor(Color.parseColor("#222222"));
                } else {
                    textView.setText(MoneyUtils.getDoubleMoneyRoundDown(Utils.strToDouble(item.getValue())));
                    textView.setTextColor(Color.parseColor("#EE5D70"));
                }

            }
        };
        mVH.rv_money.setAdapter(mMoneyAdapter);
        mMoneyAdapter.getLoadMoreModule().setAutoLoadMore(false);
        mMoneyAdapter.getLoadMoreModule().setEnableLoadMore(false);

        mVH.rv_msg.setLayoutManager(new LinearLayoutManager(mContext));
        mMessageAdapter = new CommonAdapter<OrderDetailTitleShowModel>(R.layout.activity_order_details_message_item, mMessageData) {
            @Override
            protected void convert(BaseViewHolder helper, final OrderDetailTitleShowModel item) {
                helper.setText(R.id.tv_name, Utils.noNull(item.getName()));
                helper.setText(R.id.tv_value, Utils.noNull(item.getValue()));
            }
        };
        mVH.rv_msg.setAdapter(mMessageAdapter);
        mMessageAdapter.getLoadMoreModule().setAutoLoadMore(false);
        mMessageAdapter.getLoadMoreModule().setEnableLoadMore(false);
    }

    //获取订单详情
    private void getOrderDetail(int loading) {
        // Posts mDto wrapped in a BaseDTO; loading is 1 on the first load and 2 on later reloads,
        // as chosen in onReload.
        IRequest.post(mContext, ApiConstants.店铺订单详情.getUrl(), new BaseDTO(mDto))
                .loading(isLoading(loading))
                .execute(new AbstractResponse<RSBase<ShopOrderDetailVO>>() {
                    @Override
                    public void onSuccess(RSBase<ShopOrderDetailVO> response) {
                        // All three lists are cleared before the success check, so a reply that
                        // fails or has no data leaves them empty and the redraw below removes the
                        // old rows.
                        mOrderGoodsModel.clear();
                        mMessageData.clear();
                        mMoneyData.clear();
                        if (response.isSuccess()) {
                            if (response.getData() != null) {
                                mStateLayoutManager.showContent();
                                mRS = response.getData();
                                // The goods row comes straight from the reply; setShow fills the
                                // fixed views, then the message and money rows are built from the
                                // same mRS.
                                mOrderGoodsModel.add(mRS.getOrderGoodsBasicInfo());
                                mVH.setShow(mRS);
                                mMessageData.addAll(mVH.getMessageData(mRS));
                                mMoneyData.addAll(mVH.getMoneyData(mRS));
                            } else {
                                mStateLayoutManager.showEmpty();
                            }
                        } else {
                            mStateLayoutManager.showNetwork();
                        }
                        // Redrawn in every branch so cleared lists do not leave stale rows on
                        // screen.
                        mOrderGoodsModelAdapter.notifyDataSetChanged();
                        mMoneyAdapter.notifyDataSetChanged();
                        mMessageAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onResponseState(ResponseModel model) {
                        super.onResponseState(model);
                        // Only the first load passes the response state to setStateLayout; reloads
                        // skip it and rely on the showContent, showEmpty or showNetwork calls in
                        // onSuccess.
                        if (1 == loading) {
                            setStateLayout(model);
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
        mDto = new ShopOrderDetailDTO();
        mDto.setOrderNo(query_orderNo);
    }

    @Override
    protected void initEvents() {
        mVH.ll_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mVH.order_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each bottom button passes its current label and mRS, so one handler serves
                // whatever action the button shows; mRS can still be null if a button is tapped
                // before the first load.
                ShopOrderBottomClick.doOrderBottomJump(mContext, mRS, mVH.order_center.getText().toString());
            }
        });
        mVH.order_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopOrderBottomClick.doOrderBottomJump(mContext, mRS, mVH.order_left.getText().toString());
            }
        });
        mVH.order_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopOrderBottomClick.doOrderBottomJump(mContext, mRS, mVH.order_right.getText().toString());
            }
        });
        mVH.tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IShowToast("该功能尚未开发，不要提bug，关起来好累");
            }
        });
    }

    @Override
    public void onReload() {
        super.onReload();
        setPullAction();
        // Mode 1 before any detail has arrived, mode 2 afterwards, so only the first load gets the
        // response-state handling.
        getOrderDetail(mRS == null ? 1 : 2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the detail when the user comes back to this screen,
        // for example from the goods detail page.
        onReload();
    }
}
