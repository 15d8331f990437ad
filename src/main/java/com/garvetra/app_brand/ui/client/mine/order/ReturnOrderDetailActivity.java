/*
 * Shows the detail of one return order and lets the user cancel its refund. The launch extras say
 * whether to look the order up by id or by order number, and initDatas copies that choice into the
 * request DTO. Each onResume calls onReload, which posts the detail request. A successful response
 * is kept in mRS, which fills the view holder and a one-row goods list. The bottom-right button
 * posts a cancel request with mRS's order id and reloads on success, so it needs a detail to have
 * loaded first.
 */
package com.garvetra.app_brand.ui.client.mine.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.model.OrderGoodsModel;
import com.garvetra.app_brand.ui.client.mine.order.bean.param.ReturnOrderDetailDTO;
import com.garvetra.app_brand.ui.client.mine.order.bean.vo.ReturnOrderDetailVO;
import com.garvetra.app_brand.ui.client.mine.order.item.GoodsItem;
import com.garvetra.app_brand.ui.client.mine.vh.ReturnOrderDetailVH;
import com.garvetra.app_brand.ui.goods.ui.activity.GoodsDetailsActivity;
import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBase;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.yuanshenbin.basic.adapter.CommonAdapter;
import com.yuanshenbin.basic.base.BaseActivity;
import com.yuanshenbin.basic.delegate.BaseActivityDelegate;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.model.ResponseModel;
import com.yuanshenbin.network.request.IRequest;
import com.yuanshenbin.network.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

public class ReturnOrderDetailActivity extends BaseActivity<ReturnOrderDetailVH> {
    /**
     * Backs the goods adapter and holds at most the one goods entry from the latest successful
     * response.
     */
    protected List<OrderGoodsModel> mOrderGoodsModel = new ArrayList<>();
    protected CommonAdapter<OrderGoodsModel> mOrderGoodsModelAdapter;
    private ReturnOrderDetailDTO mDto;
    /**
     * Stays null until the first successful response, which is how onReload tells a first load
     * from a refresh.
     */
    private ReturnOrderDetailVO mRS;
    private String query_orderNo;
    private String query_orderId;
    /**
     * Value 1 means look up by order id, and any other value means look up by order number.
     */
    private int query_checkSource;

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected void initIntentExtras(Bundle intent) {
        super.initIntentExtras(intent);
        query_orderNo = intent.getString("orderNo");
        query_orderId = intent.getString("orderId");
        // Bundle.getInt gives 0 when the extra is missing, and 0 takes the order-number branch in
        // initDatas.
        query_checkSource = intent.getInt("checkSource");
    }

    @Override
    protected void initDatas() {
        setTitle("详情");
        mDto = new ReturnOrderDetailDTO();
        mDto.setCheckSource(query_checkSource);
        // Only one key is set, so with checkSource 2 and an order number the DTO carries orderNo
        // and no orderId.
        if (query_checkSource == 1)
            mDto.setOrderId(query_orderId);
        else
            mDto.setOrderNo(query_orderNo);
    }

    /**
     * 跳转到订单详情
     *
     * @param checkSource (1 订单id查询 2 订单编号查询），
     * @param orderKey    订单id或订单编号
     */
    public static void showOrderDetailActivity(Context context, int checkSource, String orderKey) {
        // The extra keys written here must match the ones read in initIntentExtras.
        Intent intent = new Intent(context, ReturnOrderDetailActivity.class);
        intent.putExtra("checkSource", checkSource);
        // This branch mirrors the one in initDatas, so the key written is the one the DTO will
        // use.
        if (checkSource == 1)
            intent.putExtra("orderId", orderKey);
        else
            intent.putExtra("orderNo", orderKey);
        context.startActivity(intent);
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mVH.rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter holds mOrderGoodsModel itself, so the clear and add in onSuccess followed by
        // notifyDataSetChanged refresh the row.
        mOrderGoodsModelAdapter = new CommonAdapter<OrderGoodsModel>(R.layout.item_order_goods_layout, mOrderGoodsModel) {
            @Override
            protected void convert(BaseViewHolder helper, OrderGoodsModel item) {
                GoodsItem inItem = new GoodsItem(helper);
                inItem.setShow(item);
                // The goods id is read from mRS, not from the row item, so a tap does nothing
                // until a detail has loaded.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mRS != null && mRS.getOrderGoodsBasicInfo() != null) {
                            // Appending an empty string turns the goods id into the String that
                            // start expects.
                            GoodsDetailsActivity.start(view.getContext(), mRS.getOrderGoodsBasicInfo().getGoodsId() + "");
                        }

                    }
                });
            }
        };
        mVH.rv_list.setAdapter(mOrderGoodsModelAdapter);
        // Load-more is switched off because the list only ever shows the order's single goods
        // entry.
        mOrderGoodsModelAdapter.getLoadMoreModule().setAutoLoadMore(false);
        mOrderGoodsModelAdapter.getLoadMoreModule().setEnableLoadMore(false);
    }

    /**
     * loading is 1 for the first load, when no detail is shown yet, and 2 for a refresh.
     */
    private void getOrderDetail(final int loading) {
        PostRequest request = IRequest.post(mContext, ApiConstants.退货单详情.getUrl(), new BaseDTO(mDto))
                .loading(isLoading(loading));
        request.execute(new AbstractResponse<RSBase<ReturnOrderDetailVO>>() {

            @Override
            public void onSuccess(RSBase<ReturnOrderDetailVO> o) {
                // The list is cleared before the result is checked, so an empty or failed response
                // leaves no stale row, and the notify call at the end covers all three branches.
                mOrderGoodsModel.clear();
                if (o.isSuccess()) {
                    if (o.getData() != null) {
                        mStateLayoutManager.showContent();
                        mRS = o.getData();
                        mOrderGoodsModel.add(mRS.getOrderGoodsBasicInfo());
                        mVH.setShow(mRS);
                    } else {
                        mStateLayoutManager.showEmpty();
                    }
                } else {
                    // A response that is not successful shows the network state page, not the
                    // empty page.
                    mStateLayoutManager.showNetwork();
                }
                mOrderGoodsModelAdapter.notifyDataSetChanged();
            }


            @Override
            public void onResponseState(ResponseModel responseModel) {
                super.onResponseState(responseModel);
                // Only the first load updates the state layout, so a refresh does not swap content
                // already on screen for a status page.
                if (1 == loading) {
                    setStateLayout(responseModel);
                }
            }
        });
    }

    @Override
    protected void initEvents() {
        mVH.tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        mVH.order_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing happens unless the button currently shows the cancel-refund label.
                if ("取消退款".equals(mVH.order_right.getText().toString())) {
                    // The order id goes in the query string and no body is sent, and it comes from
                    // mRS, which a successful load must have set.
                    PostRequest build = IRequest.post(mContext, ApiConstants.取消退货.getUrl() + "?orderId=" + mRS.getOrderId())
                            .loading(true);
                    build.execute(new AbstractResponse<RSBase>() {
                        @Override
                        public void onSuccess(RSBase rsBase) {
                            if (rsBase.isSuccess()) {
                                ToastUtil.toastShortMessage("取消退款成功");
                                // The reload fetches the detail again so the screen shows the
                                // state after cancelling.
                                onReload();
                            } else {
                                ToastUtil.toastShortMessage(rsBase.getMsg());
                            }
                        }
                    });
                }
            }
        });
    }


    @Override
    public void onReload() {
        super.onReload();
        setPullAction();
        // Example: on the first resume mRS is null, so this calls getOrderDetail(1), and after a
        // successful load later calls use 2.
        getOrderDetail(null == mRS ? 1 : 2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The detail is fetched on every resume, including the first, because initDatas does not
        // start a load itself.
        onReload();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_return_order_detail;
    }

}
